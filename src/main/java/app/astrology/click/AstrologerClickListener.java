/*
 * Adapts a Kotlin function and a view holder into an Android click listener. On each click it
 * passes the function, the holder and the clicked view to one of two static dispatchers on
 * AstrologerViewHolder, chosen by the click type fixed at construction.
 */
package app.astrology.click;

import android.view.View;

import com.telvavia.phone.advice.newProfile.viewHolder.AstrologerViewHolder;

import kotlin.jvm.functions.Function1;

/**
 * Click listener for astrologer views; the click type selects which
 * {@link AstrologerViewHolder} handler is called.
 */
public final class AstrologerClickListener implements View.OnClickListener {

    public final int clickType;

    public final Function1 action;

    public final AstrologerViewHolder holder;

    public AstrologerClickListener(Function1 action, AstrologerViewHolder holder, int clickType) {
        this.clickType = clickType;
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Only type 0 goes to the primary dispatcher; any other value, negatives included, goes to
        // the secondary one.
        switch (clickType) {
            case 0:
                AstrologerViewHolder.dispatchClickListener(action, holder, v);
                return;
            default:
                AstrologerViewHolder.dispatchSecondaryClickListener(action, holder, v);
                return;
        }
    }
}
