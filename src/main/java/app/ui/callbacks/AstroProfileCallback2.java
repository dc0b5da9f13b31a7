/*
 * Runs one of two actions on an AstroProfile screen when invoked as a Kotlin Function0, chosen by
 * kind: 0 shows the rating dialog, and any other kind logs a "ButtonClicked" event for the "Close"
 * button on the "GiftInApp" screen. Both paths return null.
 */
package app.ui.callbacks;

import com.telvavia.phone.advice.javaclass.AstroProfile;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class AstroProfileCallback2 implements Function0 {
    public final int kind;
    public final AstroProfile profile;

    public AstroProfileCallback2(AstroProfile astroProfile, int n) {
        this.kind = n;
        this.profile = astroProfile;
    }

    @Override
    public final Object invoke() {
        // Case 0 is empty and placed last, so kind 0 falls out of the switch to the rating-dialog
        // call, while the default branch returns early after logging.
        switch (this.kind) {
            default: {
                AstroProfile astroProfile = this.profile;
                HashMap eventProperties = astroProfile.bottomSheetHelper.createScreenParams("GiftInApp");
                eventProperties.put("ButtonName", "Close");
                astroProfile.bottomSheetHelper.logEvent("ButtonClicked", eventProperties);
                return null;
            }
            case 0:
        }
        this.profile.ratingDialog.show();
        return null;
    }
}
