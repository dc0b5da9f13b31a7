/*
 * Lets one View.OnClickListener class serve three click sources: types 0 and 1 send the click to
 * two Astrologerslist handlers, and any other type treats the held object as a
 * ThumbnailRowBinding.
 */
package com.telvavia.phone.advice.astrologerlist;

import app.binding.ThumbnailRowBinding;

import android.view.View;

// Click handler whose target and action are picked by type.
public final class AstrologerListClickListener implements View.OnClickListener {

    public final int type;
    /**
     * Held as Object because the default branch needs a ThumbnailRowBinding rather than a
     * fragment; the object must match the type, or onClick throws ClassCastException.
     */
    public final Object fragment;

    public AstrologerListClickListener(Object fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                Astrologerslist.runOnViewCreated((Astrologerslist) fragment, v);
                break;
            case 1:
                Astrologerslist.onCreateViewClick((Astrologerslist) fragment, v);
                break;
            default:
                Astrologerslist.runTryBuySuccessClick((ThumbnailRowBinding) fragment, v);
                break;
        }
    }
}
