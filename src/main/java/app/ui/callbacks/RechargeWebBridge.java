/*
 * Receives calls from the recharge page's JavaScript and turns them into analytics events,
 * navigation and dialogs on the RechargeWallet activity it was built with. getPaymentResponse
 * stores the reported screen on the wallet and then, for "AstrologerList" or "Wallet", sends the
 * outcome to the FacebookSdkInitializer logger, the object from getFirebaseAnalytics, Adjust and
 * Instabug. It picks events by country, pack id, selected value and how many recharges the user
 * has made before. processPaymentResponse uses the same two strings, plus "Loyalty" and
 * "Cashback", to decide where the user goes next, and proceedToPaymentGateway flags the wallet as
 * being in checkout. showLoyaltyPopup moves to the main thread before building a dialog. Every
 * method reads or writes fields of the shared wallet.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.dialog.FreeFiveAstroProfileAfterRecharge;
import com.telvavia.phone.advice.dialoginterface.LoyaltyBonusDialog;
import com.telvavia.phone.advice.javaclass.RechargeWallet;
import com.telvavia.phone.advice.javaclass.UserLoyaltyStatusActivity;
import com.telvavia.phone.advice.userPassbook.ui.UserPassbookActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;
import app.core.InstabugFacade;
import reporting.CrashReporter;
import app.eventlog.FacebookSdkInitializer;
import app.preferences.AppPreferences;

import java.util.Currency;

/**
 * JavaScript bridge for recharge WebView
 */
public final class RechargeWebBridge {

    /**
     * Activity whose state (pack id, selected value, recharge count, tokens, routing fields) the
     * bridge methods read and whose navigation and dialogs they drive; set once by the
     * constructor.
     */
    public final RechargeWallet wallet;

    public RechargeWebBridge(RechargeWallet wallet) {
        this.wallet = wallet;
    }

