/*
 * Runs the gift claim call against the backend state held by StandInCallTest, using its activity
 * and await helpers. The first test seeds one gifted pass under key 501 and claims it. It expects
 * the pass in expressPasses, and then expects a second claim to be refused. The second test
 * cancels mid-call and expects the progress dialog to be gone.
 */
package com.telvavia.phone.advice.expressqueue.apicall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.google.gson.JsonObject;
import com.telvavia.phone.advice.apicall.StandInCallTest;
import com.telvavia.phone.advice.expressqueue.apicall.claimGift.ClaimGiftEpassApiCall;
import com.telvavia.phone.advice.expressqueue.apicall.claimGift.ClaimGiftEpassInterface;
import com.telvavia.phone.advice.expressqueue.apicall.claimGift.Claimgiftresponse;
import com.telvavia.phone.advice.services.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Claiming a gifted e-pass against the backend stand-in: the gift moves to the user's passes once. */
@RunWith(RobolectricTestRunner.class)
public class ClaimGiftEpassCallTest extends StandInCallTest {

    /**
     * Records the success message and the error text. The fields are volatile so that values
     * written on another thread are visible to the test thread reading them.
     */
    private static final class Listener implements ClaimGiftEpassInterface {
        volatile String message;
        volatile String error;

        @Override
        public void seClaimGiftEpassResponse(Claimgiftresponse claimgiftresponse) {
            message = claimgiftresponse.getMessage();
        }

        @Override
        public void setClaimGiftEpassError(String error) {
            this.error = error;
        }
    }

    @Test
    public void claimsTheGiftOnce() throws Exception {
        Preferences.setREAL_TOKEN(activity, "seed-token-asha");
        JsonObject gifts = new JsonObject();
        gifts.addProperty("501", 1);
        backend.state().add("giftedEpasses", gifts);

        Listener first = new Listener();
        new ClaimGiftEpassApiCall(activity, first).GetgiftclaimApi();
        assertEquals("Your gifted E-pass has been added.", await(() -> first.message));
        // The claimed gift must land as exactly one pass under the same key, 501.
        assertEquals(1, backend.state().getAsJsonObject("expressPasses").get("501").getAsInt());

        Listener second = new Listener();
        new ClaimGiftEpassApiCall(activity, second).GetgiftclaimApi();
        // A fresh listener keeps the first call's message from satisfying this wait. The gift is
        // already used, so the refusal must arrive as the error.
        assertEquals("You have no gifted E-pass to claim.", await(() -> second.error));
    }

    @Test
    public void cancelledClaimTakesItsSpinnerDown() throws Exception {
        Preferences.setREAL_TOKEN(activity, "seed-token-asha");
        ClaimGiftEpassApiCall claim = new ClaimGiftEpassApiCall(activity, new Listener());
        claim.GetgiftclaimApi();
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner.isShowing());

        claim.canelCall();

        // The supplier yields TRUE only once the spinner is no longer showing.
        assertEquals(Boolean.TRUE, await(() -> spinner.isShowing() ? null : Boolean.TRUE));
    }
}
