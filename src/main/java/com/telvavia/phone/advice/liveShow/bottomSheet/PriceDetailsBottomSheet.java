/*
 * Shows a non-cancelable bottom sheet with a consultant's profile, per-minute price, wallet
 * balance, queue number and a waiting or maximum time. It also turns the single action button into
 * a login, call, join-queue or recharge action, depending on login state and the response's error
 * code. onCreateView builds the binding by hand. onViewCreated reads the login details, call-init
 * response, free-five flag and call time from the fragment arguments, fills the header, and passes
 * the response to setData, which posts a DispatchRunnable to the UI thread. applyData renders a
 * response: it formats prices, picks currency symbols, sets colors and labels, stores the handled
 * error code in caseValue and sets the static LiveStreamingActivity.isCallConnected flag. The
 * click handler later reads caseValue and that flag to choose the action string sent to the
 * PriceDetailBottomInterface listener.
 */
package com.telvavia.phone.advice.liveShow.bottomSheet;

import cache.CacheStrategy;

import app.binding.PriceDetailsBottomSheetBinding;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import app.gallaro.DispatchRunnable;

import app.preferences.AppPreferences;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.adapters.ClickDispatcher;
import com.telvavia.phone.advice.liveShow.interfaces.PriceDetailBottomInterface;
import com.telvavia.phone.advice.liveShow.model.LoginDetails;
import com.telvavia.phone.advice.liveShow.model.callInitResponse.CallInitDataResponse;
import com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveStreamingActivity;
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import crash.CrashReporter;

public class PriceDetailsBottomSheet extends BottomSheetDialogFragment {
    /**
     * Set only in onCreateView, once every required child view is found. Every render method
     * writes through it, so none of them can run before the view exists.
     */
    private PriceDetailsBottomSheetBinding binding;
    /**
     * Receives the action strings from the action button. It may stay null, and every call site
     * checks for that before calling it.
     */
    private PriceDetailBottomInterface listener;
    /**
     * Read from the "loginDetails" argument or set by setUpdatedData. checkIsLoggedIn,
     * setOnlineOffline and the click handler expect it to be set.
     */
    private LoginDetails loginDetails;
    /**
     * The response being shown. setWaitTime and setMaxDurationTime read this field rather than the
     * value passed to applyData, so the two need to match for the time row to agree with the price
     * row.
     */
    private CallInitDataResponse callInitDataResponse;
    /**
     * Created in onViewCreated when an activity is attached and stays null otherwise. Every event
     * log checks it first.
     */
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Price sent with each listener call. The click handler sets it from the new-user charge when
     * that is non-null and not zero, and otherwise from the call charge.
     */
    private double astroPrice;
    /**
     * String form of the response's call charge, kept from the last applyData.
     */
    private String callCharge;
    /**
     * Discounted price text, written only in the free-five cut-price branch of applyData. It stays
     * empty when the charge string does not split into exactly two parts at the dot.
     */
    private String newChargeValue;
    /**
     * From the "isFreeFiveActive" argument, defaulting to false. It selects the first of the two
     * price-layout branches in applyData.
     */
    private boolean isFreeFive = false;
    /**
     * Error code handled by the last applyData (130, 122, 105 or 102), or 0 for any other code. It
     * is left unchanged when the response carries no error. The click handler branches on it.
     */
    int caseValue = 0;
    /**
     * Elapsed call time, comes from the "callTime" argument, setTimeChange or setUpdatedData.
     * setMaxDurationTime divides it by 60 to get whole minutes.
     */
    int callTime = 0;

    /**
     * Both conditions must hold: a stored token and a non-empty user id in loginDetails. A token
     * with a null or empty id still counts as logged out.
     */
    private boolean checkIsLoggedIn() {
        return AppPreferences.getRealToken(getActivity()) != null && loginDetails.getUserId() != null && !loginDetails.getUserId().isEmpty();
    }

    /**
     * The view argument is not used. The static dismissOnClick forwards here.
     */
    private void dismissSheet(View view) {
        dismiss();
    }

