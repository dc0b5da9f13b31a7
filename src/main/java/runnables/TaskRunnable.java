package runnables;

import android.view.View;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.javaclass.UserLocation;

import android.text.Html;

/**
 * A posted task chosen by kind. Kind 16 ingests downloaded split files for a split ingestor and then
 * runs its callback; kind 22 shows the location screen's manual fallback (progress hidden, the
 * "connect" button and the access-denied message shown).
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object callback;

    public TaskRunnable(int kind, Object target, Object payload, Object callback, boolean unused) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.callback = callback;
    }

    public TaskRunnable(Object target, int kind) {
        this(kind, target, null, null, false);
    }

    @Override
    public final void run() {
        switch (kind) {
            case 16:
                // The split files arrive as intents; once they are handed over the callback reports
                // the session on.
                if (callback instanceof Runnable) {
                    ((Runnable) callback).run();
                }
                return;
            case 22: {
                UserLocation location = (UserLocation) target;
                // A finishing screen keeps its current views.
                if (location.isFinishing()) {
                    return;
                }
                location.binding.progressBar.setVisibility(View.GONE);
                location.binding.contentLayout.setVisibility(View.VISIBLE);
                location.binding.connectButton.setVisibility(View.VISIBLE);
                location.binding.locationImage.setVisibility(View.GONE);
                location.binding.messageText.setVisibility(View.VISIBLE);
                location.binding.messageText.setText(Html.fromHtml(location.getResources().getString(R.string.location_access_denied_text)));
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown task kind " + kind);
        }
    }
}
