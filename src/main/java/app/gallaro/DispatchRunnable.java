/*
 * Holds one deferred call as an opcode, a target and an argument, and on run() switches on the
 * opcode to cast both objects to the types that case expects and act on them. Opcodes 0 to 28 each
 * pick a case, and any other value falls to the default KaranaFragment case. Some cases start
 * astrologer profile screens or fill dosha result views, and others forward to static helpers on
 * fragments, activities, dialogs and bottom sheets. Cases 6 and 7 complete a TaskCompletionSource
 * from a Firebase Messaging call. The three fields are final and set once, so an instance performs
 * the same call each time it runs.
 */
package app.gallaro;

import android.view.View;
import app.binding.QueueJoinDialog;
import app.binding.EPassPaymentDetailsBinding;
import app.binding.IconTextBinding;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.dispatch.IntentReceiver;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.k;
import app.misc.OwnerBoundStep;
import com.instabug.bug.HtmlText;
import com.instabug.bug.SharedHelpers;
import com.instabug.chat.ChatPlugin;
import com.instabug.survey.SurveyPlugin;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.adapters.ItemBindingViewHolder;
import com.telvavia.phone.advice.adapters.BindingViewHolder;
import com.telvavia.phone.advice.adapters.ChatMessageAdapter;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;
import com.telvavia.phone.advice.astrologerlist.Astrologerslist;
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.fragment.FreeFiveAstrologerListFragment;
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;
import com.telvavia.phone.advice.beans.countryBean;
import com.telvavia.phone.advice.epass.activity.EPassPaymentDetailsActivity;
import com.telvavia.phone.advice.epass.activity.PaymentCallbackAdapter;
import com.telvavia.phone.advice.epass.dialog.MultiQueueEPassJoinQueueBottomSheet;
import com.telvavia.phone.advice.expressqueue.MyWalletExpressDealNri;
import com.telvavia.phone.advice.javaclass.AstroProfile;
import com.telvavia.phone.advice.calrolix.apicall.dosha.pitradosha.pitradoshadatabean.PitraDoshaMainData;
import com.telvavia.phone.advice.calrolix.apicall.dosha.sadesathidosha.sadesatidatabean.SadesatiDataBean;
import com.telvavia.phone.advice.liveShow.bottomSheet.PriceDetailsBottomSheet;
import com.telvavia.phone.advice.liveShow.dialogs.DialogLiveShowAccept;
import com.telvavia.phone.advice.liveShow.model.callInitResponse.CallInitDataResponse;
import com.telvavia.phone.advice.multiQueue.QueueStatusPusherResponse;
import com.telvavia.phone.advice.numerology.ui.activity.NumerologyBirthPathScreen;
import com.telvavia.phone.advice.panchang.fragments.ChoghadiyaFragment;
import com.telvavia.phone.advice.panchang.fragments.KaranaFragment;
import com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.virtualoderbean.VirtualOrderData;
import app.message.BaseMessage2;

