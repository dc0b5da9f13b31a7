/*
 * Animates the three biorhythm progress bars. Modes 0–2 are counting loops that sleep between
 * steps, so they must run off the main thread. Each step posts a mode 3–5 task to the activity's
 * handler, and that task copies the current counter into the matching bar. The counters and
 * targets are fields on the activity, shared by the loop thread and the posted UI tasks.
 */
package sylefen;

import android.widget.ProgressBar;

import com.telvavia.phone.advice.calrolix.biorhythm.biorhythmdetailsActivity;

public final class BiorhythmProgressTask implements Runnable {

    public final biorhythmdetailsActivity activity;
    public final int mode;

    public BiorhythmProgressTask(biorhythmdetailsActivity activity, int i) {
        mode = i;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                biorhythmdetailsActivity intellectualScreen = activity;
                // The loop runs from the current value up to the target inclusive. With value 0
                // and target 50, it posts 51 updates about 20 ms apart, so the animation takes
                // roughly one second.
                while (intellectualScreen.intellectualValue <= intellectualScreen.intellectualPercent) {
                    // The posted task reads the counter when it runs, not when it is posted, so it
                    // may show a value that has already advanced.
                    intellectualScreen.handler.post(new BiorhythmProgressTask(intellectualScreen, 3));
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // The counter is incremented after the post and the sleep, so the first update
                    // shows the starting value.
                    intellectualScreen.intellectualValue++;
                }
                return;
            case 1:
                biorhythmdetailsActivity emotionalScreen = activity;
                while (emotionalScreen.emotionalValue <= emotionalScreen.emotionalPercent) {
                    emotionalScreen.handler.post(new BiorhythmProgressTask(emotionalScreen, 4));
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    emotionalScreen.emotionalValue++;
                }
                return;
            case 2:
                biorhythmdetailsActivity physicalScreen = activity;
                while (physicalScreen.physicalValue <= physicalScreen.physicalPercent) {
                    physicalScreen.handler.post(new BiorhythmProgressTask(physicalScreen, 5));
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    physicalScreen.physicalValue++;
                }
                return;
            // Modes 3–5 only copy the counter into a bar, so they must run on the UI thread, which
            // is why the loops post them through the handler.
            case 3:
                activity.binding.progressIntellectual.setProgress(activity.intellectualValue);
                return;
            case 4:
                activity.binding.progressEmotional.setProgress(activity.emotionalValue);
                return;
            // Mode 5 and any other mode above 4 update the physical bar.
            default:
                activity.binding.progressPhysical.setProgress(activity.physicalValue);
                return;
        }
    }
}
