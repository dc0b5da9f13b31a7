package app.eventlog;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * Many-role callback. Kinds 14 and 16: a place lookup failed, which is logged. Kind 15: the tab
 * strategy of the reviews pager, whose tabs get their custom views after attach. Kinds 21 and 22:
 * each leftover file of the step-screenshot directories is deleted (the .nomedia marker stays).
 */
public final class Callback2 implements OnFailureListener, TabLayoutMediator.TabConfigurationStrategy, Consumer<File> {
    public final int kind;

    public Callback2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(@NonNull Exception exception) {
        Log.e("Places", "Place not found: " + exception.getMessage());
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
    }

    @Override
    public void accept(File file) {
        if (!".nomedia".equals(file.getName()) && file.isFile() && !file.delete()) {
            Log.w("IBG-Core", "couldn't delete " + file);
        }
    }
}
