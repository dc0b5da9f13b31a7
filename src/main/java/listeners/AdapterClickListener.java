/*
 * Serves as one click handler for several list adapters and for navigation, choosing its action
 * from an integer mode fixed at construction. The first constructor stores an adapter, an item
 * position and the mode. The second constructor always uses mode 1, where the stored integer is a
 * navigation destination and the stored object is the argument bundle. On a click, the listener
 * casts the held object to the type that its mode expects and reads that adapter's list, listener
 * or owning activity, so the mode and the object passed in must match.
 */
package listeners;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners4.PlaceClickListener;
import app.listeners4.ResultListener;

import com.telvavia.phone.advice.adapters.ChatMsgTemplateAdapter;
import com.telvavia.phone.advice.adapters.CountryCodeAdapter;
import com.telvavia.phone.advice.adapters.ItemListAdapter;
import com.telvavia.phone.advice.adapters.PlaceAdapter;
import com.telvavia.phone.advice.adapters.TypefaceItemAdapter;
import com.telvavia.phone.advice.apicall.placeapicall.placeapinewcall.placebean.MainDataPlace;
import com.telvavia.phone.advice.beans.countryBean;
import com.telvavia.phone.advice.dialoginterface.AvailPointDialog;
import com.telvavia.phone.advice.dialoginterface.LoyaltyUnlockDialog;
import com.telvavia.phone.advice.javaclass.ChatScreenActivity;
import com.telvavia.phone.advice.javaclass.UserLoyaltyStatusActivity;
import com.telvavia.phone.advice.numerology.adapter.CompatibilityAdapter;
import com.telvavia.phone.advice.numerology.adapter.PathNumberHorizontalAdapter;
import com.telvavia.phone.advice.vedicLuck.adapters.TodayTransitAdapter;

import language.LocaleItem;
import language.PlacePrediction;

import crash.CrashReporter;

public final class AdapterClickListener implements View.OnClickListener {

    public final Object holder;
    public final int mode;
    public final int position;

    /**
     * Here the caller's mode picks the branch in onClick, and the adapter's runtime class must
     * match it, or the cast in onClick fails.
     */
    public AdapterClickListener(RecyclerView.Adapter adapter, int i, int option) {
        this.mode = option;
        this.holder = adapter;
        this.position = i;
    }

    /**
     * The int here is not a list position: onClick passes it to the nav controller as the
     * destination to navigate to, with the bundle as its arguments.
     */
    public AdapterClickListener(int option, Bundle bundle) {
        this.mode = 1;
        this.position = option;
        this.holder = bundle;
    }

