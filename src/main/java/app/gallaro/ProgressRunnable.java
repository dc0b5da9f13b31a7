package app.gallaro;

import android.widget.ProgressBar;

/** Copies the fragment's selected index into its progress bar's secondary progress. */
public final class ProgressRunnable implements Runnable {
    public final int opcode;
    public final GallaroDoshaFragment owner;

    public ProgressRunnable(GallaroDoshaFragment gallaroDoshaFragment, int opcode) {
        this.opcode = opcode;
        this.owner = gallaroDoshaFragment;
    }

    @Override
    public final void run() {
        // Both branches do the same thing, so every opcode value copies selectedIndex into the
        // secondary progress.
        switch (this.opcode) {
            case 0:
                ((ProgressBar) this.owner.binding.progressBar).setSecondaryProgress(this.owner.selectedIndex);
                return;
            default:
                ((ProgressBar) this.owner.binding.progressBar).setSecondaryProgress(this.owner.selectedIndex);
                return;
        }
    }
}
