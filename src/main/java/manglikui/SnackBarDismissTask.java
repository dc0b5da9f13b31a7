package manglikui;

import android.widget.ProgressBar;

import com.telvavia.phone.advice.matchmaking.matchGallaro.MatchGallaroActivity;

/**
 * Fills a gallaro bar's secondary progress from 0 up to the percentage inclusive, one step each
 * 50 ms, posting each step to the screen's handler. Side 0 is the male bar, any other the female.
 * It sleeps between steps, so it runs off the main thread.
 */
public final class SnackBarDismissTask implements Runnable {
    public final MatchGallaroActivity activity;
    public final int percentage;
    public final int side;

    public SnackBarDismissTask(MatchGallaroActivity activity, int percentage, int side) {
        this.activity = activity;
        this.percentage = percentage;
        this.side = side;
    }

    @Override
    public void run() {
        ProgressBar bar = side == 0 ? (ProgressBar) activity.binding.headerLayout : activity.binding.progressBar;
        for (int i = 0; i <= percentage; i++) {
            final int step = i;
            activity.handler.post(() -> bar.setSecondaryProgress(step));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }
        }
    }
}
