/*
 * Reacts to the show-card action of a tarot request for one of three hosts, chosen by kind: 0 for
 * an AstroProfile, 1 for an Astrologerslist, and any other value for a
 * FreeFiveAstrologerListFragment. target is cast to the type that kind names, so the two must be
 * given together. Kind 0 closes the profile's selection dialog and opens TarotCardActivity itself.
 * The other kinds pass the name and card counts to their host's static dialog helper.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.content.Intent;

import com.telvavia.phone.advice.astrologerlist.Astrologerslist;
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.fragment.FreeFiveAstrologerListFragment;
import com.telvavia.phone.advice.javaclass.AstroProfile;
import com.telvavia.phone.advice.tarotSelection.TarotCardActivity;
import com.telvavia.phone.advice.tarotSelection.TarotCardSelectionInterface;
import com.telvavia.phone.advice.utils.DialogType;

import app.pusher.DialogPusherEventData;

public final class TarotCardSelectionListener2 implements TarotCardSelectionInterface {
    public final int kind;
    public final Object target;

    /**
     * Holds the astrologer name, sent on as the astrologerName extra or to the host's helper.
     */
    public final String adapter;

    public final int cardNumber;

    public final int fromCard;

    public TarotCardSelectionListener2(Object obj, String str, int cardNumber, int fromCard, int kind) {
        this.kind = kind;
        this.target = obj;
        this.adapter = str;
        this.cardNumber = cardNumber;
        this.fromCard = fromCard;
    }

    @Override
    public final void onShowCardClick() {
        switch (this.kind) {
            case 0: {
                AstroProfile astroProfile = (AstroProfile) this.target;
                Dialog dialog = astroProfile.tarotCardSelectionDialog;
                if (dialog != null && dialog.isShowing()) {
                    // The dismiss is skipped while the activity is finishing, but the dialog event
                    // is still hidden and the new activity still started.
                    if (!astroProfile.isFinishing()) {
                        astroProfile.tarotCardSelectionDialog.dismiss();
                    }
                }

                astroProfile.hideDialogEventBase(new DialogPusherEventData(DialogType.TarotCardDialog));
                // The cardNumber extra carries the profile's layoutNumber, set by the tarot event;
                // this listener's own cardNumber goes out as cardToBeSelect.
                astroProfile.startActivity(new Intent(astroProfile, TarotCardActivity.class)
                        .putExtra("from", "MainScreen")
                        .putExtra("cardNumber", astroProfile.layoutNumber)
                        .putExtra("astrologerName", this.adapter)
                        .putExtra("cardToBeSelect", this.cardNumber)
                        .putExtra("fromCard", this.fromCard));


                break;
            }
            case 1: {
                int cardNumber = this.cardNumber;
                int fromCard = this.fromCard;
                Astrologerslist.runShowTarotRequestDialog(
                        (Astrologerslist) this.target, this.adapter, cardNumber, fromCard);
                break;
            }
            default: {
                int cardNumber = this.cardNumber;
                int fromCard = this.fromCard;
                FreeFiveAstrologerListFragment.showTarotRequestDialog(
                        (FreeFiveAstrologerListFragment) this.target, this.adapter, cardNumber, fromCard);
                break;
            }
        }
    }
}
