package app.gallaro;

import android.widget.ProgressBar;

/** Copies the fragment's selected index, as it was when this was posted, into its progress bar's secondary progress. */
public final class ProgressRunnable implements Runnable {
    public final int opcode;
    public final GallaroDoshaFragment owner;
    public final int index;

    public ProgressRunnable(GallaroDoshaFragment gallaroDoshaFragment, int opcode) {
        this.opcode = opcode;
        this.owner = gallaroDoshaFragment;
        this.index = gallaroDoshaFragment.selectedIndex;
    }

    @Override
    public final void run() {
        // Both branches do the same thing, so every opcode value copies selectedIndex into the
        // secondary progress.
        switch (this.opcode) {
            case 0:
                this.owner.binding.progressBar.setSecondaryProgress(this.index);
                return;
            default:
                this.owner.binding.progressBar.setSecondaryProgress(this.index);
                return;
        }
    }
}