    /**
     * Records the outcome of a payment reported by the page. A null or empty response returns at
     * once. Any other string is first stored with setReturnScreen, and only "AstrologerList"
     * (logged as a purchase success) and "Wallet" (logged as not purchased) trigger events; other
     * strings end after the store.
     */
    @JavascriptInterface
    public void getPaymentResponse(String response) {
        try {

            if (response == null || response.isEmpty()) return;
            // Stored before the switch, so the wallet keeps the reported screen even when the
            // string matches no case or a later event call throws.
            RechargeWallet.setReturnScreen(wallet, response);
            switch (response) {
                case "AstrologerList":
                    // Everything in this case shares one try. The inner try blocks below keep a
                    // failure in item-name or value-bucket tracking from stopping later events,
                    // but an exception anywhere else ends the remaining events and is recorded by
                    // the catch at the bottom of the case.
                    try {
                        // Each use of the logger here first calls activateApp with the wallet's
                        // application and then takes a fresh logger from newLogger; the same pair
                        // comes before every later logger call in this class.
                        FacebookSdkInitializer.activateApp(wallet.getApplication());
                        FacebookSdkInitializer eventLogger = FacebookSdkInitializer.newLogger(wallet);
                        eventLogger.logEvent("RECHARGE_WALLET_PURCHASED_SUCESS");
                        eventLogger.logEvent("fb_mobile_spent_credits");
                        // Sets the Paid_User property to the success value; the "Wallet" case sets
                        // the same property to the fail value.
                        RechargeWallet.getFirebaseAnalytics(wallet).setUserProperty("Paid_User", "Paid_SUCCESS");
                        InstabugFacade.logUserEvent("Paid_User");
                        // The primary-token Adjust event and the pack-suffixed analytics event
                        // need both a non-null recharge value and a non-empty primaryToken;
                        // otherwise both are skipped.
                        if (RechargeWallet.getRechargeValue(wallet) != null) {
                            if (wallet.primaryToken != null && !wallet.primaryToken.isEmpty()) {
                                AdjustEvent adjustEvent = new AdjustEvent(wallet.primaryToken);
                                adjustEvent.addCallbackParameter("userLoginId", AppPreferences.getUserLoginId(wallet));
                                Adjust.trackEvent(adjustEvent);


                                // The pack id is appended straight to the fixed prefix, so pack 7
                                // gives "Paid_SUCCESS_2827".
                                String eventName = "Paid_SUCCESS_282" + RechargeWallet.getRechargePackId(wallet);
                                Bundle b = new Bundle();
                                b.putString("userLoginId", AppPreferences.getUserLoginId(wallet));
                                RechargeWallet.logAnalyticsEvent(wallet, eventName, b);

                            }
                        }
                        try {

                            // Joins city, state, country and pack id into one string. Only the
                            // separator before the country has a space, so Pune, MH, IN and pack 7
                            // give "Pune,MH, IN,7"; a null part appears as "null".
                            String PREDEFINED_ITEM_NAME = AppPreferences.getCityName(wallet) + ","
                                    + AppPreferences.getStateName(wallet) + ", " + AppPreferences.getCountryShortName(wallet) + "," + RechargeWallet.getRechargePackId(wallet);

                            Bundle params = new Bundle();


                            params.putString("item_name", PREDEFINED_ITEM_NAME);

                            RechargeWallet.getFirebaseAnalytics(wallet).a(params, "User_Purchase_TrackingSucess");


                        } catch (Exception ex) {
                            // A failure here is only recorded, so the value-bucket and purchase
                            // events below still run.
                            CrashReporter.getInstance().recordException(ex);

                        }

                        try {

                            // Buckets the selected value: 0 skips these events, India compares
                            // against 500 and every other country against 30. So 499 in India
                            // gives the below-500 event and 500 the equal-or-above one, while 30
                            // elsewhere gives the equal-or-above-30 event. If getCountryShortName
                            // returns null, equalsIgnoreCase throws and the catch records it.
                            if (RechargeWallet.getValueSelected(wallet) != 0) {
                                if (AppPreferences.getCountryShortName(wallet).equalsIgnoreCase("IN")) {
                                    if (RechargeWallet.getValueSelected(wallet) < 500) {

                                        RechargeWallet.getFirebaseAnalytics(wallet).a(new Bundle(), "Pack_below_500_RS_Success");

                                    } else {

                                        RechargeWallet.getFirebaseAnalytics(wallet).a(new Bundle(), "Pack_Equal_Above_500_RS_Success");
                                    }
                                } else {
                                    if (RechargeWallet.getValueSelected(wallet) < 30) {

                                        RechargeWallet.getFirebaseAnalytics(wallet).a(new Bundle(), "Pack_below_30_USD_Success");

                                    } else {

                                        RechargeWallet.getFirebaseAnalytics(wallet).a(new Bundle(), "Pack_Equal_Above_30_USD_Success");
                                    }
                                }
                            }


                        } catch (Exception exception) {
                            CrashReporter.getInstance().recordException(exception);

                        }

                        // The rest of the success events, including the checkout events at the
                        // end, run only while AdviceUtils.purchaseEventsEnabled is true.
                        if (AdviceUtils.purchaseEventsEnabled) {
                            // Only a selected value of exactly 200 adds this event, named by
                            // appending getPaid200Point to the prefix.
                            if (RechargeWallet.getValueSelected(wallet) == 200) {
                                RechargeWallet.getFirebaseAnalytics(wallet).a(new Bundle(), "Recharge_200_count_" + RechargeWallet.getPaid200Point(wallet));
                            }
                            // A total recharge count of 0 marks the user as first-time paid and
                            // any other count as repeat paid. Packs 15 and 22 leave the
                            // Paid_User_Type property unchanged in both branches.
                            if (RechargeWallet.getTotalRechargeCount(wallet) == 0) {

                                if (RechargeWallet.getRechargePackId(wallet) == 15 || RechargeWallet.getRechargePackId(wallet) == 22) {
                                    //Do nothing
                                } else {

                                    RechargeWallet.getFirebaseAnalytics(wallet).setUserProperty("Paid_User_Type", "First_Time_Paid");

                                }
                            } else {
                                if (RechargeWallet.getRechargePackId(wallet) == 15 || RechargeWallet.getRechargePackId(wallet) == 22) {
                                    //Do nothing
                                } else {


                                    RechargeWallet.getFirebaseAnalytics(wallet).setUserProperty("Paid_User_Type", "Repeat_Paid");
                                }

                            }
                            Bundle bundle1 = new Bundle();
                            // The key of this entry is read from the user_loginId string resource,
                            // while the other bundles in this case use the literal "userLoginId".
                            bundle1.putString(wallet.getResources().getString(R.string.user_loginId), AppPreferences.getUserLoginId(wallet));
                            RechargeWallet.getFirebaseAnalytics(wallet).a(bundle1, "Purchased_Success");

                            // With any non-null country, one Adjust event and PURCHASED_SUCCESS
                            // are sent before the split by currency.
                            if (AppPreferences.getCountryShortName(wallet) != null) {
                                AdjustEvent adjustEvent = new AdjustEvent("njo1m6");
                                adjustEvent.addCallbackParameter("userLoginId", AppPreferences.getUserLoginId(wallet));
                                Adjust.trackEvent(adjustEvent);

                                Bundle b = new Bundle();
                                b.putString("userLoginId", AppPreferences.getUserLoginId(wallet));
                                RechargeWallet.logAnalyticsEvent(wallet, "PURCHASED_SUCCESS", b);
                            }

                            // Splits by country: "IN" in any case takes the INR branch and every
                            // other non-null country takes the USD branch. A null country skips
                            // both, including the marketing purchase call.
                            if (AppPreferences.getCountryShortName(wallet) != null) {
                                if (AppPreferences.getCountryShortName(wallet).equalsIgnoreCase("IN")) {
                                    AdjustEvent adjustEvent = new AdjustEvent("w7avjg");
                                    adjustEvent.addCallbackParameter("userLoginId", AppPreferences.getUserLoginId(wallet));
                                    Adjust.trackEvent(adjustEvent);

                                    // This bundle, holding only the login id, is passed to every
                                    // logAnalyticsEvent call in the INR branch below.
                                    Bundle b = new Bundle();
                                    b.putString("userLoginId", AppPreferences.getUserLoginId(wallet));
                                    RechargeWallet.logAnalyticsEvent(wallet, "PURCHASED_SUCCESS_INR", b);

                                    RechargeWallet.getFirebaseAnalytics(wallet).a(new Bundle(), "Purchased_INR");
                                    // Pack 15 gets its own success events across the logger, the
                                    // analytics object, Adjust and logAnalyticsEvent, and skips
                                    // logPurchase and the first-time or repeat events.
                                    if (RechargeWallet.getRechargePackId(wallet) == 15) {
                                        FacebookSdkInitializer.activateApp(wallet.getApplication());
                                        FacebookSdkInitializer.newLogger(wallet).logEvent("one_rupees_get_99_success");

                                        RechargeWallet.getFirebaseAnalytics(wallet).a(new Bundle(), "one_rupees_get_99_success");

                                        AdjustEvent adjustEvent1 = new AdjustEvent("wzega0");
                                        adjustEvent1.addCallbackParameter("userLoginId", AppPreferences.getUserLoginId(wallet));
                                        Adjust.trackEvent(adjustEvent1);

                                        RechargeWallet.logAnalyticsEvent(wallet, "ONE_RUPEES_GET_99_SUCCESS", b);
                                    } else {
                                        // logPurchase gets the selected value as it stands, with
                                        // true as its flag; the USD branch passes a converted
                                        // value with false.
                                        RechargeWallet.logPurchase(wallet, RechargeWallet.getValueSelected(wallet), true);
                                        // With no earlier recharges, first-time INR events go to
                                        // every logger and the UserType property becomes
                                        // FirstTimePaid.
                                        if (RechargeWallet.getTotalRechargeCount(wallet) == 0) {

                                            FacebookSdkInitializer.activateApp(wallet.getApplication());
                                            FacebookSdkInitializer inrLogger = FacebookSdkInitializer.newLogger(wallet);
                                            inrLogger.logEvent("First_Time_Paid_SUCCESS_INR");
                                            // The Facebook purchase uses the wallet's fixed amount in
                                            // INR, while logPurchase above takes the selected
                                            // value.
                                            inrLogger.logPurchase(wallet.getTolerance(), Currency.getInstance("INR"));
                                            inrLogger.logEvent("fb_mobile_initiated_checkout");
                                            AdjustEvent adjustEvent1 = new AdjustEvent("g843z8");
                                            adjustEvent1.addCallbackParameter("userLoginId", AppPreferences.getUserLoginId(wallet));
                                            Adjust.trackEvent(adjustEvent1);

                                            RechargeWallet.logAnalyticsEvent(wallet, "FIRST_TIME_PAID_SUCCESS_INR", b);


                                            // UserType is set to FirstTimePaid here and to
                                            // RepeatPaid in the repeat branch; it is kept apart
                                            // from the Paid_User_Type property set above.
                                            RechargeWallet.getFirebaseAnalytics(wallet).setUserProperty("UserType", "FirstTimePaid");
                                            Bundle bundle = new Bundle();
                                            // In this bundle the login id goes under item_id.
                                            bundle.putString("item_id", AppPreferences.getUserLoginId(wallet));

                                            RechargeWallet.getFirebaseAnalytics(wallet).a(bundle, "First_Time_Paid_SUCCESS_INR");

                                            // A second Adjust event is sent only when the wallet's
                                            // secondary token is non-empty. It is paired with an
                                            // analytics event whose name ends in the pack id, so
                                            // pack 7 gives "New_User_Purchase_Success_INR_7".
                                            if (RechargeWallet.getSecondaryToken(wallet) != null && !RechargeWallet.getSecondaryToken(wallet).isEmpty()) {

                                                AdjustEvent adjustEvent2 = new AdjustEvent(RechargeWallet.getSecondaryToken(wallet));
                                                adjustEvent2.addCallbackParameter("userLoginId", AppPreferences.getUserLoginId(wallet));
                                                Adjust.trackEvent(adjustEvent2);

                                                RechargeWallet.logAnalyticsEvent(wallet, "New_User_Purchase_Success_INR_" + RechargeWallet.getRechargePackId(wallet), b);


                                            }
                                        } else {

                                            // Repeat INR purchases log the same wallet amount to
                                            // the logger as first-time ones, but without the
                                            // first-time event name.
                                            FacebookSdkInitializer.activateApp(wallet.getApplication());
                                            FacebookSdkInitializer inrLogger = FacebookSdkInitializer.newLogger(wallet);
                                            inrLogger.logPurchase(wallet.getTolerance(), Currency.getInstance("INR"));
                                            inrLogger.logEvent("fb_mobile_initiated_checkout");

                                            RechargeWallet.getFirebaseAnalytics(wallet).setUserProperty("UserType", "RepeatPaid");

                                            AdjustEvent adjustEvent2 = new AdjustEvent("k8l00x");
                                            adjustEvent2.addCallbackParameter("userLoginId", AppPreferences.getUserLoginId(wallet));
                                            Adjust.trackEvent(adjustEvent2);

                                            RechargeWallet.logAnalyticsEvent(wallet, "REPEAT_PAID_INR", b);
                                            // Counts 1 and 2 get events named with the count, such
                                            // as "Repeat_Paid_INR_2". Every other count, including
                                            // 3, falls to the More_Than_3 events.
                                            if (RechargeWallet.getTotalRechargeCount(wallet) == 1 || RechargeWallet.getTotalRechargeCount(wallet) == 2) {

                                                FacebookSdkInitializer.activateApp(wallet.getApplication());
                                                FacebookSdkInitializer.newLogger(wallet).logEvent("Repeat_Paid_INR_" + RechargeWallet.getTotalRechargeCount(wallet));
                                                RechargeWallet.getFirebaseAnalytics(wallet).a(new Bundle(), "Repeat_Paid_INR_" + RechargeWallet.getTotalRechargeCount(wallet));

                                                // Here the Instabug event name has no count
                                                // appended; the USD branch appends it.
                                                InstabugFacade.logUserEvent("Repeat_Paid_INR_");
                                                // Count 1 and count 2 each use their own fixed
                                                // Adjust token and event name.
                                                if (RechargeWallet.getTotalRechargeCount(wallet) == 1) {
                                                    AdjustEvent adjustEvent3 = new AdjustEvent("w5482r");
                                                    adjustEvent3.addCallbackParameter("userLoginId", AppPreferences.getUserLoginId(wallet));
                                                    Adjust.trackEvent(adjustEvent3);
                                                    RechargeWallet.logAnalyticsEvent(wallet, "Repeat_Paid_INR_1", b);
                                                } else {

                                                    AdjustEvent adjustEvent3 = new AdjustEvent("gwdkvg");
                                                    adjustEvent3.addCallbackParameter("userLoginId", AppPreferences.getUserLoginId(wallet));
                                                    Adjust.trackEvent(adjustEvent3);
                                                    RechargeWallet.logAnalyticsEvent(wallet, "Repeat_Paid_INR_2", b);
                                                }

                                            } else {

                                                FacebookSdkInitializer.activateApp(wallet.getApplication());
                                                FacebookSdkInitializer.newLogger(wallet).logEvent("Repeat_Paid_INR_More_Than_3");
                                                RechargeWallet.getFirebaseAnalytics(wallet).a(new Bundle(), "Repeat_Paid_INR_More_Than_3");


                                                AdjustEvent adjustEvent3 = new AdjustEvent("5weh70");
                                                adjustEvent3.addCallbackParameter("userLoginId", AppPreferences.getUserLoginId(wallet));
                                                Adjust.trackEvent(adjustEvent3);
                                                RechargeWallet.logAnalyticsEvent(wallet, "Repeat_Paid_INR_More_Than_3", b);

                                            }
                                        }
                                    }
                                    // The marketing purchase is tracked only when
                                    // getEPassDirection is false, with "INR", true and the
                                    // selected value.
                                    if (!wallet.getEPassDirection()) {
                                        RechargeWallet.trackMarketingPurchase(wallet, "INR", true, RechargeWallet.getValueSelected(wallet));
                                    }
                                } else {
                                    // Any non-null country other than "IN" is handled as a USD
                                    // purchase.
                                    RechargeWallet.getFirebaseAnalytics(wallet).a(new Bundle(), "Purchased_USD");
                                    AdjustEvent adjustEvent = new AdjustEvent("dh7ci0");
                                    adjustEvent.addCallbackParameter("userLoginId", AppPreferences.getUserLoginId(wallet));
                                    Adjust.trackEvent(adjustEvent);

                                    Bundle b = new Bundle();
                                    b.putString("userLoginId", AppPreferences.getUserLoginId(wallet));
                                    RechargeWallet.logAnalyticsEvent(wallet, "PURCHASED_SUCCESS_USD", b);

                                    // Pack 22 gets its own success events and skips logPurchase
                                    // and the first-time or repeat events, as pack 15 does in the
                                    // INR branch.
                                    if (RechargeWallet.getRechargePackId(wallet) == 22) {
                                        FacebookSdkInitializer.activateApp(wallet.getApplication());
                                        FacebookSdkInitializer.newLogger(wallet).logEvent("one_USD_get_5_success");

                                        RechargeWallet.getFirebaseAnalytics(wallet).a(new Bundle(), "one_USD_get_5_success");

                                        AdjustEvent adjustEvent1 = new AdjustEvent("mg5ogc");
                                        adjustEvent1.addCallbackParameter("userLoginId", AppPreferences.getUserLoginId(wallet));
                                        Adjust.trackEvent(adjustEvent1);

                                        RechargeWallet.logAnalyticsEvent(wallet, "ONE_DOLLAR_GET_5_SUCCESS", b);
                                    } else {
                                        // The selected value is multiplied by
                                        // AdviceUtils.usdToInrRate, or by 75 when that rate is 0.
                                        // A value of 10 therefore logs 750 with a zero rate and
                                        // ten times the rate otherwise; false is passed as the
                                        // flag.
                                        RechargeWallet.logPurchase(wallet, (AdviceUtils.usdToInrRate == 0) ? RechargeWallet.getValueSelected(wallet) * 75 : RechargeWallet.getValueSelected(wallet) * AdviceUtils.usdToInrRate, false);
                                        // First-time USD purchases log no purchase amount to the
                                        // logger, unlike the INR branch, and add an Instabug
                                        // event.
                                        if (RechargeWallet.getTotalRechargeCount(wallet) == 0) {
                                            AdjustEvent adjustEvent1 = new AdjustEvent("2q1k29");
                                            adjustEvent1.addCallbackParameter("userLoginId", AppPreferences.getUserLoginId(wallet));
                                            Adjust.trackEvent(adjustEvent1);

                                            RechargeWallet.logAnalyticsEvent(wallet, "FIRST_TIME_PAID_SUCCESS_USD", b);


                                            FacebookSdkInitializer.activateApp(wallet.getApplication());
                                            FacebookSdkInitializer.newLogger(wallet).logEvent("First_Time_Paid_SUCCESS_Usd");

                                            //Firebase
                                            Bundle bundle = new Bundle();
                                            bundle.putString("item_id", AppPreferences.getUserLoginId(wallet));

                                            RechargeWallet.getFirebaseAnalytics(wallet).a(bundle, "First_Time_Paid_SUCCESS_Usd");
                                            InstabugFacade.logUserEvent("First_Time_Paid_SUCCESS_Usd");

                                            // As in the INR branch, a non-empty secondary token
                                            // adds an Adjust event and a pack-suffixed event such
                                            // as "New_User_Purchase_Success_USD_7".
                                            if (RechargeWallet.getSecondaryToken(wallet) != null && !RechargeWallet.getSecondaryToken(wallet).isEmpty()) {

                                                AdjustEvent adjustEvent2 = new AdjustEvent(RechargeWallet.getSecondaryToken(wallet));
                                                adjustEvent2.addCallbackParameter("userLoginId", AppPreferences.getUserLoginId(wallet));
                                                Adjust.trackEvent(adjustEvent2);

                                                RechargeWallet.logAnalyticsEvent(wallet, "New_User_Purchase_Success_USD_" + RechargeWallet.getRechargePackId(wallet), b);


                                            }
                                        } else {
                                            // Repeat USD purchases send the general repeat events
                                            // first, then the count-specific ones below.
                                            RechargeWallet.getFirebaseAnalytics(wallet).a(new Bundle(), "Repeat_Paid_Usd");
                                            InstabugFacade.logUserEvent("Repeat_Paid_Usd");

                                            AdjustEvent adjustEvent2 = new AdjustEvent("sz4ib1");
                                            adjustEvent2.addCallbackParameter("userLoginId", AppPreferences.getUserLoginId(wallet));
                                            Adjust.trackEvent(adjustEvent2);

                                            RechargeWallet.logAnalyticsEvent(wallet, "REPEAT_PAID_USD", b);

                                            // Counts 1 and 2 get count-named events across all
                                            // loggers, with the count also in the Instabug event.
                                            // All other counts get the More_Than_3 set.
                                            if (RechargeWallet.getTotalRechargeCount(wallet) == 1 || RechargeWallet.getTotalRechargeCount(wallet) == 2) {

                                                FacebookSdkInitializer.activateApp(wallet.getApplication());
                                                FacebookSdkInitializer.newLogger(wallet).logEvent("Repeat_Paid_USD_" + RechargeWallet.getTotalRechargeCount(wallet));
                                                RechargeWallet.getFirebaseAnalytics(wallet).a(new Bundle(), "Repeat_Paid_USD_" + RechargeWallet.getTotalRechargeCount(wallet));

                                                InstabugFacade.logUserEvent("Repeat_Paid_USD_" + RechargeWallet.getTotalRechargeCount(wallet));

                                                if (RechargeWallet.getTotalRechargeCount(wallet) == 1) {
                                                    AdjustEvent adjustEvent3 = new AdjustEvent("a78883");
                                                    adjustEvent3.addCallbackParameter("userLoginId", AppPreferences.getUserLoginId(wallet));
                                                    Adjust.trackEvent(adjustEvent3);
                                                    RechargeWallet.logAnalyticsEvent(wallet, "Repeat_Paid_USD_1", b);
                                                } else {

                                                    AdjustEvent adjustEvent3 = new AdjustEvent("lay2nc");
                                                    adjustEvent3.addCallbackParameter("userLoginId", AppPreferences.getUserLoginId(wallet));
                                                    Adjust.trackEvent(adjustEvent3);
                                                    RechargeWallet.logAnalyticsEvent(wallet, "Repeat_Paid_USD_2", b);
                                                }
                                            } else {

                                                FacebookSdkInitializer.activateApp(wallet.getApplication());
                                                FacebookSdkInitializer.newLogger(wallet).logEvent("Repeat_Paid_USD_More_Than_3");
                                                InstabugFacade.logUserEvent("Repeat_Paid_USD_More_Than_3");
                                                RechargeWallet.getFirebaseAnalytics(wallet).a(new Bundle(), "Repeat_Paid_USD_More_Than_3");

                                                AdjustEvent adjustEvent3 = new AdjustEvent("yssfj2");
                                                adjustEvent3.addCallbackParameter("userLoginId", AppPreferences.getUserLoginId(wallet));
                                                Adjust.trackEvent(adjustEvent3);
                                                RechargeWallet.logAnalyticsEvent(wallet, "REPEAT_PAID_USD_MORE_THAN_3", b);

                                            }
                                        }
                                    }

                                    // The marketing purchase is tracked only when
                                    // getEPassDirection is false, here with "USD", false and the
                                    // unconverted selected value.
                                    if (!wallet.getEPassDirection()) {
                                        RechargeWallet.trackMarketingPurchase(wallet, "USD", false, RechargeWallet.getValueSelected(wallet));
                                    }
                                }
                            }

                            // Checkout events go out for every success while purchase events are
                            // enabled, with the pack id as a string item_id and the selected value
                            // as a double. If getCountryShortName returns null, this call throws
                            // and the catch at the end of the case records it.
                            if (AppPreferences.getCountryShortName(wallet).equalsIgnoreCase("IN")) {
                                Bundle b = new Bundle();
                                b.putString("item_id", "" + RechargeWallet.getRechargePackId(wallet));
                                b.putString("currency", "INR");
                                b.putDouble("value", RechargeWallet.getValueSelected(wallet));
                                RechargeWallet.getFirebaseAnalytics(wallet).a(b, "BEGIN_CHECKOUT_IN");
                            } else {
                                Bundle b = new Bundle();
                                b.putString("item_id", "" + RechargeWallet.getRechargePackId(wallet));
                                b.putString("currency", "USD");
                                b.putDouble("value", RechargeWallet.getValueSelected(wallet));
                                RechargeWallet.getFirebaseAnalytics(wallet).a(b, "BEGIN_CHECKOUT_USD");

                                // Outside India a further event named "refund" is sent, with the
                                // pack id under PackName and the login id under the
                                // resource-defined key.
                                Bundle bundle = new Bundle();
                                bundle.putString("PackName", RechargeWallet.getRechargePackId(wallet) + "");
                                bundle.putString(wallet.getResources().getString(R.string.user_loginId), AppPreferences.getUserLoginId(wallet));
                                RechargeWallet.getFirebaseAnalytics(wallet).a(bundle, "refund");
                            }
                        }
                    } catch (Exception html) {
                        // Recording is wrapped in its own try, so a failure inside the crash
                        // reporter only prints a stack trace instead of reaching the outer catch.
                        try {
                            CrashReporter.getInstance().recordException(html);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }


                    }
                    break;

                // Handles the not-purchased outcome. It follows the success case with Fail event
                // names, but sends no Adjust or logAnalyticsEvent events and no purchase amounts.
                case "Wallet":
                    try {
                        FacebookSdkInitializer.activateApp(wallet.getApplication());
                        FacebookSdkInitializer.newLogger(wallet).logEvent("RECHARGE_WALLET_NOT_PURCHASED");
                        RechargeWallet.getFirebaseAnalytics(wallet).setUserProperty("Paid_User", "Paid_Fail");
                        // Packs 15 and 22 each add a pack-specific fail event; a pack id can match
                        // only one of them.
                        if (RechargeWallet.getRechargePackId(wallet) == 15) {
                            RechargeWallet.getFirebaseAnalytics(wallet).a(new Bundle(), "one_rupees_get_99_fail");
                        }
                        if (RechargeWallet.getRechargePackId(wallet) == 22) {
                            RechargeWallet.getFirebaseAnalytics(wallet).a(new Bundle(), "one_USD_get_5_fail");
                        }
                        try {

                            // Same item-name format as on success, such as "Pune,MH, IN,7", sent
                            // under the fail event name.
                            String PREDEFINED_ITEM_NAME = AppPreferences.getCityName(wallet) + ","
                                    + AppPreferences.getStateName(wallet) + ", " + AppPreferences.getCountryShortName(wallet) + "," + RechargeWallet.getRechargePackId(wallet);
                            Bundle params = new Bundle();

                            params.putString("item_name", PREDEFINED_ITEM_NAME);

                            RechargeWallet.getFirebaseAnalytics(wallet).a(params, "User_Purchase_TrackingFail");


                        } catch (Exception ex) {
                            CrashReporter.getInstance().recordException(ex);

                        }

                        try {

                            // Same buckets as on success: value 0 skips, India splits at 500 and
                            // other countries at 30.
                            if (RechargeWallet.getValueSelected(wallet) != 0) {
                                if (AppPreferences.getCountryShortName(wallet).equalsIgnoreCase("IN")) {
                                    if (RechargeWallet.getValueSelected(wallet) < 500) {

                                        RechargeWallet.getFirebaseAnalytics(wallet).a(new Bundle(), "Pack_below_500_RS_Fail");

                                    } else {

                                        RechargeWallet.getFirebaseAnalytics(wallet).a(new Bundle(), "Pack_Equal_Above_500_RS_Fail");
                                    }
                                } else {
                                    if (RechargeWallet.getValueSelected(wallet) < 30) {

                                        RechargeWallet.getFirebaseAnalytics(wallet).a(new Bundle(), "Pack_below_30_USD_Fail");

                                    } else {

                                        RechargeWallet.getFirebaseAnalytics(wallet).a(new Bundle(), "Pack_Equal_Above_30_USD_Fail");
                                    }
                                }
                            }


                        } catch (Exception exception) {
                            CrashReporter.getInstance().recordException(exception);


                        }

                        // With purchase events enabled, a known country adds an INR or USD fail
                        // event, and Purchased_Fail is sent even when the country is null.
                        if (AdviceUtils.purchaseEventsEnabled) {

                            if (AppPreferences.getCountryShortName(wallet) != null) {
                                if (AppPreferences.getCountryShortName(wallet).equalsIgnoreCase("IN")) {
                                    RechargeWallet.getFirebaseAnalytics(wallet).a(new Bundle(), "PurchasedFail_INR");
                                } else {
                                    RechargeWallet.getFirebaseAnalytics(wallet).a(new Bundle(), "PurchasedFail_USD");
                                }
                            }
                            RechargeWallet.getFirebaseAnalytics(wallet).a(new Bundle(), "Purchased_Fail");
                        }
                    } catch (Exception ex) {
                        // If recording throws, the inner catch passes that exception to the crash
                        // reporter once more.
                        try {
                            CrashReporter.getInstance().recordException(ex);
                        } catch (Exception exception) {
                            CrashReporter.getInstance().recordException(exception);
                        }
                    }
                    break;
            }
        } catch (Exception exception) {
            // Catches anything the cases let through, such as a failure in setReturnScreen, so
            // nothing is thrown out of the method.
            exception.printStackTrace();
        }
    }

