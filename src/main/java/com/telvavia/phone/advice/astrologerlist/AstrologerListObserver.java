/*
 * Lets one Observer class drive any of twelve update methods of an Astrologerslist fragment. The
 * index fixed at construction picks which static update method receives each emitted value and
 * what type that value is cast to. Indices 0 to 10 each have their own case, and every other index
 * falls through to onStateUpdate, so a new update needs a new case placed before the default.
 */
package com.telvavia.phone.advice.astrologerlist;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import kotlin.Pair;

public final class AstrologerListObserver implements Observer {
    public final int index;
    public final Astrologerslist astrologerslist;

    public AstrologerListObserver(Astrologerslist astrologerslist, int index) {
        this.index=index;
        this.astrologerslist=astrologerslist;
    }

    @Override
    public final void onChanged(Object p1) {
        // The emitted value must match the cast for its index or a ClassCastException is thrown:
        // String for 0, 3, 4 and 9, ArrayList for 1, Pair for 2, 6, 7 and 10, and Boolean for 5, 8
        // and the default.
        switch (index) {
            case 0:
                Astrologerslist.onTextUpdate(this.astrologerslist, (String)p1);
                return;
            case 1:
                Astrologerslist.onListUpdate(this.astrologerslist, (ArrayList)p1);
                return;
            case 2:
                Astrologerslist.onPairUpdate(this.astrologerslist, (Pair)p1);
                return;
            case 3:
                Astrologerslist.onMessageUpdate(this.astrologerslist, (String)p1);
                return;
            case 4:
                Astrologerslist.onErrorUpdate(this.astrologerslist, (String)p1);
                return;
            case 5:
                Astrologerslist.onFlagUpdate(this.astrologerslist, (Boolean)p1);
                return;
            case 6:
                Astrologerslist.onResultUpdate(this.astrologerslist, (Pair)p1);
                return;
            case 7:
                Astrologerslist.onResponseUpdate(this.astrologerslist, (Pair)p1);
                return;
            case 8:
                Astrologerslist.onLoadingUpdate(this.astrologerslist, (Boolean)p1);
                return;
            case 9:
                Astrologerslist.onStatusUpdate(this.astrologerslist, (String)p1);
                return;
            case 10:
                Astrologerslist.onDataUpdate(this.astrologerslist, (Pair)p1);
                return;
            default:
                Astrologerslist.onStateUpdate(this.astrologerslist, (Boolean)p1);
                return;
        }
    }
}
