/*
 * Builds and shows the free call or chat confirmation for the multi-queue flow, using the
 * free-queue validation reply first and the astrologer profile as fallback. The constructor only
 * stores its inputs; inflating, filling and wiring all views happens in onCreate, so nothing
 * exists until the dialog is shown. A consult type of "Call" in any letter case switches the
 * labels and the phone row; every other value, null included, gets the chat wording. Button taps
 * reach the listener only through the static onViewClick.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.interfaces.FreeFiveMinMainInterface;
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener;
import com.telvavia.phone.advice.multiQueue.apiCall.joinFreeValidation.FreeFiveResponse;
import com.telvavia.phone.advice.multiQueue.apiCall.joinFreeValidation.JoinFreeValidationResponse;

/**
 * The multi-queue form of the free call/chat confirmation: the astrologer, the free minutes and
 * (for a call) the number that will be called, from the free-queue validation reply. Consulting
 * tells the listener freeFiveMainClick(false), the cross and cancel freeFiveMainClick(true); the
 * dialog dismisses itself first in both cases. Clicks go through onViewClick, which ClickDispatcher
 * (code 5) calls too.
 */
public class MultiQueueNewFreeFiveCallChatDialog extends AlertDialog {
    /**
     * Kept for inflating the layout, looking up strings and giving Glide a context, all of which
     * happen later in onCreate.
     */
    private final Context context;
    private final Mainlist astroDetail;
    private final FreeFiveMinMainInterface listener;
    /**
     * May be null or hold no data; onCreate then treats the reply as absent and uses only the
     * profile.
     */
    private final JoinFreeValidationResponse validationResponse;
    private final String consultationType;

    public MultiQueueNewFreeFiveCallChatDialog(@NonNull Context context, Mainlist astroDetail, FreeFiveMinMainInterface listener,
                                               JoinFreeValidationResponse validationResponse, String consultationType) {
        super(context);
        this.context = context;
        this.astroDetail = astroDetail;
        this.listener = listener;
        this.validationResponse = validationResponse;
        this.consultationType = consultationType;
    }

    /** The click handler of the dialog's buttons: consult, cancel and cross. */
    public static void onViewClick(MultiQueueNewFreeFiveCallChatDialog dialog, View view) {
        // An id that matches none of the three buttons does nothing, not even dismiss.
        int id = view.getId();
        if (id == R.id.freeFiveConsultNow) {
            // Dismissal comes before the callback, so by the time the listener runs the dialog is
            // already gone.
            dialog.dismiss();
            if (dialog.listener != null) {
                dialog.listener.freeFiveMainClick(false);
            }
        } else if (id == R.id.freeFiveCancel || id == R.id.freeFiveCross) {
            dialog.dismiss();
            if (dialog.listener != null) {
                dialog.listener.freeFiveMainClick(true);
            }
        }
    }

    private boolean isCall() {
        // Null, an empty string or any other word counts as chat; "CALL" and "call" both count as
        // a call.
        return consultationType != null && consultationType.equalsIgnoreCase("Call");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before any content is set, which is why this
        // comes before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_multi_queue_free_five, null, false);
        setContentView(root);
        // Only outside taps are blocked; a back press can still cancel the dialog, and that path
        // never reaches onViewClick or the listener.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // Clearing both flags lets this window take focus and work with the soft keyboard.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            // Full width and content height, centred; the transparent background leaves the
            // layout's own shape visible.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }

        // Stays null when the reply or its data is missing, and every read below checks for that.
        FreeFiveResponse response = null;
        if (validationResponse != null && validationResponse.getData() != null) {
            response = validationResponse.getData().getResponse();
        }
        TextView name = root.findViewById(R.id.freeFiveAstroName);
        TextView language = root.findViewById(R.id.freeFiveLanguage);
        ImageView image = root.findViewById(R.id.freeFiveAstroImage);
        // The reply's name and picture come first; the profile's fill in what it leaves out.
        String astrologerName = response == null ? null : response.getAstrologerName();
        // The profile name is used only when the reply has none and the first name is non-empty.
        // For example, an empty reply name, first name " First " and last name "Last " give "First
        // Last"; an empty first name leaves the field blank even when a last name exists.
        if (TextUtils.isEmpty(astrologerName) && astroDetail != null && !TextUtils.isEmpty(astroDetail.getFirstName())) {
            astrologerName = astroDetail.getFirstName().trim();
            if (!TextUtils.isEmpty(astroDetail.getLastName())) {
                astrologerName = astrologerName + " " + astroDetail.getLastName().trim();
            }
        }
        name.setText(astrologerName == null ? "" : astrologerName);
        if (astroDetail != null && astroDetail.getLanguageDltd() != null) {
            // The language text is parsed as HTML, so tags in it are rendered rather than shown
            // literally.
            language.setText(Html.fromHtml(astroDetail.getLanguageDltd()));
        }
        String imageUrl = response == null ? null : response.getAstroProfileImage();
        if (TextUtils.isEmpty(imageUrl) && astroDetail != null) {
            // The profile image replaces an empty reply image even when it is empty itself; the
            // check below then skips loading and the layout's own image stays.
            imageUrl = astroDetail.getProfileImage();
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(context).load(imageUrl).into(image);
        }

        TextView maxTimeLabel = root.findViewById(R.id.freeFiveMaxTimeLabel);
        TextView maxTime = root.findViewById(R.id.freeFiveMaxTime);
        maxTimeLabel.setText(isCall() ? R.string.free_five_max_call_time : R.string.free_five_max_chat_time);
        // Without a duration the time field keeps whatever text the layout gives it.
        if (response != null && response.getPromoMaxDuration() != null) {
            maxTime.setText(context.getString(R.string.free_five_free_minutes, response.getPromoMaxDuration()));
        }
        // The number to be called shows only for a call that has one.
        TextView phoneLabel = root.findViewById(R.id.freeFivePhoneLabel);
        TextView phone = root.findViewById(R.id.freeFivePhone);
        String phoneNumber = response == null ? null : response.getUserPhoneNumber();
        // Both rows show only for a call with a non-empty number; a chat with a number, or a call
        // with "", hides them.
        int phoneVisibility = isCall() && !TextUtils.isEmpty(phoneNumber) ? View.VISIBLE : View.GONE;
        phoneLabel.setVisibility(phoneVisibility);
        phone.setVisibility(phoneVisibility);
        // The text is set even when the rows are hidden; a null number clears it.
        phone.setText(phoneNumber);

        Button consultNow = root.findViewById(R.id.freeFiveConsultNow);
        consultNow.setText(isCall() ? R.string.free_five_call_now : R.string.free_five_chat_now);
        // Only the consult button is wrapped in OnSingleClickListener.wrap; cancel and cross use
        // plain listeners.
        consultNow.setOnClickListener(OnSingleClickListener.wrap(view -> onViewClick(this, view)));
        root.findViewById(R.id.freeFiveCancel).setOnClickListener(view -> onViewClick(this, view));
        root.findViewById(R.id.freeFiveCross).setOnClickListener(view -> onViewClick(this, view));
    }
}
