/*
 * Asks the user whether to join an astrologer's waiting queue for a call or, when isChat is set,
 * for a chat. init fills the layout from a JoinQueueInfoBean (queue position, wait time, wallet
 * balance, talk time). In chat mode it also uses the astrologer's Mainlist entry, and all text is
 * rendered through Html.fromHtml. Each button logs a Firebase Analytics event whose name depends
 * on call or chat mode. It then either hands the choice to the JoinQueueActionInterface (recharge
 * or join) or just closes the dialog. Logging failures are recorded to Crashlytics and never stop
 * the action that follows.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;
import com.telvavia.phone.advice.beans.JoinQueueInfoBean;
import com.telvavia.phone.advice.interfaces.JoinQueueActionInterface;

public class JoinQueueDialog extends AlertDialog {

    /**
     * Receives the user's choice. Both the recharge and the join handlers call it before dismiss,
     * so it must be non-null whenever those buttons exist.
     */
    private JoinQueueActionInterface mJoinQueueActionInterface;
    private JoinQueueInfoBean mJoinQueueInfoBean;
    private Context mContext;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Selects the chat wording, the language note and the chat-specific event names; false means a
     * call.
     */
    private boolean isChat;
    /**
     * Source of the astrologer's name and languages for the chat note; when it is null, that note
     * is hidden.
     */
    private Mainlist AstroDetail;

    public JoinQueueDialog(Context context, JoinQueueInfoBean joinQueueInfoBean,
                           JoinQueueActionInterface joinQueueActionInterface, boolean isChat, Mainlist astroDetail) {
        super(context);
        mContext = context;
        this.mJoinQueueInfoBean = joinQueueInfoBean;
        this.mJoinQueueActionInterface = joinQueueActionInterface;
        this.isChat = isChat;
        this.AstroDetail=astroDetail;
    }

    /** The login id of the astrologer whose queue the dialog shows; null without one. */
    public Integer getAstrologerLoginId() {
        return AstroDetail == null ? null : AstroDetail.getAstrologerLoginId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title request comes before super.onCreate and setContentView, because window
        // features cannot be requested once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }
        setContentView(R.layout.join_queue_dialog);
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        // init runs after the analytics instance is set, because its click handlers and the chat
        // view event log through it.
        init();
    }

    /**
     * Sets only the context and theme; the bean, listener and astrologer detail stay null, and
     * isChat stays false.
     */
    public JoinQueueDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    private void init() {
        Typeface FONT_REGULAR_TYPE = Typeface.createFromAsset(mContext.getAssets(), "OPENSANS-REGULAR.TTF");
        Typeface FONT_SEMIBOLD_TYPE = Typeface.createFromAsset(mContext.getAssets(), "OPENSANS-SEMIBOLD.TTF");
        // Every view looked up here is null-checked, so a layout that lacks one of them still
        // shows the rest.
        final RelativeLayout mLielyoutLanguage=findViewById(R.id.lanugage_type_rela);
        TextView headText = findViewById(R.id.label_text);
        if (headText != null) {
            headText.setTypeface(FONT_SEMIBOLD_TYPE);
        }
        Button rechargeButton = findViewById(R.id.recharge_button);
        Button joinQueueButton = findViewById(R.id.join_queue_button);
        if (rechargeButton != null) {
            rechargeButton.setOnClickListener(v -> {
                // move to recharge screen.
                if (isChat) {
                    // add firebase analytics events here
                    try {
                        Bundle bundle = new Bundle();
                        mFirebaseAnalytics.logEvent("JoinQueue_Dialog_Chat_To_Recharge", bundle);
                    }
                    catch (Exception e)
                    {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                } else {
                    // add firebase analytics events here
                    try {
                        Bundle bundle = new Bundle();
                        mFirebaseAnalytics.logEvent("JoinQueue_Dialog_To_Recharge", bundle);
                    }
                    catch (Exception e)
                    {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
                // The listener runs after the event is logged and before the dialog closes.
                mJoinQueueActionInterface.onRechargeClick();
                dismiss();
            });
        }
        if (joinQueueButton != null) {
            joinQueueButton.setOnClickListener(v -> {
                if (isChat) {
                    try {
                        Bundle bundle = new Bundle();
                        mFirebaseAnalytics.logEvent("JoinQueue_Dialog_Chat_Join_Click", bundle);
                    }
                    catch (Exception e)
                    {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                } else {
                    // add firebase analytics events here
                    try {
                        Bundle bundle = new Bundle();
                        mFirebaseAnalytics.logEvent("JoinQueue_Dialog_Call_Join_Click", bundle);
                    }
                    catch (Exception e)
                    {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }

                // Join passes the astrologer id taken from the bean, not from AstroDetail.
                mJoinQueueActionInterface.onJoinQueueClick(mJoinQueueInfoBean.getmAstrologerId());
                dismiss();
            });
        }
        TextView numberInQueueText = findViewById(R.id.number_in_queue_text);
        TextView talkTimeText = findViewById(R.id.balance_text);
        // The defaults cover a missing bean or field: position "1" and wait "-". With values 3 and
        // 10 the text reads "Your queue list no is 3 and maximum wait time is 10 mins.", with both
        // numbers in bold.
        String numberInQueue = "1";
        String waitTime = "-";
        if (mJoinQueueInfoBean != null) {
            if (mJoinQueueInfoBean.getmNumberInQueue() != null) {
                numberInQueue = mJoinQueueInfoBean.getmNumberInQueue();
            }
            if (mJoinQueueInfoBean.getmWaitTime() != null) {
                waitTime = mJoinQueueInfoBean.getmWaitTime();
            }
        }
        String queueMessage = "Your queue list no is <b><font color='#333333'> " + numberInQueue + " </b> " + "and maximum wait time is  <b><font color='#333333'> " + waitTime + "</b>" +
                "  <b><font color='#333333'>mins.</b>";
        if (numberInQueueText != null) {
            numberInQueueText.setText(Html.fromHtml(queueMessage));
        }
        String talkMessage = "";
        String walletBalance = "-";
        String talkTime = "-";
        if (mJoinQueueInfoBean != null) {
            // String.valueOf turns the bean's balance and talk time into text for the message;
            // without a bean both stay "-".
            walletBalance = String.valueOf(mJoinQueueInfoBean.getmWalletBalance());
            talkTime = String.valueOf(mJoinQueueInfoBean.getmTalkTime());
        }
        if (isChat) {
            // In chat mode the language row is shown first, then hidden again below if there is no
            // astrologer detail.
            if (mLielyoutLanguage != null){
                mLielyoutLanguage.setVisibility(View.VISIBLE);
            }

            TextView languageTextView=(TextView) findViewById(R.id.astro_language);
            if(AstroDetail!=null){

                // For example, first name A, last name B and languages "Hindi, English" give
                // "Note:  A B can chat in Hindi, English", with the languages in bold.
                String language="Note:"+"  "+AstroDetail.getFirstName()+" "+AstroDetail.getLastName()+" can chat in <b>"+AstroDetail.getLanguageDltd()+"</b>";
                if(languageTextView!=null){
                    languageTextView.setText(Html.fromHtml(language));
                }

            }
            else {
                if (mLielyoutLanguage != null){
                    mLielyoutLanguage.setVisibility(View.GONE);
                }
            }
            // add firebase analytics event for this dialog view
            try {
                Bundle bundle = new Bundle();
                mFirebaseAnalytics.logEvent("Join_Queue_Chat_Dialog", bundle);
            } catch (NullPointerException nullPointerException) {
                nullPointerException.printStackTrace();
            }
            // The chat and call texts differ only in "chat time" versus "talk time".
            talkMessage = "Your current balance is <b><font color='#333333'>" + walletBalance +
                    "</b> and maximum chat time is <b><font color='#333333'>" + talkTime + "</b> mins.";
        } else {
            if (mLielyoutLanguage != null){
                mLielyoutLanguage.setVisibility(View.GONE);
            }
            talkMessage = "Your current balance is <b><font color='#333333'>" + walletBalance +
                    "</b> and maximum talk time is <b><font color='#333333'>" + talkTime + "</b> mins.";
        }
        if (talkTimeText != null) {
            talkTimeText.setText(Html.fromHtml(talkMessage));
        }
        ImageView closeDialog = findViewById(R.id.cancel_dialog_image);
        if (closeDialog != null) {
            // Closing logs a cancel event for the current mode and dismisses without calling the
            // listener.
            closeDialog.setOnClickListener(v -> {
                // add firebase analytics events here
                if (isChat) {
                    try {
                        Bundle bundle = new Bundle();
                        mFirebaseAnalytics.logEvent("JoinQueue_Dialog_Chat_Cancel_Click", bundle);
                    }
                    catch (Exception e)
                    {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                } else {
                    // add firebase analytics events here
                    try {
                        Bundle bundle = new Bundle();
                        mFirebaseAnalytics.logEvent("JoinQueue_Dialog_Call_Cancel_Click", bundle);
                    }
                    catch (Exception e)
                    {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
                dismiss();
            });
        }
    }
}