    public void onClick(View view) {
        // Any mode outside 0–7 falls through to the default branch and is cast to the path-number
        // adapter.
        switch (mode) {
            case 0:
                TodayTransitAdapter.onEditClick((TodayTransitAdapter) holder, position, view);
                return;
            case 1:
                Navigation.findNavController(view).navigate(position, (Bundle) holder);
                return;
            case 2:
                ChatMsgTemplateAdapter chatMsgTemplateAdapter = (ChatMsgTemplateAdapter) holder;
                String msgTemplate = (String) chatMsgTemplateAdapter.templates.get(position);
                ChatScreenActivity chatScreenActivity = (ChatScreenActivity) chatMsgTemplateAdapter.activity;
                Dialog dialog = chatScreenActivity.templateDialog;
                // The template dialog is dismissed only when it exists and is showing, and a
                // failed dismiss is reported to the crash reporter so that the text is still
                // inserted.
                if (dialog != null && dialog.isShowing()) {
                    try {
                        chatScreenActivity.templateDialog.dismiss();
                    } catch (Exception e) {
                        CrashReporter.getInstance().logException(e);
                    }
                }
                // The template is appended after a space to whatever is already typed, so "Hi"
                // plus "Thanks" becomes "Hi Thanks", and an empty field gives " Thanks". The
                // cursor is then moved to the end.
                String replyTemplateEdtMsg = chatScreenActivity.binding.messageInput.getText() + " " + msgTemplate;
                chatScreenActivity.binding.messageInput.setText(replyTemplateEdtMsg);
                chatScreenActivity.binding.messageInput.setSelection(replyTemplateEdtMsg.length());
                return;
            case 3:
                // Unlike modes 4 and 6, this branch has no bounds check, so the position must be
                // valid for the country list.
                CountryCodeAdapter countryCodeAdapter = (CountryCodeAdapter) holder;
                countryBean countryCodeBean = countryCodeAdapter.countries.get(position);
                countryCodeAdapter.listener.onClickCountryCode(countryCodeBean);
                return;
            case 4:
                TypefaceItemAdapter placePredictionAdapter = (TypefaceItemAdapter) holder;
                ResultListener locationCallback = placePredictionAdapter.listener;
                if (locationCallback != null) {
                    int index = position;
                    // The callback is skipped silently when it is null or when the position is
                    // outside the item list.
                    if (index >= 0 && index < placePredictionAdapter.items.size()) {
                        locationCallback.onResultReceived(placePredictionAdapter.items.get(index));
                    }
                }
                return;
            case 5:
                ItemListAdapter itemListAdapter = (ItemListAdapter) holder;
                // The item fields are reused with other meanings here: selected picks the dialog,
                // index is the points value, code is the pack name and label is the count that is
                // shown and added to the event names.
                boolean isLocked = ((LocaleItem) itemListAdapter.items.get(position)).selected;
                int spendingPoints = ((LocaleItem) itemListAdapter.items.get(position)).index;
                String selectedPackName = ((LocaleItem) itemListAdapter.items.get(position)).code;
                String freeCount = ((LocaleItem) itemListAdapter.items.get(position)).label;
                UserLoyaltyStatusActivity userLoyaltyStatusActivity = (UserLoyaltyStatusActivity) itemListAdapter.owner;
                // The chosen pack name and its position are stored on the activity before any
                // dialog opens, so the dialog callbacks can read them.
                userLoyaltyStatusActivity.pointsToRedeem = selectedPackName;
                userLoyaltyStatusActivity.selectedPackIndex = position;
                com.instabug.bug.SharedHelpers.logEvent(userLoyaltyStatusActivity.analytics, "My_Loyalty_Free_Pack_Click");
                // When the flag is set, the points value is also stored as the pending count and
                // the avail dialog opens. Otherwise the unlock dialog opens. Each path logs its
                // own event.
                if (isLocked) {
                    userLoyaltyStatusActivity.pendingCount = spendingPoints;
                    new AvailPointDialog(userLoyaltyStatusActivity, userLoyaltyStatusActivity, selectedPackName, freeCount).show();
                    com.instabug.bug.SharedHelpers.logEvent(userLoyaltyStatusActivity.analytics, "My_Loyalty_Avail_"+freeCount);
                    return;
                } else {
                     new LoyaltyUnlockDialog(userLoyaltyStatusActivity).show();
                    com.instabug.bug.SharedHelpers.logEvent(userLoyaltyStatusActivity.analytics, "My_Loyalty_Unlock_"+freeCount);
                    return;
                }
            case 6:
                PlaceAdapter placeAdapter = (PlaceAdapter) holder;
                PlaceClickListener placeClickListener = placeAdapter.placeClickListener;
                if (placeClickListener != null) {
                    int index = position;
                    // The callback gets both the index and the place, but only when a listener is
                    // set and the index is in range.
                    if (index >= 0 && index < placeAdapter.places.size()) {
                        placeClickListener.onPlaceClick(index, placeAdapter.places.get(index));
                    }
                }
                return;
            case 7:
                CompatibilityAdapter.dispatchItemClick((CompatibilityAdapter) holder, position, view);
                return;
            default:
                PathNumberHorizontalAdapter.dispatchItemClick((PathNumberHorizontalAdapter) holder, position, view);
                return;
        }
    }
}
