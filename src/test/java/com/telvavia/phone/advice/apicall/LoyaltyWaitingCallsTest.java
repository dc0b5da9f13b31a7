/*
 * Exercises four loyalty call classes against the BackendStub: recharge packs with points, bonus
 * packs, the FAQ and the user's points. Each class has a small listener that stores whichever of
 * its success or error callbacks fires. Every test signs in through signIn first, and the two
 * session tests then overwrite that token before the call, so the later setter wins. A test fires
 * the call and polls with await on the field it expects. If the other callback fires instead,
 * await runs until its deadline and returns null, and the assertions fail. The country codes IN
 * and ZZ select the answering case and the refused one.
 */
package com.telvavia.phone.advice.apicall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telvavia.phone.advice.apicall.loyaltyclaimpackapi.LoyaltyClaimPackListener;
import com.telvavia.phone.advice.apicall.loyaltyclaimpackapi.loayaltyclaimpackapicall.LoyaltyClaimApiCall;
import com.telvavia.phone.advice.apicall.loyaltyclaimpackapi.loyaltyclaimpackbean.LoyaltyClaimPackMainResponse;
import com.telvavia.phone.advice.apicall.loyaltyfaqapi.LoyaltyFaqListener;
import com.telvavia.phone.advice.apicall.loyaltyfaqapi.loyaltyfaqapicall.LoyaltyFaqApiCall;
import com.telvavia.phone.advice.apicall.loyaltyfaqapi.loyoaltyfaqbeandata.LoyaltyFaqMainResponseBody;
import com.telvavia.phone.advice.apicall.loyaltyloginuserpointapi.LoyaltyLoginUserPointListener;
import com.telvavia.phone.advice.apicall.loyaltyloginuserpointapi.loyaltloginyuserpointbean.LoyaltyLoginPointMainResponseBody;
import com.telvavia.phone.advice.apicall.loyaltyloginuserpointapi.loyaltyloginuserpointapicall.LoyaltyLoginUserPointApiCall;
import com.telvavia.phone.advice.apicall.loyaltypointsapicall.LoyaltyPointListener;
import com.telvavia.phone.advice.apicall.loyaltypointsapicall.loyaltypointbeandata.LoyaltyPointMainResponseBody;
import com.telvavia.phone.advice.apicall.loyaltypointsapicall.loyaltypointsapicall.LoyaltyPointApiCall;
import com.telvavia.phone.advice.services.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The loyalty calls of the loyalty screens (recharge packs and their points, bonus packs, the FAQ,
 * the user's points), against the backend stand-in: one good and one error answer each.
 */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyWaitingCallsTest extends StandInCallTest {

    /**
     * Gives every test a signed-in user. Tests that need another session replace this token
     * afterwards.
     */
    @Before
    public void signIn() {
        Preferences.setREAL_TOKEN(activity, "seed-token-asha");
    }

    /**
     * Collects the answers of LoyaltyPointApiCall. Only one of the two fields is expected to be
     * set per call.
     */
    private static final class PackListener implements LoyaltyPointListener {
        LoyaltyPointMainResponseBody data;
        String error;

        @Override
        public void setLoyaltyPoints(LoyaltyPointMainResponseBody data) {
            this.data = data;
        }

        @Override
        public void setLoyaltyPointsError(String data) {
            error = data;
        }
    }

    @Test
    public void activeRechargePacksOfIndiaWithTheirPoints() throws Exception {
        PackListener listener = new PackListener();
        new LoyaltyPointApiCall(activity, listener).loyaltyPointCall("IN");

        LoyaltyPointMainResponseBody data = await(() -> listener.data);
        // India has two packs. The first carries 10 points and an amount of 100, which is compared
        // with a zero delta because the value is exact.
        assertEquals(2, data.getData().size());
        assertEquals(Integer.valueOf(10), data.getData().get(0).getLoyaltyPoint());
        assertEquals(100.0, data.getData().get(0).getAmount().getValue(), 0.0);
    }

    @Test
    public void rechargePacksOfAnotherCountryAreRefused() throws Exception {
        PackListener listener = new PackListener();
        new LoyaltyPointApiCall(activity, listener).loyaltyPointCall("ZZ");

        // ZZ gets a refusal message through the error callback rather than an empty list through
        // the data callback.
        assertEquals("There are no loyalty packs for this country.", await(() -> listener.error));
    }

    /**
     * Same pattern for LoyaltyClaimApiCall. Its error callback is named with get but still only
     * receives the message.
     */
    private static final class ClaimListener implements LoyaltyClaimPackListener {
        LoyaltyClaimPackMainResponse data;
        String error;

        @Override
        public void setLoyaltyClaimPackResponse(LoyaltyClaimPackMainResponse mAddUserData) {
            data = mAddUserData;
        }

        @Override
        public void getLoyaltyClaimPackError(String message) {
            error = message;
        }
    }

    @Test
    public void bonusPacksOfIndia() throws Exception {
        ClaimListener listener = new ClaimListener();
        new LoyaltyClaimApiCall(activity, listener).loyaltyClaimPoint("IN");

        LoyaltyClaimPackMainResponse data = await(() -> listener.data);
        assertEquals(2, data.getData().size());
        // The first bonus pack costs 50 points, which userPointsCoverTheCheaperBonusPackOnly
        // relies on for its availability check.
        assertEquals(Integer.valueOf(50), data.getData().get(0).getLoyalityPoint());
    }

    @Test
    public void bonusPacksOfAnotherCountryAreRefused() throws Exception {
        ClaimListener listener = new ClaimListener();
        new LoyaltyClaimApiCall(activity, listener).loyaltyClaimPoint("ZZ");

        assertEquals("There are no bonus packs for this country.", await(() -> listener.error));
    }

    /**
     * The FAQ answer nests the question pairs under getFaq and the headings under
     * getStaticContent, and both parts are asserted.
     */
    private static final class FaqListener implements LoyaltyFaqListener {
        LoyaltyFaqMainResponseBody data;
        String error;

        @Override
        public void setLoyaltyFAQ(LoyaltyFaqMainResponseBody loyaltyFaqMainResponseBody) {
            data = loyaltyFaqMainResponseBody;
        }

        @Override
        public void setLoyaltyFAQError(String error) {
            this.error = error;
        }
    }

    @Test
    public void faqGivesTheQuestionsAndAnswers() throws Exception {
        FaqListener listener = new FaqListener();
        new LoyaltyFaqApiCall(activity, listener).getLoyaltyFaq();

        LoyaltyFaqMainResponseBody data = await(() -> listener.data);
        assertEquals(2, data.getData().getFaq().getQuestionAnswerPair().size());
        assertEquals("Earn points on every recharge", data.getData().getStaticContent().get(0).getMainHeading());
    }

    @Test
    public void faqOfAnUnknownSessionIsRefused() throws Exception {
        // Replaces the token from signIn with one the backend has no user for, so the FAQ call is
        // refused with the authorization message.
        Preferences.setREAL_TOKEN(activity, "token-of-nobody");
        FaqListener listener = new FaqListener();
        new LoyaltyFaqApiCall(activity, listener).getLoyaltyFaq();

        assertEquals("Authorization has been denied for this request.", await(() -> listener.error));
    }

    private static final class PointsListener implements LoyaltyLoginUserPointListener {
        LoyaltyLoginPointMainResponseBody data;
        String error;

        /**
         * isFromEvent is not kept, because the tests only need the body.
         */
        @Override
        public void setLoyaltyLoginUserPoints(LoyaltyLoginPointMainResponseBody mAddUserData, boolean isFromEvent) {
            data = mAddUserData;
        }

        @Override
        public void setLoyaltyLoginUserPointError(String errorMessage) {
            error = errorMessage;
        }
    }

    @Test
    public void userPointsCoverTheCheaperBonusPackOnly() throws Exception {
        PointsListener listener = new PointsListener();
        new LoyaltyLoginUserPointApiCall(activity, listener).getLoginUserLoyaltyPoint("IN", false);

        LoyaltyLoginPointMainResponseBody data = await(() -> listener.data);
        // With 70 points, the first bonus pack (50 points, from bonusPacksOfIndia) is marked
        // available and the second is not.
        assertEquals(70, data.getData().getLoyaltyWallet().getLoyaltyPoint());
        assertTrue(data.getData().getLoyaltyPack().get(0).getIsAvailable());
        assertFalse(data.getData().getLoyaltyPack().get(1).getIsAvailable());
    }

    @Test
    public void userPointsOfAnExpiredSessionAreRefused() throws Exception {
        // A seeded token the backend treats as expired. It yields a different message from the
        // unknown token in the FAQ test.
        Preferences.setREAL_TOKEN(activity, "seed-expired-asha");
        PointsListener listener = new PointsListener();
        new LoyaltyLoginUserPointApiCall(activity, listener).getLoginUserLoyaltyPoint("IN", false);

        assertEquals("Token expired.", await(() -> listener.error));
        // Confirms that no success callback ran alongside the error.
        assertNull(listener.data);
    }
}