    /**
     * Called by the page when the user moves on to payment. It sets the wallet's checkoutFlow flag
     * and then logs WebView_Proceed_To_Check with the wallet's firebaseAnalytics field.
     */
    @JavascriptInterface
    public void proceedToPaymentGateway() {
        wallet.checkoutFlow = true;

        SharedHelpers.logEvent(wallet.firebaseAnalytics, "WebView_Proceed_To_Check");
    }


    /**
     * Decides where the user goes after the page reports a result; unlike getPaymentResponse it
     * logs nothing and does not store the response. Null, empty and unrecognised strings do
     * nothing, and each case prints its own failures instead of rethrowing them.
     */
    @JavascriptInterface
    public void processPaymentResponse(final String response) {
        try {
            if (response != null && !response.isEmpty()) {
                switch (response) {
                    case "AstrologerList":
                        try {
                            // Routing for "AstrologerList": type "AstroProfile" with a non-null,
                            // non-zero astrologerLoginId opens that profile, and type
                            // "Astrologerslist" with a non-null categoryName opens that category.
                            // Every other combination, including a null type, falls back to
                            // callAstroList. Both type checks ignore case.
                            if (wallet.type != null) {
                                if (wallet.type.equalsIgnoreCase("AstroProfile")) {
                                    // The null check comes first because the comparison with 0
                                    // unboxes astrologerLoginId.
                                    if (wallet.astrologerLoginId != null && wallet.astrologerLoginId != 0)
                                        wallet.callAstroProfile(wallet.astrologerLoginId);
                                    else
                                        wallet.callAstroList();
                                } else if (wallet.type.equalsIgnoreCase("Astrologerslist")) {
                                    if (wallet.categoryName != null)
                                        wallet.callAstroListCategoury(wallet.categoryName);
                                    else {
                                        wallet.callAstroList();
                                    }
                                } else {
                                    wallet.callAstroList();
                                }

                            } else {
                                wallet.callAstroList();
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        break;

                    case "Wallet":

                        try {
                            // For a live stream, the wallet returns RESULT_CANCELED with the
                            // logged-in user name and liveStreamId as extras before closing;
                            // otherwise it closes without setting a result here.
                            if (wallet.isLiveStream) {
                                String userName = AppPreferences.getLoggedInUserName(wallet);
                                Intent returnInt = new Intent();
                                returnInt.putExtra("userName", userName);
                                returnInt.putExtra("liveStreamId", wallet.liveStreamId);
                                wallet.setResult(Activity.RESULT_CANCELED, returnInt);
                            }
                            wallet.finish();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;

                    case "Loyalty":

                        try {
                            // Opens the loyalty status screen on top of the wallet; this case does
                            // not finish the wallet.
                            Intent myIntent = new Intent(wallet.getBaseContext(), UserLoyaltyStatusActivity.class);
                            wallet.startActivity(myIntent);

                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }

                        break;


                    case "Cashback":

                        try {
                            Intent intent = new Intent(wallet.getBaseContext(), UserPassbookActivity.class);
                            // all previous activities will clear when the passbook opens
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with
                            // FLAG_ACTIVITY_NEW_TASK, which is added next.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("RechargeScreen", true);
                            wallet.startActivity(intent);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }


                        break;
                }

            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Shows a dialog after a recharge: the free-five dialog when wallet.freeFive is set, otherwise
     * the loyalty bonus dialog.
     */
    @JavascriptInterface
    public void showLoyaltyPopup(String bonusAmount) {
        // The page calls in on the WebView's own thread; the dialogs are built and shown on the main thread
        wallet.runOnUiThread(() -> {
            // A new free-five dialog is built on every call and stored on the wallet, but shown
            // only while the activity is neither finishing nor destroyed.
            if (wallet.freeFive) {
                wallet.freeFiveDialog = new FreeFiveAstroProfileAfterRecharge(wallet, wallet.astrologerName, wallet);
                if (!wallet.isFinishing() && !wallet.isDestroyed()) {
                    wallet.freeFiveDialog.show();
                }
            } else {
                // The bonus dialog is skipped for live streams, when the current pack is the
                // nriRechargePackId pack, and when the page passes no bonus amount.
                if (!wallet.isLiveStream && wallet.rechargePackId != wallet.nriRechargePackId) {
                    if (bonusAmount != null) {
                        // Built only once and then reused, so a later call shows the first dialog
                        // again and its new bonusAmount is not applied.
                        if (wallet.dialog == null) {
                            wallet.dialog = new LoyaltyBonusDialog(wallet, bonusAmount, "Check Now", wallet);
                        }
                        wallet.dialog.show();
                    }
                }
            }
        });
    }


}
