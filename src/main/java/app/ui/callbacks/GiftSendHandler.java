/*
 * Handles a VirtualGift picked on the AstroProfile screen, as a Kotlin one-argument callback whose
 * branch is fixed at construction. Branch 0 validates the gift through RatingAndGiftingViewModel
 * and then logs "GiftSelected". Any other branch logs "SendGift" first and then posts the gift for
 * the profile's astrologer. Both call the view model only when a bearer token and a user login id
 * are stored, and both return null.
 */
package app.ui.callbacks;

import android.text.TextUtils;

import app.preferences.AppPreferences;

import com.telvavia.phone.advice.javaclass.AstroProfile;
import com.telvavia.phone.advice.liveShow.model.VirtualGift;
import com.telvavia.phone.advice.ratingReview.viewmodel.RatingAndGiftingViewModel;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.util.HashMap;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class GiftSendHandler implements Function1 {
    public final int branch;
    public final AstroProfile profile;

    public GiftSendHandler(AstroProfile astroProfile, int i) {
        this.branch = i;
        this.profile = astroProfile;
    }

    @Override
    public final Object invoke(Object obj) {
        AstroProfile astroProfile = this.profile;
        // The argument must be a VirtualGift in every branch, or the cast throws
        // ClassCastException.
        switch (this.branch) {
            case 0:
                VirtualGift virtualGift = (VirtualGift) obj;
                int i = AstroProfile.DEFAULT_VALUE;
                astroProfile.getClass();
                // TextUtils.isEmpty is also true for null, so a missing token or login id skips
                // the request, but the analytics event below is still logged.
                if (!TextUtils.isEmpty(AdviceUtils.getBearerToken(astroProfile)) && !TextUtils.isEmpty(AppPreferences.getUserLoginId(astroProfile))) {
                    String countryShortName = !TextUtils.isEmpty(AppPreferences.getCountryShortName(astroProfile)) ? AppPreferences.getCountryShortName(astroProfile) : "IN";
                    // Currency follows the stored country, which defaults to "IN" when empty and
                    // is compared case-insensitively: "in" or an empty value gives INR, while "US"
                    // gives USD.
                    String currency = !countryShortName.equalsIgnoreCase("IN") ? "USD" : "INR";
                    String selectedLanguageId = !TextUtils.isEmpty(AppPreferences.getSelectedLanguageId(astroProfile)) ? AppPreferences.getSelectedLanguageId(astroProfile) : "EN";
                    RatingAndGiftingViewModel ratingAndGiftingViewModel = astroProfile.ratingAndGiftingViewModel;
                    String bearerToken = AdviceUtils.getBearerToken(astroProfile);
                    Objects.requireNonNull(bearerToken);
                    // The login id goes through Integer.parseInt, so a stored id that is not a
                    // decimal int throws NumberFormatException out of invoke before the event
                    // below is logged.
                    ratingAndGiftingViewModel.validateSendAstrologerGift(bearerToken, selectedLanguageId, Integer.parseInt(AppPreferences.getUserLoginId(astroProfile)), currency, virtualGift.getGiftId(), astroProfile.getString(2132019217), false);
                }
                HashMap eventProps = astroProfile.bottomSheetHelper.buildEventProperties("GiftInApp");
                eventProps.put("GiftName", virtualGift.getName());
                eventProps.put("GiftValue", virtualGift.getAmount());
                astroProfile.bottomSheetHelper.logEvent("GiftSelected", eventProps);
                return null;
            default:
                VirtualGift virtualGift2 = (VirtualGift) obj;
                HashMap eventProps2 = astroProfile.bottomSheetHelper.buildEventProperties("GiftInApp");
                eventProps2.put("GiftName", virtualGift2.getName());
                eventProps2.put("GiftValue", virtualGift2.getAmount());
                // Here the event is logged before the send request, so it is recorded even when
                // the parse below throws.
                astroProfile.bottomSheetHelper.logEvent("SendGift", eventProps2);
                if (!TextUtils.isEmpty(AdviceUtils.getBearerToken(astroProfile)) && !TextUtils.isEmpty(AppPreferences.getUserLoginId(astroProfile))) {
                    String countryShortName2 = !TextUtils.isEmpty(AppPreferences.getCountryShortName(astroProfile)) ? AppPreferences.getCountryShortName(astroProfile) : "IN";
                    String currency2 = !countryShortName2.equalsIgnoreCase("IN") ? "USD" : "INR";
                    RatingAndGiftingViewModel ratingAndGiftingViewModel2 = astroProfile.ratingAndGiftingViewModel;
                    String bearerToken2 = AdviceUtils.getBearerToken(astroProfile);
                    Objects.requireNonNull(bearerToken2);
                    // Unlike branch 0, no language id is sent. astroDetail must be non-null here,
                    // or the call throws NullPointerException.
                    ratingAndGiftingViewModel2.postSendGiftAfterPostConsultation(bearerToken2, Integer.parseInt(AppPreferences.getUserLoginId(astroProfile)), astroProfile.astroDetail.getAstrologerLoginId(), virtualGift2, currency2, "Profile", astroProfile.astroDetail.getAstrologerLoginId(), astroProfile.getString(2132019217), false);
                }
                return null;
        }
    }
}
