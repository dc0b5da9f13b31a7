package com.telvavia.phone.advice.astrologerlist;

/**
 * Runs a filter action on Astrologerslist$22. Code 0 runs invokeClearFilter, and any other code
 * runs invokeApplyFilter.
 */
public final class AstrologerListViewAllRunnable implements Runnable {

    public final Astrologerslist$22 owner;
    public final int type;

    public AstrologerListViewAllRunnable(Astrologerslist$22 owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                Astrologerslist$22.invokeClearFilter(owner);
                break;
            default:
                Astrologerslist$22.invokeApplyFilter(owner);
                break;
        }
    }
}
