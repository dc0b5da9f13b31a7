/*
 * Adapts two-argument Kotlin callbacks from the profile screen, with actionId telling what the two
 * arguments are. Action 0 receives an Integer result code and an Intent, action 1 a String and a
 * Boolean from the rating popup, and any other value a VirtualGift and a RechargePackDetails. Each
 * branch acts on the AstroProfile it was built with and returns null.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.text.TextUtils;

import com.telvavia.phone.advice.epass.viewmodel.EPassViewModels;
import com.telvavia.phone.advice.javaclass.AstroProfile;
import com.telvavia.phone.advice.liveShow.model.VirtualGift;
import com.telvavia.phone.advice.main.model.RechargePackDetails;
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean.CreateUserRechargeOrder;
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean.JusPayTranMainRequest;

import in.juspay.services.HyperServices;

import java.util.HashMap;

import kotlin.jvm.functions.Function2;

import consult.ConsultType;
import app.astro.login.AstroLoginLauncher;

/**
 * The casts in invoke rely on actionId matching the caller's argument types; a mismatch throws
 * ClassCastException.
 */
public final class AstroProfileDialogCallback implements Function2 {
    public final int actionId;
    public final AstroProfile profile;



    public AstroProfileDialogCallback(AstroProfile profile, int actionId) {
         this.actionId = actionId;
         this.profile = profile;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        AstroProfile astroProfile = this.profile;
        switch (actionId) {
            case 0: {
                Integer resultCode = (Integer) o1;
                Intent intent = (Intent) o2;
                int defaultValue = AstroProfile.DEFAULT_VALUE;
                astroProfile.getClass();
                // Only result code -1 with a non-null intent is handled. A true recharge-flow
                // extra resumes the pending consult. Otherwise, if a login was pending, the call
                // button text is used when the stored screen tag is Call in any letter case, and
                // the chat button text in every other case, including a null tag.
                if (resultCode.intValue() == -1 && intent != null) {
                    ConsultType rechargeFlow = ConsultType.RECHARGE_FLOW;
                    if (intent.hasExtra(rechargeFlow.name()) && intent.getBooleanExtra(rechargeFlow.name(), false)) {
                        astroProfile.handlePendingConsultClick();
                    } else if (AstroLoginLauncher.isLoginPending) {
                        String chatText = astroProfile.binding.chatButtonText.getText().toString();
                        String screenTag = AstroLoginLauncher.screenTag;
                        if (astroProfile.checkLocationOrShowIntro(screenTag != null && screenTag.equalsIgnoreCase("Call") ? astroProfile.binding.callButtonText.getText().toString() : chatText, AstroLoginLauncher.screenTag)) {
                            // The intent is read before finish so the same screen can be restarted
                            // with it once the location check passes.
                            Intent restartIntent = astroProfile.getIntent();
                            astroProfile.finish();
                            astroProfile.startActivity(restartIntent);
                        }
                    }
                }
                return null;
            }
            case 1: {
                String label = (String) o1;
                Boolean closed = (Boolean) o2;
                int defaultValue = AstroProfile.DEFAULT_VALUE;
                // Closing the rating popup only logs a ButtonClicked event; neither argument is
                // read.
                HashMap properties = astroProfile.bottomSheetHelper.getBaseProperties("AstrologerProfile");
                properties.put("ButtonName", "RatingPopupClosed");
                astroProfile.bottomSheetHelper.logEvent("ButtonClicked", properties);
                return null;
            }
            default: {
                VirtualGift virtualGift = (VirtualGift) o1;
                RechargePackDetails rechargePackDetails = (RechargePackDetails) o2;
                if (astroProfile.hyperServices != null && astroProfile.hyperServices.isInitialised()) {
                    Boolean hasCashback = Boolean.FALSE;
                    if (rechargePackDetails != null) {
                        // Cashback is flagged only for a non-null amount above zero: 0.0 gives
                        // false and 50.0 gives true. Payment starts only when the payment services
                        // are initialised, a pack was given and the e-pass view model exists.
                        if (rechargePackDetails.getCashbackAmount() != null && rechargePackDetails.getCashbackAmount() > 0.0d) {
                            hasCashback = Boolean.TRUE;
                        }
                        if (astroProfile.ePassViewModel != null) {
                            astroProfile.ePassViewModel.getExpressPayInitTran(new JusPayTranMainRequest(new CreateUserRechargeOrder(Integer.valueOf(rechargePackDetails.getUserRechargePackId()), null, null, hasCashback)));
                        }
                    }
                }
                // The Recharge&Send event is logged whether or not payment was started, and it
                // needs a non-null gift. Pack name and value are added only for a pack with a
                // non-empty name.
                HashMap properties = astroProfile.bottomSheetHelper.getBaseProperties("GiftInApp");
                properties.put("GiftName", virtualGift.getName());
                properties.put("GiftValue", virtualGift.getAmount());
                if (rechargePackDetails != null && !TextUtils.isEmpty(rechargePackDetails.getName())) {
                    properties.put("RechargePackName", rechargePackDetails.getName());
                    properties.put("RechargePackValue", rechargePackDetails.getAmount());
                }
                astroProfile.bottomSheetHelper.logEvent("Recharge&Send", properties);
                return null;
            }
        }
    }
}
