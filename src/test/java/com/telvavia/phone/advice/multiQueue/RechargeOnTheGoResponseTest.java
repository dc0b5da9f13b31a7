/*
 * Gson binds push JSON to RechargeOnTheGoResponse and the getters are read back: one push carries
 * every flag, the currency and an astrologer, and another leaves the astrologer and IsRotgActive
 * out.
 */
package com.telvavia.phone.advice.multiQueue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

/** A recharge-on-the-go push keeps its capitalized keys while the screens read camel-cased names. */
public class RechargeOnTheGoResponseTest {

    @Test
    public void thePushKeysBindTheNamesTheScreensRead() {
        String push = "{\"CallSessionId\":812,\"AstrologerLoginId\":57,\"IsRotgActive\":true,"
                + "\"IsTnbExtActive\":false,\"Currency\":\"INR\",\"MsgKey\":\"ROTG\"}";
        RechargeOnTheGoResponse response = new Gson().fromJson(push, RechargeOnTheGoResponse.class);

        assertEquals(812, response.getCallSessionId());
        // The astrologer id comes back boxed, so it is compared as an Integer; in the next test
        // the same getter yields null.
        assertEquals(Integer.valueOf(57), response.getAstrologerLoginId());
        assertTrue(response.getIsRotgActive());
        assertFalse(response.getIsTnbExtActive());
        assertEquals("INR", response.getCurrency());
    }

    @Test
    public void aPushWithoutAnAstrologerLeavesItNull() {
        RechargeOnTheGoResponse response =
                new Gson().fromJson("{\"CallSessionId\":3,\"IsTnbExtActive\":true}", RechargeOnTheGoResponse.class);

        assertNull(response.getAstrologerLoginId());
        assertTrue(response.getIsTnbExtActive());
        // IsRotgActive is absent from this push, yet the getter reads false without failing.
        assertFalse(response.getIsRotgActive());
    }
}
