/*
 * Defers an index-based Astrologerslist action by capturing the fragment and an index at
 * construction. When run, it calls runShowHidden for type 0 or onNewLoadAstroStatus for any other
 * type.
 */
package com.telvavia.phone.advice.astrologerlist;

// Runs one of the Astrologerslist tasks that take an index, picked by type.
public final class AstrologerListIndexRunnable implements Runnable {

    public final Astrologerslist astrologerslist;
    /**
     * Captured at construction, so the action uses this value even if the list changes before run
     * is called.
     */
    public final int index;
    public final int type;

    public AstrologerListIndexRunnable(Astrologerslist fragment, int index, int type) {
        this.astrologerslist = fragment;
        this.index = index;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                Astrologerslist.runShowHidden(astrologerslist, index);
                break;
            default:
                Astrologerslist.onNewLoadAstroStatus(astrologerslist, index);
                break;
        }
    }
}
