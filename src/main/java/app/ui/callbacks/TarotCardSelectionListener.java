/*
 * Implements two unrelated callbacks, and the type of target depends on which one is used. As an
 * insets listener, target must be MarginLayoutParams, and the two ints are passed with the view
 * and insets to a private SearchView step that returns the insets. As a tarot selection callback,
 * target must be a ChatScreenActivity; the callback closes the selection dialog and launches the
 * card screen with both ints as extras.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.search.SearchView;
import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.javaclass.ChatScreenActivity;
import com.telvavia.phone.advice.tarotSelection.TarotCardActivity;
import com.telvavia.phone.advice.tarotSelection.TarotCardSelectionInterface;

public final class TarotCardSelectionListener implements TarotCardSelectionInterface, OnApplyWindowInsetsListener {

    /**
     * Forwarded as an int to the SearchView step or as the "cardToBeSelect" extra, depending on
     * which callback runs.
     */
    public final int cardToBeSelect;
    public final int fromCard;
    public final Object target;

    public TarotCardSelectionListener(int cardToBeSelect, int fromCard, Object target) {
        this.target = target;
        this.cardToBeSelect = cardToBeSelect;
        this.fromCard = fromCard;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        int cardToBeSelect = this.cardToBeSelect;
        int fromCard = this.fromCard;
        // The served SearchView keeps this step (its divider inset listener) private: called by reflection.
        try {
            java.lang.reflect.Method step = SearchView.class.getDeclaredMethod("lambda$setUpDividerInsetListener$6",
                    ViewGroup.MarginLayoutParams.class, int.class, int.class, View.class, WindowInsetsCompat.class);
            step.setAccessible(true);
            // The step is invoked with a null receiver, so it must be static; a wrong target type
            // fails at the cast before the call.
            return (WindowInsetsCompat) step.invoke(null, (ViewGroup.MarginLayoutParams) target, cardToBeSelect, fromCard, v, insets);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onShowCardClick() {
        ChatScreenActivity activity = (ChatScreenActivity) target;
        Dialog dialog = activity.tarotSelectionDialog;
        // The dialog is dismissed only when it exists, is showing and the activity is not
        // finishing; otherwise the card screen is still launched.
        if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
            activity.tarotSelectionDialog.dismiss();
        }

        // The extras tell the card screen its source ("ChatScreen"), the activity's layoutNumber,
        // and both constructor ints.
        final Intent intent = new Intent(activity, TarotCardActivity.class)
                .putExtra("from", "ChatScreen")
                .putExtra("cardNumber", activity.layoutNumber)
                .putExtra("cardToBeSelect", this.cardToBeSelect)
                .putExtra("fromCard", this.fromCard);
        
        // Launching through the activity's launcher sends the card screen's result back to that
        // launcher's callback.
        activity.startActivityLauncher.launch(intent);
        // The click is logged after the launch request has been made.
        SharedHelpers.logEvent(activity.firebaseAnalytics, "chat_tarot_card_first_dl_show_click");
    }
}
