package tasks;

import com.google.android.gms.tasks.OnSuccessListener;

/** A listener for a task's result (the served Play services OnSuccessListener), of any result type. */
public interface SuccessListener extends OnSuccessListener<Object> {
}
