package com.telvavia.phone.advice.astrologerlist;

import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.fragment.FreeFiveAstrologerListFragment;
import androidx.fragment.app.Fragment;

// Runs the list item action on either Astrologerslist or FreeFiveAstrologerListFragment, picked by type.
public final class AstrologerListSummaryRunnable implements Runnable {

    /**
     * Declared as Fragment so either list fragment fits. The host must match the type
     * chosen, or the cast in run throws ClassCastException when the task runs.
     */
    public final Fragment host;
    public final int index;
    public final Mainlist mainlist;
    public final String value;
    public final boolean flag;
    public final int type;

    public AstrologerListSummaryRunnable(Fragment fragment,
                                         int index,
                                         Mainlist mainlist,
                                         String value,
                                         boolean flag,
                                         int type) {
        this.host = fragment;
        this.index = index;
        this.mainlist = mainlist;
        this.value = value;
        this.flag = flag;
        this.type = type;
    }

    @Override
    public void run() {
        // Only code 0 targets Astrologerslist, and every other code goes to
        // FreeFiveAstrologerListFragment. Both receive the same five values in the same order.
        switch (type) {
            case 0:
                Astrologerslist.runCallChatNotifyListClick(
                        (Astrologerslist) host, index, mainlist, value, flag);
                break;
            default:
                FreeFiveAstrologerListFragment.runCallChatNotifyListClick(
                        (FreeFiveAstrologerListFragment) host, index, mainlist, value, flag);
                break;
        }
    }
}