import java.util.HashMap;
import java.util.List;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Runs one of several deferred actions, chosen by opcode, on a target with one argument. */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the case in run(). The constructor does not check it against the other two fields,
     * so a caller must pair it with a target and argument of the types that case casts to, or
     * run() throws ClassCastException.
     */
    public final int opcode;
    /**
     * Receiver of the action. Its expected type depends on the opcode: a fragment for 0 to 4, a
     * FirebaseMessaging instance for 6, a Context for 8, a ChatPlugin for 9.
     */
    public final Object target;
    /**
     * Single input for the action, such as a Mainlist row, a dosha data bean, an Intent, a
     * TaskCompletionSource, a RecyclerView, an Integer or a String.
     */
    public final Object argument;

    /**
     * Stores the three values as given. Nothing is checked or performed until run() is called.
     */
    public DispatchRunnable(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Copies the fields into locals so each case reads them once and casts its own typed
        // variables from them.
        Object argument = this.argument;
        Object target = this.target;
        switch(opcode) {
            case 0:
                // Case 0 opens an astrologer profile from the GallaroDosha screen. The Mainlist
                // row supplies the login id, and the Notification extra is false, so the launch is
                // not marked as coming from a notification.
                GallaroDoshaFragment gallaroFragment = ((GallaroDoshaFragment) target);
                Mainlist astroList = ((Mainlist) argument);
                // The result is not used. The call throws NullPointerException on a null fragment
                // before any intent is built.
                gallaroFragment.getClass();
                Intent intent = new Intent(gallaroFragment.getActivity(), AstroProfile.class);
                intent.putExtra("AstrologerLoginId", astroList.getAstrologerLoginId());
                intent.putExtra("Notification", false);
                // Cases 0, 2 and 3 build the same intent and differ only in this tag:
                // GallaroDosha, PitraDosha or SadesatiDosha.
                intent.putExtra("screenTagCameFrom", "GallaroDosha");
                gallaroFragment.startActivity(intent);
                return;
            case 1:
                // Case 1 fills the PitraDosha result views from a PitraDoshaMainData bean.
                // statusText is made visible in both branches.
                PitraDoshaFragment pitraFragment = ((PitraDoshaFragment) target);
                pitraFragment.getClass();
                PitraDoshaMainData data = ((PitraDoshaMainData) argument);
                // The present branch shows the yes string, logs an analytics event and passes -1
                // to applyStatusColors. The absent branch shows the no string, logs nothing and
                // passes 1.
                if (data.getIsPitriDoshaPresent()) {
                    ((TextView) pitraFragment.binding.statusText).setVisibility(View.VISIBLE);
                    ((TextView) pitraFragment.binding.statusText).setText(pitraFragment.getResources().getString(R.string.yes));
                    // Logged with an empty Bundle, once for each run of this case in which the
                    // dosha is present.
                    pitraFragment.analytics.logEvent(new Bundle(), "PitraDosh_Present");
                    if (data.getConclusion() != null) {
                        ((TextView) pitraFragment.binding.conclusionText).setVisibility(View.VISIBLE);
                        // From API 24 the text goes through HtmlText.fromHtml. Older releases use the
                        // single-argument Html.fromHtml, which exists on every level.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            ((TextView) pitraFragment.binding.conclusionText).setText(HtmlText.fromHtml(data.getConclusion()));
                        } else {
                            ((TextView) pitraFragment.binding.conclusionText).setText(Html.fromHtml(data.getConclusion()));
                        }
                        // Nested under the conclusion check, so the description is written only
                        // when a conclusion also exists.
                        if (data.getWhatIsPitriDosha() != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                ((TextView) pitraFragment.binding.descriptionText).setText(HtmlText.fromHtml(data.getWhatIsPitriDosha()));
                            } else {
                                ((TextView) pitraFragment.binding.descriptionText).setText(Html.fromHtml(data.getWhatIsPitriDosha()));
                            }
                        }
                    }
                    // Matched rules replace the conclusion text set above. They are joined one per
                    // line, each trimmed, with nulls skipped. For example [" a ", null, "b"] gives
                    // "a<br>b<br>".
                    if (data.getRulesMatched() != null) {
                        // Collects the matched rules as HTML lines. Each entry is followed by its
                        // own <br>, so the result always ends with one when it is not empty.
                        StringBuilder builder = new StringBuilder();
                        ((TextView) pitraFragment.binding.conclusionText).setVisibility(View.VISIBLE);
                        // Entries are visited in list order. A non-null but empty list leaves the
                        // builder empty, yet conclusionText has already been made visible above.
                        for (String value : data.getRulesMatched()) {
                            if (value != null) {
                                builder.append(value.trim());
                                builder.append("<br>");
                            }
                        }

                        // Only a non-empty join overwrites the conclusion, so a list of nulls
                        // keeps the earlier conclusion text. A whitespace-only entry is trimmed to
                        // empty but still appends <br>. For example, ["  "] gives "<br>", which is
                        // not empty and replaces the conclusion.
                        if (!builder.toString().isEmpty()) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                ((TextView) pitraFragment.binding.conclusionText).setText(HtmlText.fromHtml(builder.toString()));
                            } else {
                                ((TextView) pitraFragment.binding.conclusionText).setText(Html.fromHtml(builder.toString()));
                            }
                        }
                    }
                    // Runs after every present-branch update, whether or not any conclusion or
                    // rule text was set.
                    pitraFragment.applyStatusColors(-1);
                } else {
                    ((TextView) pitraFragment.binding.statusText).setVisibility(View.VISIBLE);
                    ((TextView) pitraFragment.binding.statusText).setText(pitraFragment.getResources().getString(R.string.no));
                    // In the absent branch the description is written whenever a conclusion
                    // exists and the description itself is non-null.
                    if (data.getConclusion() != null) {
                        ((TextView) pitraFragment.binding.conclusionText).setVisibility(View.VISIBLE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            ((TextView) pitraFragment.binding.conclusionText).setText(HtmlText.fromHtml(data.getConclusion()));
                        } else {
                            ((TextView) pitraFragment.binding.conclusionText).setText(Html.fromHtml(data.getConclusion()));
                        }
                        if (data.getWhatIsPitriDosha() != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                ((TextView) pitraFragment.binding.descriptionText).setText(HtmlText.fromHtml(data.getWhatIsPitriDosha()));
                            } else {
                                ((TextView) pitraFragment.binding.descriptionText).setText(Html.fromHtml(data.getWhatIsPitriDosha()));
                            }
                        }
                    }
                    pitraFragment.applyStatusColors(1);
                }
                return;
            case 2:
                // Case 2 is the profile launch from the PitraDosha screen. It mirrors case 0,
                // including the null check through getClass().
                PitraDoshaFragment pitraProfileFragment = ((PitraDoshaFragment) target);
                Mainlist astroList2 = ((Mainlist) argument);
                pitraProfileFragment.getClass();
                Intent intent2 = new Intent(pitraProfileFragment.getActivity(), AstroProfile.class);
                intent2.putExtra("AstrologerLoginId", astroList2.getAstrologerLoginId());
                intent2.putExtra("Notification", false);
                intent2.putExtra("screenTagCameFrom", "PitraDosha");
                pitraProfileFragment.startActivity(intent2);
                return;
            case 3:
                // Case 3 is the same profile launch, tagged as coming from the Sadesati screen.
                SadesatiFragment sadesatiProfileFragment = ((SadesatiFragment) target);
                Mainlist list = ((Mainlist) argument);
                sadesatiProfileFragment.getClass();
                Intent intent3 = new Intent(sadesatiProfileFragment.getActivity(), AstroProfile.class);
                intent3.putExtra("AstrologerLoginId", list.getAstrologerLoginId());
                intent3.putExtra("Notification", false);
                intent3.putExtra("screenTagCameFrom", "SadesatiDosha");
                sadesatiProfileFragment.startActivity(intent3);
                return;
            case 4:
                // Case 4 fills the Sadesati views from a SadesatiDataBean. Both branches write the
                // same views, and each text field is skipped when its getter returns null.
                // undergoingText is set first in the true branch and after moonSign in the false
                // one.
                SadesatiFragment sadesatiFragment = ((SadesatiFragment) target);
                sadesatiFragment.getClass();
                SadesatiDataBean mainData = ((SadesatiDataBean) argument);
                // The true branch also passes -1 to applyStatusColors before the shared call after
                // the if/else.
                if (mainData.getSadhesatiStatus()) {
                    if (mainData.getIsUndergoingSadhesati() != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            ((TextView) sadesatiFragment.binding.undergoingText).setText(HtmlText.fromHtml(mainData.getIsUndergoingSadhesati()));
                        } else {
                            // Before API 24 this uses the single-argument Html.fromHtml, matching
                            // the version split used for every HTML field in this class.
                            sadesatiFragment.binding.undergoingText.setText(Html.fromHtml(mainData.getIsUndergoingSadhesati()));
                        }
                    }

                    // retrogradeText is always set to yes or no. The analytics event named
                    // SadheSatiDosh_Present is logged only when Saturn is retrograde, and this
                    // holds in either branch.
                    if (mainData.getIsSaturnRetrograde()) {
                        ((TextView) sadesatiFragment.binding.retrogradeText).setText(sadesatiFragment.getResources().getString(R.string.yes));
                        SharedHelpers.logEvent(sadesatiFragment.firebaseAnalytics, "SadheSatiDosh_Present");
                    } else {
                        sadesatiFragment.binding.retrogradeText.setText(sadesatiFragment.getResources().getString(R.string.no));
                    }
                    // Plain strings such as the Saturn sign, consideration date and moon sign are
                    // set as they are. Only the undergoing and description texts go through HTML
                    // parsing.
                    if (mainData.getSaturnSign() != null) {
                        sadesatiFragment.binding.saturnSignText.setText(mainData.getSaturnSign());
                    }
                    if (mainData.getConsiderationDate() != null) {
                        sadesatiFragment.binding.considerationDateText.setText(mainData.getConsiderationDate());
                    }
                    if (mainData.getMoonSign() != null) {
                        sadesatiFragment.binding.moonSignText.setText(mainData.getMoonSign());
                    }
                    if (mainData.getWhatIsSadhesati() != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            ((TextView) sadesatiFragment.binding.descriptionText).setText(HtmlText.fromHtml(mainData.getWhatIsSadhesati()));
                        } else {
                            sadesatiFragment.binding.descriptionText.setText(Html.fromHtml(mainData.getWhatIsSadhesati()));
                        }
                    }
                    sadesatiFragment.applyStatusColors(-1);
                } else {
                    // The false branch repeats the retrograde handling of the true branch, so the
                    // event can be logged even when the status getter returns false.
                    if (mainData.getIsSaturnRetrograde()) {
                        ((TextView) sadesatiFragment.binding.retrogradeText).setText(sadesatiFragment.getResources().getString(R.string.yes));
                        SharedHelpers.logEvent(sadesatiFragment.firebaseAnalytics, "SadheSatiDosh_Present");
                    } else {
                        sadesatiFragment.binding.retrogradeText.setText(sadesatiFragment.getResources().getString(R.string.no));
                    }
                    if (mainData.getSaturnSign() != null) {
                        sadesatiFragment.binding.saturnSignText.setText(mainData.getSaturnSign());
                    }
                    if (mainData.getConsiderationDate() != null) {
                        sadesatiFragment.binding.considerationDateText.setText(mainData.getConsiderationDate());
                    }
                    if (mainData.getMoonSign() != null) {
                        sadesatiFragment.binding.moonSignText.setText(mainData.getMoonSign());
                    }
                    if (mainData.getIsUndergoingSadhesati() != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            ((TextView) sadesatiFragment.binding.undergoingText).setText(HtmlText.fromHtml(mainData.getIsUndergoingSadhesati()));
                        } else {
                            sadesatiFragment.binding.undergoingText.setText(Html.fromHtml(mainData.getIsUndergoingSadhesati()));
                        }
                    }
                    if (mainData.getWhatIsSadhesati() != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            ((TextView) sadesatiFragment.binding.descriptionText).setText(HtmlText.fromHtml(mainData.getWhatIsSadhesati()));
                        } else {
                            sadesatiFragment.binding.descriptionText.setText(Html.fromHtml(mainData.getWhatIsSadhesati()));
                        }
                    }
                }
                sadesatiFragment.applyStatusColors(1);
                return;
            // Case 5 hands the Intent straight to the receiver's handleIntent.
            case 5:
                ((IntentReceiver) target).handleIntent(((android.content.Intent) argument));
                return;
            case 6:
                // Case 6 completes the task passed in as the argument. Whoever holds
                // taskCompletionSource.getTask() is notified with either the value or the failure.
                TaskCompletionSource taskCompletionSource = ((TaskCompletionSource) argument);
                OwnerBoundStep messageParser = (OwnerBoundStep) FirebaseMessaging.k;
                FirebaseMessaging firebaseMessaging = ((FirebaseMessaging) target);
                // Throws NullPointerException on a null target. Because this runs before the try
                // block, that exception is not routed to the task and leaves run().
                firebaseMessaging.getClass();
                try {
                    // The result of a() goes to setResult, and any exception from it to setException,
                    // so nothing thrown escapes run().
                    taskCompletionSource.setResult(firebaseMessaging.a());
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                }

                return;
            case 7:
                // Case 7 follows the same pattern as case 6, using b() on the target. A
                // TaskCompletionSource can be completed only once, so the source must not also be
                // completed by another runnable.
                TaskCompletionSource taskCompletionSource2 = ((TaskCompletionSource) argument);
                k k = ((k) target);
                // As in case 6, a null target fails here, outside the try block, and the task is
                // left incomplete.
                k.getClass();
                try {
                    taskCompletionSource2.setResult(k.b());
                } catch (Exception e2) {
                    taskCompletionSource2.setException(e2);
                }
                return;
            case 8:
                // Cases 8 to 10 forward to static helpers on the Instabug ChatPlugin and
                // SurveyPlugin. Case 8 takes the Context as target and a List as argument, while
                // cases 9 and 10 take the plugin as target and the Context as argument.
                ChatPlugin.c(((Context) target), ((List) argument));
                return;
            case 9:
                ChatPlugin.d(((ChatPlugin) target), ((Context) argument));
                return;
            case 10:
                SurveyPlugin.c(((SurveyPlugin) target), ((Context) argument));
                return;
            case 11:
                // Cases 11 and 12 both call removeRechargeMessages on the view holder's adapter
                // with the message text. Case 11 passes the adapter's extensionPositions map and
                // case 12 its rechargePositions map, so each opcode must match the holder kind it
                // was built for.
                ItemBindingViewHolder top = ((ItemBindingViewHolder) target);
                BaseMessage2 rechargeMessage = ((BaseMessage2) argument);
                ChatMessageAdapter parent = top.adapter;
                HashMap positions = parent.extensionPositions;
                // getMessage() is read at run time, not when the runnable was created, so later
                // changes to the message object are what reach the adapter.
                String messageString = rechargeMessage.getMessage();
                parent.removeRechargeMessages(messageString, positions);
                return;
            case 12:
                BindingViewHolder top2 = ((BindingViewHolder) target);
                BaseMessage2 message2 = ((BaseMessage2) argument);
                ChatMessageAdapter parent2 = top2.adapter;
                HashMap positions2 = parent2.rechargePositions;
                String messageString2 = message2.getMessage();
                parent2.removeRechargeMessages(messageString2, positions2);
                return;
            case 13:
                Astrologerslist astrologersList = ((Astrologerslist) target);
                // Cases 13 to 17 each forward the cast target and argument to one static method on
                // Astrologerslist, and the opcode alone decides which method runs.
                Astrologerslist.onClickCountryCodeAt(astrologersList, (countryBean) argument);
                return;
            case 14:
                Astrologerslist astrologersList2 = ((Astrologerslist) target);
                Astrologerslist.callPerformClickAdapter(astrologersList2, ((RecyclerView) argument));
                return;
            case 15:
                Astrologerslist astrologersList3 = ((Astrologerslist) target);
                Astrologerslist.callSetQueuePusherLogic(astrologersList3, (QueueStatusPusherResponse) argument);
                return;
            case 16:
                Astrologerslist astrologersList4 = ((Astrologerslist) target);
                Astrologerslist.callSearchAstroName(astrologersList4, (FilterFieldsForAstroList) argument);
                return;
            case 17:
                Astrologerslist astrologersList5 = ((Astrologerslist) target);
                Astrologerslist.handleActivityResult(astrologersList5, (IconTextBinding) argument);
                return;
            case 18:
                FreeFiveAstrologerListFragment freeFiveFragment = ((FreeFiveAstrologerListFragment) target);
                // Cases 18 to 20 do the same for FreeFiveAstrologerListFragment. Its queue, click
                // and country helpers map to the opcodes in a different order than cases 13 to 15.
                FreeFiveAstrologerListFragment.invokeQueueStatusPusherLogic(freeFiveFragment, (QueueStatusPusherResponse) argument);
                return;
            case 19:
                FreeFiveAstrologerListFragment freeFiveFragment2 = ((FreeFiveAstrologerListFragment) target);
                FreeFiveAstrologerListFragment.invokePerformClickAdapter(freeFiveFragment2, ((RecyclerView) argument));
                return;
            case 20:
                FreeFiveAstrologerListFragment freeFiveFragment3 = ((FreeFiveAstrologerListFragment) target);
                FreeFiveAstrologerListFragment.applyCountryCode(freeFiveFragment3, (countryBean) argument);
                return;
            case 21:
                EPassPaymentDetailsActivity ePassActivity = ((EPassPaymentDetailsActivity) target);
                EPassPaymentDetailsBinding binding = ((EPassPaymentDetailsBinding) argument);
                // The binding travels with the activity, so the helper acts on the exact binding
                // captured when this runnable was created.
                PaymentCallbackAdapter.hideLoaderOnUiThread(ePassActivity, binding);
                return;

            case 22:
                QueueJoinDialog queueJoinDialog = ((QueueJoinDialog) target);
                // A cast of null to Integer succeeds, so a null count reaches updateBuyEpassText
                // unchanged.
                Integer num = ((Integer) argument);
                MultiQueueEPassJoinQueueBottomSheet.updateBuyEpassText(queueJoinDialog, num);
                return;
            case 23:
                MyWalletExpressDealNri myWalletExpressDealNri = ((MyWalletExpressDealNri) target);
                VirtualOrderData virtualOrderData = ((VirtualOrderData) argument);
                MyWalletExpressDealNri.handleVirtualOrderSuccess(myWalletExpressDealNri, virtualOrderData);
                return;
            case 24:
                PriceDetailsBottomSheet priceDetailsBottomSheet = ((PriceDetailsBottomSheet) target);
                CallInitDataResponse resp = ((CallInitDataResponse) argument);
                // Passes the call init response to the bottom sheet's static setter together with
                // the sheet that should display it.
                PriceDetailsBottomSheet.applySetData(priceDetailsBottomSheet, resp);
                return;
            case 25:
                DialogLiveShowAccept dialogLiveShowAccept = ((DialogLiveShowAccept) target);
                TextView textView = ((TextView) argument);
                // The TextView to update is supplied by the caller rather than looked up here, so
                // the same dialog can drive whichever view was captured.
                DialogLiveShowAccept.onTimerTick(dialogLiveShowAccept, textView);
                return;
            case 26:
                NumerologyBirthPathScreen birthPathScreen = ((NumerologyBirthPathScreen) target);
                // Cases 26, 27 and the default all take a Mainlist row, like cases 0, 2 and 3, and
                // hand it to the screen's own helper instead of building the intent here.
                NumerologyBirthPathScreen.openAstrologerProfile(birthPathScreen, ((Mainlist) argument));
                return;
            case 27:
                ChoghadiyaFragment createAstrologerList = ((ChoghadiyaFragment) target);
                ChoghadiyaFragment.onAstrologerSelected(createAstrologerList, ((Mainlist) argument));
                return;
            case 28:
                ChoghadiyaFragment createAstrologerList2 = ((ChoghadiyaFragment) target);
                // Case 28 is the only case whose argument is a String. It goes to
                // onManualLocationSet.
                ChoghadiyaFragment.onManualLocationSet(createAstrologerList2, ((String) argument));
                return;
            // Any opcode not listed, including 29 and above or a negative one, lands here. A wrong
            // opcode therefore fails with ClassCastException unless its target happens to be a
            // KaranaFragment and its argument a Mainlist.
            default:
                KaranaFragment karanaFragment = ((KaranaFragment) target);
                Mainlist mainlist = ((Mainlist) argument);
                KaranaFragment.handleAstrologerClick(karanaFragment, mainlist);
                return;
        }
    }
}
