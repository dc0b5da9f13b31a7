/*
 * Parses a StripOffer from JSON with Gson, writes it to an Android Parcel and rebuilds it through
 * CREATOR. It then checks that the heading, text, payload id, country list and flag list all
 * survive the round trip, which needs writeToParcel and the CREATOR to read fields in the same
 * order.
 */
package com.telvavia.phone.advice.apicall.HomeScreen.astroexpov2.astroexpov2bean;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home screen's offer strip, read from the expo answer and passed on through a Parcel. */
@RunWith(RobolectricTestRunner.class)
public class StripOfferTest {

    @Test
    public void aStripOfferKeepsItsClickTargetThroughAParcel() {
        StripOffer offer = new Gson().fromJson("{\"NotificationType\":\"Astrologer\",\"Notification\":\"Talk to Asha\","
                + "\"Payload\":{\"AstrologerLoginId\":501},\"CountryId\":[91],\"UserHasFrc\":[\"No\"],"
                + "\"Heading\":\"First chat free\"}", StripOffer.class);

        Parcel parcel = Parcel.obtain();
        offer.writeToParcel(parcel, 0);
        // Rewinds the parcel so createFromParcel starts reading at the first written byte. Without
        // this the read would begin past the data.
        parcel.setDataPosition(0);
        StripOffer copy = StripOffer.CREATOR.createFromParcel(parcel);
        // Recycled only after the copy is built, since createFromParcel reads from the parcel.
        parcel.recycle();

        assertEquals("First chat free", copy.getHeading());
        assertEquals("Talk to Asha", copy.getNotification());
        assertEquals(Integer.valueOf(501), copy.getPayload().getAstroLogerId());
        // The country id is compared as the double 91.0, so the list holds doubles once the JSON
        // number 91 has gone through Gson and the parcel.
        assertEquals(Collections.singletonList(91.0), copy.getCountryId());
        assertEquals(Arrays.asList("No"), copy.getUserHasFrc());
    }
}
