/*
 * Asks the user to confirm starting a call or chat with an astrologer. onCreate picks the call or
 * chat layout from callType, fills headings and labels from the astrologer and the join-queue
 * summary, and logs a screen event. It then wires the confirm button through
 * OnSingleClickListener.wrap and the back view to DialogClickListener2. onStart widens the window
 * to full screen width each time the dialog is shown.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener;
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.dataClasses.JoinQueueValidationSummary;
import app.binding.DialogQueueJoinConfirmBinding;
import app.listeners4.AstroCallListener;
import app.wallet.SingleClickListener;
import crash.CrashReporter;

public final class QueueJoinConfirmDialog extends Dialog {
    public DialogQueueJoinConfirmBinding binding;
    public final Mainlist astrologer;
    public final Context context;
    public FirebaseAnalytics analytics;
    public final AstroCallListener listener;
    public final JoinQueueValidationSummary summary;
    public final String callType;

    public QueueJoinConfirmDialog(Context context, Mainlist astro, AstroCallListener listener, JoinQueueValidationSummary summary, String callType) {
        super(context);
        this.summary = summary;
        this.astrologer = astro;
        this.context = context;
        this.listener = listener;
        this.callType = callType;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogQueueJoinConfirmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        // Neither an outside tap nor the back key closes the dialog, so it stays until one of its
        // own click handlers acts.
        setCancelable(false);
        analytics = FirebaseAnalytics.getInstance(context);

        String type = callType;
        Mainlist astro = this.astrologer;
        // With no astrologer, the name, headings and call/chat visibility are left as the layout
        // defines them; the summary values below are still filled in.
        if (astro != null) {

            // Joins the non-empty name parts: first "X" and last "Y" give "X Y", while an empty
            // first name with last "Y" gives " Y".
            StringBuilder basicDetail = new StringBuilder();

            if (!TextUtils.isEmpty(astro.getFirstName())) {
                basicDetail.append(astro.getFirstName());
            }
            if (!TextUtils.isEmpty(astro.getLastName())) {
                basicDetail.append(" ").append(astro.getLastName());
            }

            // Only "Call" (in any case) picks the call layout; null or any other value, such as
            // "Chat", falls through to the chat layout.
            if (type != null && type.equalsIgnoreCase("Call")) {

                binding.tvJoinQueueMessage.setVisibility(View.GONE);

                binding.llQueue.setVisibility(View.GONE);
                binding.tvSetVnmbr.setVisibility(View.VISIBLE);
                binding.tvValueVnmbr.setVisibility(View.VISIBLE);

                // The top text depends on isTnbActive() as well as on call versus chat, giving
                // four possible strings.
                if (astro.isTnbActive()) {
                    binding.exitTnb.setText(ContextCompat.getString(context, R.string.exit_tnb_call_dialog_top));
                } else {
                    binding.exitTnb.setText(ContextCompat.getString(context, R.string.join_queue_dialog_top));
                }

                // basicDetail is a StringBuilder; String.format renders it through toString for
                // the heading's placeholder.
                binding.tvConfirmHeading.setText(String.format(ContextCompat.getString(context, R.string.astro_call_now_dialog_confirm_heading), basicDetail));
                binding.tvBtnConfirmJoin.setText(ContextCompat.getString(context, R.string.astro_start_call_tv_button_confirm_dialog));
                // A failure while logging the screen is reported to CrashReporter, and the dialog
                // still finishes setting up.
                try {
                    Bundle bundle = new Bundle();
                    String mScreenName = "Astrologer_Call_Now_Dialog";
                    analytics.a(bundle, mScreenName);
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                }

            } else {
                binding.tvValueVnmbr.setVisibility(View.GONE);
                binding.tvSetVnmbr.setVisibility(View.GONE);

                binding.llQueue.setVisibility(View.VISIBLE);
                binding.tvJoinQueueMessage.setVisibility(View.VISIBLE);

                if (astro.isTnbActive()) {
                    binding.exitTnb.setText(ContextCompat.getString(context, R.string.exit_tnb_chat_dialog_top));
                } else {
                    binding.exitTnb.setText(ContextCompat.getString(context, R.string.join_queue_chat_dialog_top));
                }

                binding.tvConfirmHeading.setText(String.format(ContextCompat.getString(context, R.string.astro_chat_now_dialog_confirm_heading), basicDetail));
                binding.tvBtnConfirmJoin.setText(ContextCompat.getString(context, R.string.astro_start_chat_tv_button_confirm_dialog));

                // The confirmation message gets the name and getLanguageDltd() as its two format
                // arguments, then is parsed as HTML in compact mode.
                String htmlText2 = String.format(ContextCompat.getString(context, R.string.queue_question_confirmation_chat_dialog), basicDetail, astro.getLanguageDltd());
                binding.tvJoinQueueMessage.setText(HtmlCompat.fromHtml(htmlText2, HtmlCompat.FROM_HTML_MODE_COMPACT));

                try {
                    Bundle bundle = new Bundle();
                    String mScreenName = "Chat_Now_Dialog";
                    analytics.a(bundle, mScreenName);
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }
            }
        }

        if (summary != null) {

            // Each value is set only when its whole getter chain is non-null; otherwise the view
            // keeps its layout text.
            if (summary.getConsultationCharge() != null && summary.getConsultationCharge().getValueStr() != null) {

                // The value strings are parsed as HTML, so any markup they carry is rendered
                // instead of shown literally.
                binding.tvValueConsultationCharge.setText(Html.fromHtml(summary.getConsultationCharge().getValueStr()));
            }
            if (summary.getUserWalletDetail() != null && summary.getUserWalletDetail().getBalance() != null && summary.getUserWalletDetail().getBalance().getValueStr() != null) {
                binding.tvWallet.setText(Html.fromHtml(summary.getUserWalletDetail().getBalance().getValueStr()));
            }

            if (summary.getUserNormalQueueSummary() != null) {
                // The talk time is followed by " Mins", so 5 is shown as "5 Mins".
                binding.tvLastQueueTime.setText(summary.getUserNormalQueueSummary().getTalkTime() + " Mins");
            }
            // The user's phone number matters only for calls, the one case where the phone-number
            // views were made visible above.
            if (type != null && type.equalsIgnoreCase("Call")) {
                if (!TextUtils.isEmpty(summary.getUserPhoneNumber())) {
                    binding.tvValueVnmbr.setText(summary.getUserPhoneNumber());
                }
            }
        }


        // Code 7 tells the shared SingleClickListener class which action to run for this dialog.
        binding.tvBtnConfirmJoin.setOnClickListener(OnSingleClickListener.wrap(new SingleClickListener(this, 7)));

        binding.tvBack2.setOnClickListener(new DialogClickListener2(this, 8));

    }

    @Override
    public final void onStart() {
        // Setting the layout after super.onStart makes the dialog span the full screen width, and
        // it is applied again on every show.
        super.onStart();
        if (getWindow() != null) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
