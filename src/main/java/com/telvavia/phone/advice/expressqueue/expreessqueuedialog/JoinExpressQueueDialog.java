/*
 * Builds a dialog where the user picks between joining an astrologer's normal queue and the paid
 * express queue, filled from a consultation response. onCreate inflates the view binding, blocks
 * the back key and outside taps, and logs opening events. It then calls init, which reads the
 * response to set button visibility, labels, prices, queue number and wait times. The chosen
 * action goes to the JoinQueueActionInterface callback, and then the dialog dismisses. init also
 * writes balance and talk-time HTML into static AppConstants fields, which is state shared outside
 * this dialog. Each analytics call sits in a try block that records or prints the caught
 * exception.
 */
package com.telvavia.phone.advice.expressqueue.expreessqueuedialog;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean.Dataresponse;
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener;

import com.telvavia.phone.advice.expressqueue.AppConstants;

import databinding.JoinExpressQueueBinding;


public class JoinExpressQueueDialog extends AlertDialog {

    private Context mContext;
    private FirebaseAnalytics mFirebaseAnalytics;
    private JoinExpressQueueBinding binding;
    private JoinQueueActionInterface mJoinQueueActionInterface;

    private boolean isChat;
    private Dataresponse mphoneConsultMainResponse;
    String consultationType;

    /**
     * These defaults show up in the queue-number and wait-time HTML whenever the call estimate
     * does not replace them.
     */
    String queueNumber = "";
    String waitTime = "-";
    String numberQueueText;
    String waitTimetextst;

    /**
     * Gets the analytics instance here, because init and the click handlers log events through it.
     */
    public JoinExpressQueueDialog(@NonNull Context context, JoinQueueActionInterface onNewLeadActionPerformed, boolean isChat, Dataresponse phoneConsultMainResponse, String consultationType) {
        super(context);
        mContext = context;
        mJoinQueueActionInterface = onNewLeadActionPerformed;
        this.isChat = isChat;
        this.mphoneConsultMainResponse = phoneConsultMainResponse;
        this.consultationType = consultationType;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * This constructor leaves the response, callback and chat flag unset, so init skips the whole
     * response block and only wires the cancel button.
     */
    public JoinExpressQueueDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }




    /**
     * Turns a colon-separated duration into whole minutes. With three parts, the first is hours
     * and the second is minutes, so "01:30:00" gives 1*60+30 = 90. Otherwise only the first part
     * counts as minutes, so "45:10" gives 45. A non-numeric part throws NumberFormatException.
     */
    private String changeToMin(String time) {
        String[] result = time.split(":");
        int hour = 0;
        int min = 0;
        String rt="0";
        if (result.length == 3) {
            hour = Integer.parseInt(result[0]);
            min = Integer.parseInt(result[1]);
        } else {
            min = Integer.parseInt(result[0]);

        }
        int totalMin = hour * 60 + min;
        rt = String.valueOf(totalMin);
        return rt;
    }