    /**
     * Renders in a fixed order: price line, per-minute label, queue number, wallet line, login
     * layout, wait time, then the error-code layout. Later steps can therefore override texts and
     * colors set by earlier ones. A null response leaves the view untouched.
     */
    private void applyData(CallInitDataResponse response) {
        if (response != null) {

            // Example of the decimal trim that follows: "150.0" splits into "150" and "0", the
            // fraction parses to 0, and price becomes "150". "12.5" keeps its fraction and stays
            // "12.5". A string without a dot gives one part, so price stays empty.
            callCharge = String.valueOf(response.getCallCharge());
            String price = "";
            if (!callCharge.isEmpty()) {
                // The dot is escaped because split takes a regular expression, in which a bare dot
                // matches any character.
                String[] callPrices = callCharge.split("\\.");
                if (callPrices.length == 2) {
                    if (callPrices[1] != null && !callPrices[1].isEmpty()) {
                        int decimalValue = Integer.parseInt(callPrices[1]);
                        if (decimalValue > 0) {
                            price = callPrices[0] + "." + callPrices[1];
                        } else {
                            price = callPrices[0];
                        }
                    }
                }
            }

            // The symbol defaults to a string resource. It becomes "$" only when a currency is
            // given that is neither "IN" nor "INR", compared case-insensitively. A null or empty
            // currency keeps the resource.
            String rupeeSymbol = getString(2132019088);
            if (response.getCurrency() != null && !response.getCurrency().isEmpty()) {
                if (response.getCurrency().equalsIgnoreCase("IN") || response.getCurrency().equalsIgnoreCase("INR")) {
                    rupeeSymbol = getString(2132019088);
                } else {
                    rupeeSymbol = "$";
                }
            } else {
                rupeeSymbol = getString(2132019088);
            }


            // With the free-five flag on, a cut-price user sees the old price struck through
            // beside the new-user charge. A repeat-offer user sees it beside the repeat charge,
            // and anyone else gets the plain price.
            if (isFreeFive) {
                if (response.isShowCutPriceUser()) {
                    // Same trim as for callCharge: "99.0" becomes "99", while "99.5" stays "99.5".
                    String callPrice = String.valueOf(response.getNewUSerCharge());
                    newChargeValue = "";
                    if (!callPrice.isEmpty()) {
                        String[] callPrices = callPrice.split("\\.");
                        if (callPrices.length == 2) {
                            if (callPrices[1] != null && !callPrices[1].isEmpty()) {
                                int decimalValue = Integer.parseInt(callPrices[1]);
                                if (decimalValue > 0) {
                                    newChargeValue = callPrices[0] + "." + callPrices[1];
                                } else {
                                    newChargeValue = callPrices[0];
                                }
                            }
                        }
                    }

                    // Example: with "$", price "10" and new charge "5", str is "$10 $5". The spans
                    // cover indices 0 to 3, which is only "$10"; that part is enlarged and struck
                    // through, and the new charge keeps the view's own size.
                    String str = rupeeSymbol + price + " " + rupeeSymbol + newChargeValue;
                    SpannableStringBuilder spanTxt = new SpannableStringBuilder(str);
                    StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                    // The second argument makes 16 a density-independent size rather than raw
                    // pixels.
                    AbsoluteSizeSpan textSpan = new AbsoluteSizeSpan(16, true);

                    spanTxt.setSpan(textSpan, 0, (rupeeSymbol.length() + price.length()), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spanTxt.setSpan(strikethroughSpan, 0, (rupeeSymbol.length() + price.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.priceText.setText(spanTxt);

                } else {
                    // getOfferForRepeat is compared with null before it is used as a condition, so
                    // a missing value counts as no offer instead of failing on unboxing.
                    if (response.getOfferForRepeat() != null && response.getOfferForRepeat()) {
                        String callPrice;
                        // The repeat-user charge is preferred. The new-user charge is the fallback
                        // when it is null.
                        if (response.getRepeatUserCharge() != null) {
                            callPrice = String.valueOf(response.getRepeatUserCharge());
                        } else {
                            callPrice = String.valueOf(response.getNewUSerCharge());
                        }
                        String newPrice = "";
                        if (!callPrice.isEmpty()) {
                            String[] priceArray = callPrice.split("\\.");
                            if (priceArray.length == 2) {
                                if (priceArray[1] != null && !priceArray[1].isEmpty()) {
                                    int decimalValue = Integer.parseInt(priceArray[1]);
                                    if (decimalValue > 0) {
                                        newPrice = priceArray[0] + "." + priceArray[1];
                                    } else {
                                        newPrice = priceArray[0];
                                    }
                                }
                            }
                        }

                        String str = rupeeSymbol + "" + price + " " + rupeeSymbol + "" + newPrice;
                        SpannableStringBuilder spanTxt = new SpannableStringBuilder(str);
                        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                        AbsoluteSizeSpan textSpan = new AbsoluteSizeSpan(16, true);

                        spanTxt.setSpan(
                                textSpan, 0, (rupeeSymbol.length() + price.length()),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                        spanTxt.setSpan(strikethroughSpan, 0, (rupeeSymbol.length() + price.length()),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        binding.priceText.setText(spanTxt);

                    } else {
                        // No cut price and no repeat offer: the plain price, with a space after
                        // the symbol, unlike the struck-through form, which has none.
                        binding.priceText.setText(rupeeSymbol + " " + price);
                    }
                }
            } else {
                // Without the free-five flag, the plain price is written only for a user who is
                // neither a CTA user nor a cut-price user. The checks that follow may still
                // replace it.
                if (!response.isShowCtaUser() && !response.isShowCutPriceUser()) {
                    binding.priceText.setText(rupeeSymbol + " " + price);
                }
                if (response.isShowCutPriceUser()) {
                    // A cut-price CTA user whose currency is anything other than "USD", including
                    // none, sees the symbol followed by 1 instead of a computed price. A USD user
                    // or a non-CTA cut-price user gets the struck-through comparison.
                    if (response.isShowCtaUser() && !"USD".equalsIgnoreCase(response.getCurrency())) {
                        binding.priceText.setText(rupeeSymbol + " " + 1);
                    } else {
                        String callPrice = String.valueOf(response.getNewUSerCharge());
                        String newPrice = "";
                        if (!callPrice.isEmpty()) {
                            String[] priceArray = callPrice.split("\\.");
                            if (priceArray.length == 2) {
                                if (priceArray[1] != null && !priceArray[1].isEmpty()) {
                                    int decimalValue = Integer.parseInt(priceArray[1]);
                                    if (decimalValue > 0) {
                                        newPrice = priceArray[0] + "." + priceArray[1];
                                    } else {
                                        newPrice = priceArray[0];
                                    }
                                }
                            }
                        }

                        String str = rupeeSymbol + "" + price + " " + rupeeSymbol + "" + newPrice;
                        SpannableStringBuilder spanTxt = new SpannableStringBuilder(str);
                        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                        AbsoluteSizeSpan textSpan = new AbsoluteSizeSpan(16, true);

                        spanTxt.setSpan(
                                textSpan, 0, (rupeeSymbol.length() + price.length()),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                        spanTxt.setSpan(strikethroughSpan, 0, (rupeeSymbol.length() + price.length()),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        binding.priceText.setText(spanTxt);
                    }
                } else {
                    // This repeat-offer check also runs after the plain price was written, so for
                    // a repeat-offer user it overwrites that text. A CTA-only user without a
                    // repeat offer keeps whatever text the view already had.
                    if (response.getOfferForRepeat() != null && response.getOfferForRepeat()) {
                        String callPrice;
                        if (response.getRepeatUserCharge() != null) {
                            callPrice = String.valueOf(response.getRepeatUserCharge());
                        } else {
                            callPrice = String.valueOf(response.getNewUSerCharge());
                        }
                        String newPrice = "";
                        if (!callPrice.isEmpty()) {
                            String[] priceArray = callPrice.split("\\.");
                            if (priceArray.length == 2) {
                                if (priceArray[1] != null && !priceArray[1].isEmpty()) {
                                    int decimalValue = Integer.parseInt(priceArray[1]);
                                    if (decimalValue > 0) {
                                        newPrice = priceArray[0] + "." + priceArray[1];
                                    } else {
                                        newPrice = priceArray[0];
                                    }
                                }
                            }
                        }

                        String str = rupeeSymbol + "" + price + " " + rupeeSymbol + "" + newPrice;
                        SpannableStringBuilder spanTxt = new SpannableStringBuilder(str);
                        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                        AbsoluteSizeSpan textSpan = new AbsoluteSizeSpan(16, true);

                        spanTxt.setSpan(
                                textSpan, 0, (rupeeSymbol.length() + price.length()),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                        spanTxt.setSpan(strikethroughSpan, 0, (rupeeSymbol.length() + price.length()),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        binding.priceText.setText(spanTxt);
                    }
                }
            }
            binding.perMinText.setText("/min");

            // Single-digit queue numbers get a leading zero, so 3 shows "03" and 12 shows "12".
            if (String.valueOf(response.getQueueNumber()).length() == 1) {
                binding.queueNumberText.setText("0" + response.getQueueNumber());
            } else {
                binding.queueNumberText.setText("" + response.getQueueNumber());
            }
            // The wallet symbol follows the same rule as the price symbol but reads the wallet's
            // own currency.
            if (response.getUserWallet() != null) {
                String walletAmount = String.valueOf(response.getUserWallet().getAmount());
                String rupeeSymbol_ = getString(2132019088);

                if (response.getUserWallet() != null && response.getUserWallet().getCurrency() != null && !response.getUserWallet().getCurrency().isEmpty()) {
                    if (response.getUserWallet().getCurrency().equalsIgnoreCase("IN") || response.getUserWallet().getCurrency().equalsIgnoreCase("INR")) {
                        rupeeSymbol_ = getString(2132019088);
                    } else {
                        rupeeSymbol_ = "$";
                    }
                } else {
                    rupeeSymbol_ = getString(2132019088);
                }

                // The wallet amount is written for plain users and for cut-price users. A CTA user
                // who is not cut-price keeps the previous wallet text. " 00.00" is used only when
                // the amount string is empty.
                if (!response.isShowCtaUser() && !response.isShowCutPriceUser()) {
                    if (!walletAmount.isEmpty()) {
                        binding.walletAmountText.setText(rupeeSymbol_ + " " + walletAmount);
                    } else {
                        binding.walletAmountText.setText(rupeeSymbol_ + " 00.00");
                    }
                }
                if (response.isShowCutPriceUser()) {
                    if (!walletAmount.isEmpty()) {
                        binding.walletAmountText.setText(rupeeSymbol_ + " " + walletAmount);
                    } else {
                        binding.walletAmountText.setText(rupeeSymbol_ + " 00.00");
                    }
                }
            }

            // The logged-out label and background are set before the error handling. Cases 122,
            // 105 and 102 re-check login themselves. Case 130 does not, so it relabels the button
            // Recharge even for a logged-out user.
            if (!checkIsLoggedIn()) {
                binding.actionButton.setText("Login/SignUp");
                binding.actionButton.setBackground(ContextCompat.getDrawable(getActivity(), 2131231155));
                binding.cardView.setVisibility(View.GONE);
            } else {
                binding.cardView.setVisibility(View.VISIBLE);
            }

            // The wait time goes into the time text first. Case 122 later replaces it with the
            // remaining minutes because setMaxDurationTime runs after this call and writes the
            // same view.
            setWaitTime();
            if (response.getErrorResponse() != null) {
                int errorCode = response.getErrorResponse().getErrorCode();
                // Each handled code stores itself in caseValue for the click handler. Codes other
                // than 130, 122, 105 and 102 reset it to 0.
                switch (errorCode) {
                    // Case 130 shows the recharge layout: red wallet amount, the Opening In title,
                    // the max-time label, a hidden queue number, and the insufficient-balance
                    // event. The repeated setWaitTime call only rewrites the time text and its
                    // gray color.
                    case 130:
                        caseValue = 130;
                        binding.walletMessageText.setVisibility(View.VISIBLE);
                        binding.walletAmountText.setTextColor(Color.parseColor("#ff5252"));
                        binding.timeText.setTextColor(Color.parseColor("#333333"));

                        binding.maxTimeText.setVisibility(View.VISIBLE);
                        binding.queueNumberText.setVisibility(View.GONE);
                        binding.actionButton.setText("Recharge");
                        binding.actionButton.setTextColor(Color.parseColor("#333333"));
                        binding.actionButton.setBackground(ContextCompat.getDrawable(getActivity(), 2131231679));
                        binding.timeText.setBackground(ContextCompat.getDrawable(getActivity(), 2131231153));

                        binding.subText.setText("Please recharge to join queue");
                        binding.timeTitleText.setText("Opening In");
                        binding.subText.setVisibility(View.VISIBLE);
                        setWaitTime();
                        binding.queueNumberText.setVisibility(View.GONE);

                        if (mFirebaseAnalytics != null) {
                            SharedHelpers.logEvent(mFirebaseAnalytics, "agora_inSufficient_balance_dialog");
                        }

                        break;
                    // Case 122 makes the queue number visible and then hides it again a few steps
                    // later, so it ends hidden. setMaxDurationTime then replaces the time text
                    // with the remaining minutes.
                    case 122:
                        binding.queueNumberText.setVisibility(View.VISIBLE);
                        caseValue = 122;
                        if (checkIsLoggedIn()) {
                            binding.actionButton.setText("Join Queue");
                            binding.actionButton.setBackground(ContextCompat.getDrawable(getActivity(), 2131231679));
                            binding.actionButton.setTextColor(Color.parseColor("#808080"));
                        } else {
                            binding.actionButton.setText("Login/SignUp");
                            binding.actionButton.setBackground(ContextCompat.getDrawable(getActivity(), 2131231155));
                        }

                        binding.maxTimeText.setVisibility(View.VISIBLE); //max time
                        binding.queueNumberText.setVisibility(View.GONE); //queue number
                        binding.timeText.setBackground(ContextCompat.getDrawable(getActivity(), 2131231153));
                        binding.timeText.setTextColor(Color.parseColor("#333333"));
                        binding.walletAmountText.setTextColor(Color.parseColor("#009839"));
                        binding.timeTitleText.setText("Opening In");
                        binding.subText.setVisibility(View.INVISIBLE);
                        setMaxDurationTime();

                        if (mFirebaseAnalytics != null) {
                            SharedHelpers.logEvent(mFirebaseAnalytics, "agora_join_queue_full_dialog");
                        }

                        break;
                    // Case 105 shows the response's user message under the wallet and a Recharge
                    // button, but only for a logged-in user. A logged-out user gets just the login
                    // label and background.
                    case 105:
                        caseValue = 105;
                        if (checkIsLoggedIn()) {
                            binding.walletMessageText.setVisibility(View.VISIBLE);
                            binding.walletMessageText.setText(response.getErrorResponse().getUserMessage());
                            binding.walletAmountText.setTextColor(Color.parseColor("#ff5252"));
                            binding.timeText.setTextColor(Color.parseColor("#808080"));
                            binding.actionButton.setText("Recharge");
                            binding.actionButton.setTextColor(Color.parseColor("#333333"));
                            binding.actionButton.setBackground(ContextCompat.getDrawable(getActivity(), 2131231155));
                            binding.timeText.setBackground(null);
                            binding.queueNumberText.setVisibility(View.VISIBLE);
                            binding.maxTimeText.setVisibility(View.GONE);
                            binding.timeTitleText.setText("Waiting Time");
                        } else {
                            binding.actionButton.setText("Login/SignUp");
                            binding.actionButton.setBackground(ContextCompat.getDrawable(getActivity(), 2131231155));
                        }
                        setWaitTime();

                        break;
                    // Within this class, case 102 is the only place that sets
                    // LiveStreamingActivity.isCallConnected to true, and only for a logged-in
                    // user. The click handler then sends "joinQueue" rather than "CallNow".
                    case 102:
                        caseValue = 102;
                        binding.queueNumberText.setVisibility(View.VISIBLE);
                        if (checkIsLoggedIn()) {
                            LiveStreamingActivity.isCallConnected = true;
                            binding.actionButton.setText("Join Queue");
                            binding.actionButton.setTextColor(Color.parseColor("#333333"));
                            binding.walletAmountText.setTextColor(Color.parseColor("#009839"));
                            binding.walletMessageText.setTextColor(Color.parseColor("#009839"));
                            binding.walletMessageText.setVisibility(View.VISIBLE);
                            setWalletMessage(response.getMaxDuration(), binding.walletMessageText);
                            binding.actionButton.setBackground(ContextCompat.getDrawable(getActivity(), 2131231155));
                            binding.subText.setText("Click here to join the queue.");
                            binding.subText.setVisibility(View.VISIBLE);
                            binding.maxTimeText.setVisibility(View.GONE);
                            binding.timeText.setBackground(null);
                            binding.timeTitleText.setText("Waiting Time");
                        } else {
                            binding.actionButton.setText("Login/SignUp");
                            binding.actionButton.setBackground(ContextCompat.getDrawable(getActivity(), 2131231155));
                        }
                        setWaitTime();
                        break;
                    // Unhandled codes clear caseValue, so a later click follows the handler's
                    // default branch. This branch also removes the title's background.
                    default:
                        binding.subText.setVisibility(View.INVISIBLE);
                        caseValue = 0;
                        binding.timeTitleText.setText("Waiting Time");
                        binding.timeTitleText.setBackground(null);
                        setWaitTime();
                }
            } else {
                // With no error, the flag is reset so the click handler sends "CallNow". caseValue
                // is not reset here, so it keeps the code from any earlier render.
                LiveStreamingActivity.isCallConnected = false;
                setWaitTime();
                if (checkIsLoggedIn()) {
                    binding.actionButton.setText("Call Now");
                    binding.subText.setVisibility(View.INVISIBLE);
                    binding.walletAmountText.setTextColor(Color.parseColor("#009839"));
                    binding.walletMessageText.setTextColor(Color.parseColor("#009839"));
                    binding.walletMessageText.setVisibility(View.VISIBLE);
                    setWalletMessage(response.getMaxDuration(), binding.walletMessageText);
                    binding.queueNumberText.setVisibility(View.VISIBLE);
                    binding.timeText.setBackground(null);
                    binding.maxTimeText.setVisibility(View.GONE);
                } else {
                    binding.actionButton.setText("Login/SignUp");
                    // The logged-out branch sets only texts. The background drawable and the
                    // hidden card come from the earlier login check.
                    binding.subText.setText("Click here to login or signup");
                }
            }
        }
    }

    /**
     * The Bundle starts empty. onViewCreated reads "loginDetails", "callInitDetails",
     * "isFreeFiveActive" and "callTime" from it, so callers add those to the arguments before the
     * view is created. setCancelable(false) stops back presses and outside taps from closing the
     * sheet.
     */
    public static PriceDetailsBottomSheet newInstance() {
        Bundle args = new Bundle();
        PriceDetailsBottomSheet fragment = new PriceDetailsBottomSheet();
        fragment.setCancelable(false);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds views by hand. Every required child is looked up in turn, and id always holds the
        // id being checked, so the exception at the end names the first one that is missing.
        View view = inflater.inflate(2131558948, container, false);
        int id = 2131362280;
        CardView cardView = ViewBindings.findChildViewById(view, id);
        if (cardView != null) {
            id = 2131363650;
            ImageView profileImage = ViewBindings.findChildViewById(view, id);
            if (profileImage != null) {
                id = 2131363678;
                ImageView closeButton = ViewBindings.findChildViewById(view, id);
                if (closeButton != null) {
                    id = 2131363685;
                    ImageView statusIcon = ViewBindings.findChildViewById(view, id);
                    if (statusIcon != null) {
                        id = 2131364074;
                        LinearLayout ln = ViewBindings.findChildViewById(view, id);
                        if (ln != null) {
                            id = 2131365643;
                            TextView experienceText = ViewBindings.findChildViewById(view, id);
                            if (experienceText != null) {
                                id = 2131365644;
                                TextView expertiseText = ViewBindings.findChildViewById(view, id);
                                if (expertiseText != null) {
                                    id = 2131365645;
                                    TextView nameText = ViewBindings.findChildViewById(view, id);
                                    if (nameText != null) {
                                        id = 2131365664;
                                        TextView actionButton = ViewBindings.findChildViewById(view, id);
                                        if (actionButton != null) {
                                            id = 2131365946;
                                            // Some ids are only checked for presence. Their views
                                            // are not kept in the binding.
                                            if (ViewBindings.findChildViewById(view, id) != null) {
                                                id = 2131366007;
                                                TextView statusText = ViewBindings.findChildViewById(view, id);
                                                if (statusText != null) {
                                                    id = 2131366050;
                                                    if (ViewBindings.findChildViewById(view, id) != null) {
                                                        id = 2131366052;
                                                        TextView priceText = ViewBindings.findChildViewById(view, id);
                                                        if (priceText != null) {
                                                            id = 2131366053;
                                                            TextView perMinText = ViewBindings.findChildViewById(view, id);
                                                            if (perMinText != null) {
                                                                id = 2131366093;
                                                                TextView maxTimeText = ViewBindings.findChildViewById(view, id);
                                                                if (maxTimeText != null) {
                                                                    id = 2131366095;
                                                                    TextView queueNumberText = ViewBindings.findChildViewById(view, id);
                                                                    if (queueNumberText != null) {
                                                                        id = 2131366096;
                                                                        if (ViewBindings.findChildViewById(view, id) != null) {
                                                                            id = 2131366280;
                                                                            TextView subText = ViewBindings.findChildViewById(view, id);
                                                                            if (subText != null) {
                                                                                id = 2131366356;
                                                                                if (ViewBindings.findChildViewById(view, id) != null) {
                                                                                    id = 2131366357;
                                                                                    TextView timeText = ViewBindings.findChildViewById(view, id);
                                                                                    if (timeText != null) {
                                                                                        id = 2131366358;
                                                                                        TextView timeTitleText = ViewBindings.findChildViewById(view, id);
                                                                                        if (timeTitleText != null) {
                                                                                            id = 2131366360;
                                                                                            TextView walletAmountText = ViewBindings.findChildViewById(view, id);
                                                                                            if (walletAmountText != null) {
                                                                                                id = 2131366361;
                                                                                                if (ViewBindings.findChildViewById(view, id) != null) {
                                                                                                    id = 2131366365;
                                                                                                    TextView walletMessageText = ViewBindings.findChildViewById(view, id);
                                                                                                    if (walletMessageText != null) {
                                                                                                        id = 2131367028;
                                                                                                        if (ViewBindings.findChildViewById(view, id) != null) {
                                                                                                            // The root is cast to LinearLayout, so the inflated
                                                                                                            // layout's root has to be one.
                                                                                                            LinearLayout root = (LinearLayout) view;
                                                                                                            binding = new PriceDetailsBottomSheetBinding(root,
                                                                                                                    cardView, profileImage, closeButton, statusIcon,
                                                                                                                    experienceText, expertiseText, nameText,
                                                                                                                    actionButton, statusText, priceText, perMinText,
                                                                                                                    maxTimeText, queueNumberText, subText, timeText,
                                                                                                                    timeTitleText, walletAmountText, walletMessageText);
                                                                                                            return root;
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the last id tried into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    /**
     * The arguments are read before the header and setData because both use the fields they fill.
     * Everything, including the click listeners, is skipped when no activity is attached.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            if (mFirebaseAnalytics != null) {
                SharedHelpers.logEvent(mFirebaseAnalytics, "agora_join_call_now_dialog");
            }
            if (getArguments() != null) {
                if (getArguments().getSerializable("loginDetails") != null) {
                    loginDetails = (LoginDetails) getArguments().getSerializable("loginDetails");
                }
                if (getArguments().getSerializable("callInitDetails") != null) {
                    callInitDataResponse = (CallInitDataResponse) getArguments().getSerializable("callInitDetails");
                }
                // Missing keys fall back to false and 0.
                isFreeFive = getArguments().getBoolean("isFreeFiveActive", false);
                callTime = getArguments().getInt("callTime", 0);
            }
            if (loginDetails != null) {
                binding.nameText.setText(loginDetails.getAstroName());
                binding.expertiseText.setText(loginDetails.getAstrologerExpertise());
                // Only values above 1 get the plural, so 0 and 1 both read "Year of Experience".
                if (loginDetails.getAstrologerExperience() > 1) {
                    binding.experienceText.setText(loginDetails.getAstrologerExperience() + " Years of Experience");
                } else {
                    binding.experienceText.setText(loginDetails.getAstrologerExperience() + " Year of Experience");
                }
                // Glide loads the profile picture center-cropped and shows the error drawable if
                // loading fails.
                Glide.with(getActivity()).
                        load(loginDetails.getAstrologerProfilePic()).centerCrop()
                        .diskCacheStrategy(CacheStrategy.DEFAULT)
                        .error(2131233319).into(binding.profileImage);
                // setOnlineOffline also writes the flag back into loginDetails, which the click
                // handler reads to decide whether the consultant can be reached.
                setOnlineOffline(loginDetails.isLiveShowConsultation());
            }
            // Rendering goes through setData, so it runs on the UI thread after the header is
            // filled. Without a "callInitDetails" argument the response passed is null.
            setData(callInitDataResponse);
            binding.closeButton.setOnClickListener(new ClickDispatcher(this, 14));
            // The handler reads state left by the last render, mainly caseValue and
            // LiveStreamingActivity.isCallConnected. It reaches this sheet's fields through the
            // static accessors.
            binding.actionButton.setOnClickListener(OnSingleClickListener.wrap(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (isLoggedIn(PriceDetailsBottomSheet.this)) {
                        // A logged-in click while no response is stored does nothing.
                        if (callInitDataResponse != null) {
                            // A new-user charge of exactly 0.0 counts as absent, so the call
                            // charge is used. This choice is made on every such click and
                            // overwrites any value set through setAstroPrice.
                            if (callInitDataResponse.getNewUSerCharge() != null && callInitDataResponse.getNewUSerCharge() != 0.0) {
                                astroPrice = callInitDataResponse.getNewUSerCharge();
                            } else {
                                astroPrice = callInitDataResponse.getCallCharge();
                            }
                            // An offline consultant gets a toast and no listener call, whatever
                            // caseValue holds.
                            if (getLoginDetails(PriceDetailsBottomSheet.this).isLiveShowConsultation()) {
                                // Example: after a render with error code 122, caseValue is 122
                                // and the click only shows a toast. After 105 or 130, the click
                                // sends "recharge" and also shows the balance toast.
                                if (caseValue == 122) {
                                    Toast.makeText(getActivity(), "Queue Full!!", Toast.LENGTH_SHORT).show();
                                } else if (caseValue == 102) {
                                    // The 102 branch and the default branch choose the same way:
                                    // the static flag picks "joinQueue" when true and "CallNow"
                                    // when false, each with its own analytics event.
                                    if (LiveStreamingActivity.isCallConnected) {
                                        if (getListener(PriceDetailsBottomSheet.this) != null) {
                                            getListener(PriceDetailsBottomSheet.this).onPriceDetailsItemClick("joinQueue", getAstroPrice(PriceDetailsBottomSheet.this));
                                        }
                                        if (getFirebaseAnalytics(PriceDetailsBottomSheet.this) != null) {
                                            SharedHelpers.logEvent(getFirebaseAnalytics(PriceDetailsBottomSheet.this), "agora_join_queue_clicked_dialog");
                                        }
                                    } else {
                                        if (getListener(PriceDetailsBottomSheet.this) != null) {
                                            getListener(PriceDetailsBottomSheet.this).onPriceDetailsItemClick("CallNow", getAstroPrice(PriceDetailsBottomSheet.this));
                                        }
                                        if (getFirebaseAnalytics(PriceDetailsBottomSheet.this) != null) {
                                            SharedHelpers.logEvent(getFirebaseAnalytics(PriceDetailsBottomSheet.this), "agora_call_now_clicked_dialog");
                                        }
                                    }
                                } else if (caseValue == 105) {
                                    if (getListener(PriceDetailsBottomSheet.this) != null) {
                                        getListener(PriceDetailsBottomSheet.this).onPriceDetailsItemClick("recharge", getAstroPrice(PriceDetailsBottomSheet.this));
                                    }
                                    Toast.makeText(getActivity(), "You don't have sufficient balance. Please recharge!!", Toast.LENGTH_SHORT).show();
                                } else if (caseValue == 130) {
                                    if (getListener(PriceDetailsBottomSheet.this) != null) {
                                        getListener(PriceDetailsBottomSheet.this).onPriceDetailsItemClick("recharge", getAstroPrice(PriceDetailsBottomSheet.this));
                                    }
                                    Toast.makeText(getActivity(), "You don't have sufficient balance. Please recharge!!", Toast.LENGTH_SHORT).show();
                                } else {
                                    if (LiveStreamingActivity.isCallConnected) {
                                        if (getListener(PriceDetailsBottomSheet.this) != null) {
                                            getListener(PriceDetailsBottomSheet.this).onPriceDetailsItemClick("joinQueue", getAstroPrice(PriceDetailsBottomSheet.this));
                                        }
                                        if (getFirebaseAnalytics(PriceDetailsBottomSheet.this) != null) {
                                            SharedHelpers.logEvent(getFirebaseAnalytics(PriceDetailsBottomSheet.this), "agora_join_queue_clicked_dialog");
                                        }
                                    } else {
                                        if (getListener(PriceDetailsBottomSheet.this) != null) {
                                            getListener(PriceDetailsBottomSheet.this).onPriceDetailsItemClick("CallNow", getAstroPrice(PriceDetailsBottomSheet.this));
                                        }
                                        if (getFirebaseAnalytics(PriceDetailsBottomSheet.this) != null) {
                                            SharedHelpers.logEvent(getFirebaseAnalytics(PriceDetailsBottomSheet.this), "agora_call_now_clicked_dialog");
                                        }
                                    }
                                }
                            } else {
                                Toast.makeText(getActivity(), getLoginDetails(PriceDetailsBottomSheet.this).getAstroName() + " is currently offline. Try later.", Toast.LENGTH_SHORT).show();
                            }

                        }
                    }else {
                        // Logged out: "Login" is sent with astroPrice, which this path does not
                        // update, so it holds the price from an earlier logged-in click, or 0 if
                        // there was none.
                        if (getListener(PriceDetailsBottomSheet.this) != null) {
                            getListener(PriceDetailsBottomSheet.this).onPriceDetailsItemClick("Login", getAstroPrice(PriceDetailsBottomSheet.this));
                        }
                    }
                }
            }));
        }
    }

    /**
     * Posts a DispatchRunnable holding this sheet and the response to the activity's UI thread.
     * runOnUiThread runs it at once when called on that thread. Without an attached activity,
     * nothing is posted.
     */
    private void setData(CallInitDataResponse callInitDataResponse) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new DispatchRunnable(24, this, callInitDataResponse));
        }

    }

    /**
     * Puts the remaining minutes into the time text. maxDuration is split at colons: three parts
     * are hours, minutes and seconds, two parts are hours and minutes, and any other count leaves
     * all three at 0. Only minutes reach the screen, so "01:20:30" with no elapsed time shows
     * "20Mins".
     */
    private void setMaxDurationTime() {
        if (callInitDataResponse.getMaxDuration() != null && !callInitDataResponse.getMaxDuration().isEmpty()) {
            String[] maxDurations = callInitDataResponse.getMaxDuration().split(":");
            int hours = 0, minutes = 0, seconds = 0;
            if (maxDurations.length == 3) {
                // Parts that are 0 or negative stay 0. A non-numeric part throws
                // NumberFormatException out of this method.
                if (Integer.parseInt(maxDurations[2]) > 0) {
                    seconds = Integer.parseInt(maxDurations[2]);
                }
                if (Integer.parseInt(maxDurations[1]) > 0) {
                    minutes = Integer.parseInt(maxDurations[1]);
                }
                if (Integer.parseInt(maxDurations[0]) > 0) {
                    hours = Integer.parseInt(maxDurations[0]);
                }

            } else if (maxDurations.length == 2) {
                if (Integer.parseInt(maxDurations[1]) > 0) {
                    minutes = Integer.parseInt(maxDurations[1]);
                }
                if (Integer.parseInt(maxDurations[0]) > 0) {
                    hours = Integer.parseInt(maxDurations[0]);
                }
            }
            // maxTime becomes a zero-padded "HH:MM:SS", or "MM:SS" when hours are 0.
            StringBuilder maxTime = new StringBuilder();
            if (hours > 0) {
                if (String.valueOf(hours).length() == 1) {
                    maxTime.append("0").append(hours).append(":");
                } else {
                    maxTime.append(hours).append(":");
                }
            }
            if (String.valueOf(minutes).length() == 1) {
                maxTime.append("0").append(minutes).append(":");
            } else {
                maxTime.append(minutes).append(":");
            }
            if (String.valueOf(seconds).length() == 1) {
                maxTime.append("0").append(seconds);
            } else {
                maxTime.append(seconds);
            }
            // A callTime of 0 or 1 skips the subtraction and shows the parsed minutes.
            if (callTime > 1) {
                // Integer division truncates, so 119 seconds counts as 1 minute.
                int call_inSec = callTime / 60;
                // The elapsed minutes are subtracted from the parsed minutes, and only
                // when they do not exceed them. Example: maxDuration "00:45:00" with
                // callTime 600 gives 45 - 10 = 35, shown as "35Mins".
                // Otherwise the raw minutes are shown.
                if (call_inSec <= minutes) {
                    String[] split = maxTime.toString().split(":");
                    int newMaxTime = minutes - call_inSec;
                    String newMaxTimeStr;
                    if (String.valueOf(newMaxTime).length() == 1) {
                        newMaxTimeStr = "0" + newMaxTime + ":" + split[1];
                    } else {
                        newMaxTimeStr = newMaxTime + ":" + split[1];
                    }

                    binding.timeText.setText(newMaxTime + "Mins");
                } else {
                    binding.timeText.setText(minutes + "Mins");
                }
            } else {
                binding.timeText.setText(minutes + "Mins");
            }

        }
        // The dark text color is applied even when maxDuration is null or empty and the text was
        // left as it was.
        binding.timeText.setTextColor(Color.parseColor("#333333"));
    }

    /**
     * Only a non-empty wait time changes the view. It is parsed with the 24-hour pattern
     * "HH:mm:ss", and the hour is read from Calendar.HOUR_OF_DAY, so "12:05:30" shows "12h : 05m".
     * Seconds are dropped. On a parse failure or a null date, the raw string is shown.
     */
    private void setWaitTime() {
        // callInitDataResponse has to be set before this runs.
        if (callInitDataResponse.getWaitTime() != null && !callInitDataResponse.getWaitTime().isEmpty()) {
            try {
                // SimpleDateFormat is lenient by default, so an hour of 25 rolls into the next day
                // and shows as 01. Parsing and the Calendar both use the default time zone, so the
                // hour read back matches the text.
                Date date = new SimpleDateFormat("HH:mm:ss").parse(callInitDataResponse.getWaitTime());
                Calendar calendar = Calendar.getInstance();
                if (date != null) {
                    calendar.setTime(date);
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int minute = calendar.get(Calendar.MINUTE);
                    binding.timeText.setText(String.format("%02dh : %02dm", hour, minute));
                } else {
                    binding.timeText.setText(callInitDataResponse.getWaitTime());
                }
            } catch (Exception e) {
                binding.timeText.setText(callInitDataResponse.getWaitTime());
            }
            // The gray color is set both when the parse succeeded and when the raw string was
            // shown.
            binding.timeText.setTextColor(Color.parseColor("#808080"));

        }
    }

    /**
     * Converts "h:mm:ss" into whole minutes, e.g. "1:30:00" gives 90. An empty value, a null date
     * or a parse failure all show 60 minutes. The hour comes from Calendar.HOUR_OF_DAY, so "12:00:00"
     * gives 720.
     */
    private void setWalletMessage(String maxDuration, TextView txtView) {
        try {
            if (!TextUtils.isEmpty(maxDuration)) {
                // Lenient parsing carries minutes above 59 into the hour, so "0:75:00" still gives
                // 75. "24:00:00" rolls over to hour 0 of the next day and gives 0.
                Date date = new SimpleDateFormat("H:mm:ss").parse(maxDuration);
                if (date != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int minute = calendar.get(Calendar.MINUTE);
                    int totalMin = (hour * 60) + minute;
                    txtView.setText(String.format("You can consult for maximum %d mins", totalMin));
                } else {
                    txtView.setText("You can consult for maximum 60 mins");
                }
            } else {
                txtView.setText("You can consult for maximum 60 mins");
            }
        } catch (Exception e) {
            txtView.setText("You can consult for maximum 60 mins");
        }
    }

    /**
     * Returns the sheet so the call can be chained after newInstance().
     */
    public PriceDetailsBottomSheet setListener(PriceDetailBottomInterface listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Writes the flag into loginDetails before updating the label and icon, so the click handler's
     * online check sees the same state. It needs both loginDetails and the binding to be set.
     */
    public void setOnlineOffline(boolean isOnline) {
        loginDetails.setLiveShowConsultation(isOnline);
        if (isOnline) {
            binding.statusText.setText("Online");
            binding.statusIcon.setImageResource(2131231034);
        } else {
            binding.statusText.setText("Offline");
            binding.statusIcon.setImageResource(2131231104);
        }
    }

    /**
     * Re-renders with the stored response. The new elapsed time only shows where
     * setMaxDurationTime runs, which is case 122.
     */
    public void setTimeChange(int callTimeInSec) {
        this.callTime = callTimeInSec;
        setData(callInitDataResponse);
    }

    /**
     * The loginDetails argument and the passed response are stored, so setWaitTime and
     * setMaxDurationTime read the new response, and then setData refreshes the sheet.
     */
    public void setUpdatedData(LoginDetails loginDetails, CallInitDataResponse callInitDataResponse, int callTimeInSec) {
        this.loginDetails = loginDetails;
        this.callInitDataResponse = callInitDataResponse;
        this.callTime = callTimeInSec;
        setData(callInitDataResponse);
    }

    /**
     * Static forwarder to the private dismissSheet. The view is passed along and not used.
     */
    public static void dismissOnClick(PriceDetailsBottomSheet priceDetails, View view) {
        priceDetails.dismissSheet(view);
    }

    /**
     * Lets callers that hold a sheet run the private applyData with any response. The time rows
     * still read the stored callInitDataResponse.
     */
    public static void applySetData(PriceDetailsBottomSheet callData, CallInitDataResponse response) {
        callData.applyData(response);
    }

    /**
     * Static forwarder to checkIsLoggedIn, used by the click handler. It carries the same
     * requirement that loginDetails is set.
     */
    public static boolean isLoggedIn(PriceDetailsBottomSheet loginStatus) {
        return loginStatus.checkIsLoggedIn();
    }

    /**
     * The click handler overwrites this value on every logged-in click when a response is stored.
     */
    public static void setAstroPrice(PriceDetailsBottomSheet astrologerPrice, double v) {
        astrologerPrice.astroPrice = v;
    }

    public static double getAstroPrice(PriceDetailsBottomSheet astrologerPrice) {
        return astrologerPrice.astroPrice;
    }

    /**
     * These static accessors return private fields of the given sheet. The click handler's
     * anonymous class uses them instead of reading the fields directly.
     */
    public static PriceDetailBottomInterface getListener(PriceDetailsBottomSheet listener) {
        return listener.listener;
    }

    public static FirebaseAnalytics getFirebaseAnalytics(PriceDetailsBottomSheet openTimer) {
        return openTimer.mFirebaseAnalytics;
    }

    public static LoginDetails getLoginDetails(PriceDetailsBottomSheet loginDetails) {
        return loginDetails.loginDetails;
    }

    public static CallInitDataResponse getCallInitDataResponse(PriceDetailsBottomSheet pay) {
        return pay.callInitDataResponse;
    }

    /**
     * Adds the sheet through its own transaction committed with commitAllowingStateLoss instead of
     * calling super.show, so showing it after the host's state is saved does not throw. An
     * IllegalStateException from the transaction is reported to CrashReporter, and the sheet is
     * not shown.
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException exc) {
            CrashReporter.getInstance().recordException(exc);
        }
    }
}
