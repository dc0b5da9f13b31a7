/*
 * Wraps three deferred actions in one Runnable class. Kinds 0 and 1 cast target to
 * FreeFiveFilterListener and clear or apply its filter. Any other kind treats target as an
 * IconTextBinding and passes it to FreeFiveContactResultCallback's toast method.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.fragment;

import app.binding.IconTextBinding;

// Runs an action of one of the fragment's inner classes, selected by kind.
public final class FreeFiveCleanupRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public FreeFiveCleanupRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The cast happens only here, so a target that does not match its kind fails with
        // ClassCastException when the runnable executes, not when it is built.
        switch (kind) {
            case 0 -> ((FreeFiveFilterListener) target).runClearFilter();
            case 1 -> ((FreeFiveFilterListener) target).runApplyFilter();
            default -> FreeFiveContactResultCallback.showContactSavedToast((IconTextBinding) target);
        }
    }
}