    private void init() {

        // createFromAsset throws if the font asset is missing. Both fonts are loaded again on each
        // init call.
        Typeface regularFont = Typeface.createFromAsset(mContext.getAssets(), "OPEN-SANS-REGULAR.TTF");
        Typeface semiBoldFont = Typeface.createFromAsset(mContext.getAssets(), "OPEN-SANS-BOLD.TTF");
        binding.infoText.setTypeface(regularFont);

        if (mphoneConsultMainResponse != null) {
            // The express button depends on the opt-in flag. If the express estimate has no minute
            // string, its visibility is left as the layout sets it.
            if (mphoneConsultMainResponse.getHasAstrologerOptinEpass()) {

                if (mphoneConsultMainResponse.getExpressQueuedEstimate() != null && mphoneConsultMainResponse.getExpressQueuedEstimate().getWaitTime() != null && mphoneConsultMainResponse.getExpressQueuedEstimate().getWaitTime().getTimeInMinStr() != null) {

                    // When the call and express estimates show the same minute string, the express
                    // button is hidden. If they differ, the availability flag decides.
                    if (mphoneConsultMainResponse.getCallQueuedEstimate() != null && mphoneConsultMainResponse.getCallQueuedEstimate().getWaitTime() != null && mphoneConsultMainResponse.getCallQueuedEstimate().getWaitTime().getTimeInMinStr().equals(mphoneConsultMainResponse.getExpressQueuedEstimate().getWaitTime().getTimeInMinStr())) {
                        binding.expressJoinButton.setVisibility(View.GONE);
                    } else {
                        // An availability value of 2 or more hides the button. For example 3 hides
                        // it, while 1 or 0 shows it.
                        if (mphoneConsultMainResponse.getIsUserAvailableForEpassJoin() == 2 || mphoneConsultMainResponse.getIsUserAvailableForEpassJoin() > 2) {
                            binding.expressJoinButton.setVisibility(View.GONE);
                        } else {
                            binding.expressJoinButton.setVisibility(View.VISIBLE);
                        }
                    }
                }

            } else {
                binding.expressJoinButton.setVisibility(View.GONE);
            }


            // Sets the button label and price row. An available pass gives "Use E-pass" with no
            // price. Loyalty or wallet payable gives "Express Queue" with the price. Neither gives
            // "Buy E-Pass" with the price. Events are logged only for the pass, both-payable and
            // neither cases.
            if (mphoneConsultMainResponse.getIsPassAvailable()) {
                binding.expressButtonText.setText("Use E-pass");
                binding.priceLayout.setVisibility(View.GONE);
                try {

                    Bundle params = new Bundle();
                    mFirebaseAnalytics.logEvent("JoinExpressQue_Dialog_UseEpass", params);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else {
                if (mphoneConsultMainResponse.getIsLoyaltyPayableAvailable() && mphoneConsultMainResponse.getIsWalletPayableAvailable()) {
                    binding.expressButtonText.setText("Express Queue");
                    binding.priceLayout.setVisibility(View.VISIBLE);
                    try {

                        Bundle params = new Bundle();
                        mFirebaseAnalytics.logEvent("JoinExpressQue_Dialog_ExpressJoin", params);
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                } else {
                    if (mphoneConsultMainResponse.getIsLoyaltyPayableAvailable() && !mphoneConsultMainResponse.getIsWalletPayableAvailable()) {
                        binding.expressButtonText.setText("Express Queue");
                        binding.priceLayout.setVisibility(View.VISIBLE);
                    } else if (mphoneConsultMainResponse.getIsWalletPayableAvailable() && !mphoneConsultMainResponse.getIsLoyaltyPayableAvailable()) {
                        binding.expressButtonText.setText("Express Queue");
                        binding.priceLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.expressButtonText.setText("Buy E-Pass");
                        binding.priceLayout.setVisibility(View.VISIBLE);
                        try {

                            Bundle params = new Bundle();
                            mFirebaseAnalytics.logEvent("JoinExpressQue_Dialog_BuyEpass", params);
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }

                    }
                }
            }

            // Calls the recharge callback before dismissing, and logs the event after the dialog
            // is closed.
            binding.rechargeButton.setOnClickListener((v) -> {
                mJoinQueueActionInterface.onRechargeClick();
                dismiss();
                try {

                    Bundle params = new Bundle();
                    mFirebaseAnalytics.logEvent("JoinExpressQue_Dialog_RechargeNow", params);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            });

            // Logs the event, then passes the call estimate's astrologer login id as a string, the
            // response, the consultation type and false to the express callback.
            binding.expressJoinButton.setOnClickListener(OnSingleClickListener.wrap(new OnSingleClickListener() {
                @Override
                public void onSingleClick(@NonNull View v) {
                    try {

                        Bundle params = new Bundle();
                        mFirebaseAnalytics.logEvent("JoinExpressQue_Dialog_ExpressJoin", params);
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    // The callback runs only when a call estimate exists, but the dialog dismisses
                    // either way.
                    if (mphoneConsultMainResponse != null && mphoneConsultMainResponse.getCallQueuedEstimate() != null)
                        mJoinQueueActionInterface.onExpresspassClick(String.valueOf(mphoneConsultMainResponse.getCallQueuedEstimate().getAstrologerLoginId()), mphoneConsultMainResponse, consultationType, false);
                    dismiss();
                }
            }));

            // Mirrors the express handler but calls onJoinQueueClick, which takes no boolean.
            binding.joinQueueButton.setOnClickListener(OnSingleClickListener.wrap(new OnSingleClickListener() {
                @Override
                public void onSingleClick(@NonNull View v) {
                    try {

                        Bundle params = new Bundle();
                        mFirebaseAnalytics.logEvent("JoinExpressQue_Dialog_NormalJoin", params);
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    if (mphoneConsultMainResponse != null && mphoneConsultMainResponse.getCallQueuedEstimate() != null)
                        mJoinQueueActionInterface.onJoinQueueClick(String.valueOf(mphoneConsultMainResponse.getCallQueuedEstimate().getAstrologerLoginId()), mphoneConsultMainResponse, consultationType);
                    dismiss();
                }
            }));


            // Fonts are applied before the texts are set. The texts keep these typefaces when they
            // are replaced.
            binding.normalWaitTimeText.setTypeface(semiBoldFont);
            binding.expressWaitTimeText.setTypeface(semiBoldFont);
            binding.expressButtonText.setTypeface(semiBoldFont);
            binding.passPriceText.setTypeface(semiBoldFont);
            if (mphoneConsultMainResponse != null) {
                // Builds text such as currency sign + pass price + "/- Queue". When an estimate
                // exists, this assumes its wallet and its amount are non-null.
                if (mphoneConsultMainResponse.getEstimate() != null) {
                    binding.passPriceText.setText(mphoneConsultMainResponse.getEstimate().getUserWallet().getAmount().getCurrencySign() + mphoneConsultMainResponse.getPassPrice() + "/- Queue");
                    binding.packAmountText.setText(mphoneConsultMainResponse.getEstimate().getUserWallet().getAmount().getCurrencySign() + mphoneConsultMainResponse.getPackAmount());
                }

                // queueNumber and waitTime are filled here from the call estimate. waitTime takes
                // whatever minute string the estimate holds.
                if (mphoneConsultMainResponse.getCallQueuedEstimate() != null) {
                    queueNumber = String.valueOf(mphoneConsultMainResponse.getCallQueuedEstimate().getQueueNumber());
                    if (mphoneConsultMainResponse.getCallQueuedEstimate().getWaitTime() != null) {
                        waitTime = mphoneConsultMainResponse.getCallQueuedEstimate().getWaitTime().getTimeInMinStr();
                    }
                }

                // Builds HTML for the labels. A queue number of 7 with a wait of "15" gives "Queue
                // No. 7" and "Wait Time: 15 mins." with the values in bold dark grey.
                numberQueueText = "Queue No. " + "<b><font color='#333333'> " + queueNumber + " </b> ";
                waitTimetextst = "Wait Time:  " + "<b><font color='#333333'> " + waitTime + "</b>  " + "<b><font color='#333333'>mins.</b>";

                // The plain "N mins" labels are set only when the minute string exists, so "15"
                // becomes "15 mins". Otherwise the layout text stays.
                if (mphoneConsultMainResponse.getCallQueuedEstimate() != null && mphoneConsultMainResponse.getCallQueuedEstimate().getWaitTime() != null && mphoneConsultMainResponse.getCallQueuedEstimate().getWaitTime().getTimeInMinStr() != null) {
                    binding.normalWaitTimeText.setText(mphoneConsultMainResponse.getCallQueuedEstimate().getWaitTime().getTimeInMinStr() + " mins");
                }


                if (mphoneConsultMainResponse.getExpressQueuedEstimate() != null && mphoneConsultMainResponse.getExpressQueuedEstimate().getWaitTime() != null && mphoneConsultMainResponse.getExpressQueuedEstimate().getWaitTime().getTimeInMinStr() != null) {
                    binding.expressWaitTimeText.setText(mphoneConsultMainResponse.getExpressQueuedEstimate().getWaitTime().getTimeInMinStr() + " mins");
                }

                // Html.fromHtml turns the markup into styled text, so the tags are not shown
                // literally.
                binding.queueNumberText.setText(Html.fromHtml(numberQueueText));

                // waitTime is null only when the estimate returned a null minute string. In that
                // case the wait label keeps its layout text.
                if (waitTime !=null) {
                    binding.waitTimeText.setText(Html.fromHtml(waitTimetextst));
                }

                // This try block catches only NullPointerException.
                if (isChat) {
                    try {
                        Bundle params = new Bundle();
                        mFirebaseAnalytics.logEvent("Join_Queue_Chat_Dialog", params);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    // For chat, the static texts and the balance and talk-time views are updated
                    // only when an estimate exists. Otherwise both keep their earlier values.
                    if (mphoneConsultMainResponse.getEstimate() != null) {

                        // Max duration is turned into minutes by changeToMin, so "01:30:00" shows
                        // as 90 mins. The static field can be read by other code after this
                        // dialog.
                        AppConstants.maxTalkTimeText = "<b><font color='#333333'>" + changeToMin(mphoneConsultMainResponse.getEstimate().getMaxDuration()) + "</b>" + " mins.";
                        AppConstants.balanceText = "<b><font color='#333333'>" + mphoneConsultMainResponse.getEstimate().getUserWallet().getAmount().getValueStr() + "</b>";
                        binding.balanceText.setText((Html.fromHtml(AppConstants.balanceText)));
                        binding.maxTalkTimeText.setText(Html.fromHtml(AppConstants.maxTalkTimeText));
                    }
                } else {
                    // For calls, an estimate fills the static texts with the balance value and max
                    // minutes, and a missing estimate fills them with "-" placeholders.
                    if (mphoneConsultMainResponse.getEstimate() != null) {


                        AppConstants.maxTalkTimeText = "<b><font color='#333333'>" + changeToMin(mphoneConsultMainResponse.getEstimate().getMaxDuration()) + "</b>" + " mins.";
                        AppConstants.balanceText = "<b><font color='#333333'>" + mphoneConsultMainResponse.getEstimate().getUserWallet().getAmount().getValueStr() + "</b>";

                    } else {
                        // Without an estimate, the balance text becomes a full sentence with "-"
                        // for both balance and talk time, not just a bold value.
                        AppConstants.balanceText = "Your current balance is " + "<b><font color='#333333'>-</b>" + " and maximum talk time is " + "<b><font color='#333333'>- </b>" + " mins.";
                        AppConstants.maxTalkTimeText = "<b><font color='#333333'>-</b>" + " mins.";
                    }


                    // Unlike the chat branch, the views are set on every path here, using the
                    // placeholders when there is no estimate.
                    binding.balanceText.setText((Html.fromHtml(AppConstants.balanceText)));
                    binding.maxTalkTimeText.setText(Html.fromHtml(AppConstants.maxTalkTimeText));
                }
            }

        }

        // Cancel is wired even when the response is null. It logs and then closes the dialog
        // without calling the callback.
        binding.cancelButton.setOnClickListener((v) -> {
            try {

                Bundle params = new Bundle();
                mFirebaseAnalytics.logEvent("JoinExpressQue_Dialog_Cancel", params);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            dismiss();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }
        // The binding must be inflated before init, because init reads every view through it.
        binding = JoinExpressQueueBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Outside taps do not close the dialog. Together with the back-key listener, only the
        // dialog's buttons dismiss it.
        setCanceledOnTouchOutside(false);
        try {

            Bundle params = new Bundle();
            mFirebaseAnalytics.logEvent("JoinExpressQue_Dialog", params);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Logs a second, type-specific event after the general opening event.
        if (isChat) {
            try {

                Bundle params = new Bundle();
                mFirebaseAnalytics.logEvent("JoinExpressQue_Dialog_Chat", params);

            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }

        } else {
            try {

                Bundle params = new Bundle();
                mFirebaseAnalytics.logEvent("JoinExpressQue_Dialog_Call", params);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }

        }
        // Returning true for the back key consumes both its down and up events, so back never
        // cancels the dialog. init runs last, once the binding and listeners are ready.
        setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        init();
    }
}
