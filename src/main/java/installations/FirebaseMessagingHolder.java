package installations;

import com.google.android.gms.tasks.Task;

/**
 * The installation the messaging requests identify: its id and auth token, each as a task.
 */
public interface FirebaseMessagingHolder {
    Task getId();

    Task getToken();
}
