/*
 * Gives the fragment one Runnable class for eleven argument-free actions, so an instance can go
 * anywhere a Runnable is accepted and still reach the fragment's static helpers. The kind chosen
 * at construction fixes the action. Kinds 0 to 9 map one to one, and any other value runs
 * invokeFreeFiveListSuccess29.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.fragment;

// Runs a fragment action without arguments, selected by kind.
public final class FreeFiveVoidRunnable implements Runnable {

    public final int kind;
    /**
     * Held strongly, so a pending instance keeps the fragment reachable until the runnable itself
     * is released.
     */
    public final FreeFiveAstrologerListFragment fragment;

    public FreeFiveVoidRunnable(FreeFiveAstrologerListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> FreeFiveAstrologerListFragment.runScheduledTask(fragment);
            case 1 -> FreeFiveAstrologerListFragment.runUiUpdate(fragment);
            case 2 -> FreeFiveAstrologerListFragment.runDelayedAction(fragment);
            case 3 -> FreeFiveAstrologerListFragment.runLeaveQueueExit(fragment);
            case 4 -> FreeFiveAstrologerListFragment.runPostedRefresh(fragment);
            case 5 -> FreeFiveAstrologerListFragment.invokeLoadData(fragment);
            case 6 -> FreeFiveAstrologerListFragment.runQueuedAction(fragment);
            case 7 -> FreeFiveAstrologerListFragment.refreshFilterChange(fragment);
            case 8 -> FreeFiveAstrologerListFragment.invokeFreeFiveListSuccess(fragment);
            case 9 -> FreeFiveAstrologerListFragment.invokeFreeFiveListSuccess28(fragment);
            default -> FreeFiveAstrologerListFragment.invokeFreeFiveListSuccess29(fragment);
        }
    }
}
