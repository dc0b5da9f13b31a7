package com.telvavia.phone.advice.astrologerlist;

/**
 * Runs a filter action on AstrologerslistFilterListener. Code 0 runs invokeClearFilter, and any other code
 * runs invokeApplyFilter.
 */
public final class AstrologerListViewAllRunnable implements Runnable {

    public final AstrologerslistFilterListener owner;
    public final int type;

    public AstrologerListViewAllRunnable(AstrologerslistFilterListener owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                AstrologerslistFilterListener.invokeClearFilter(owner);
                break;
            default:
                AstrologerslistFilterListener.invokeApplyFilter(owner);
                break;
        }
    }
}
