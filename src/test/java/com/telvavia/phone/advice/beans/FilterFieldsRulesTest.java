/*
 * Checks FilterFieldsForAstroList as it travels between screens. Values set through the filter
 * screen's setters survive a Parcel round trip and come back through the getters the list request
 * reads, some under other names and types. The flags and the rating that were never set read as
 * false and null.
 */
package com.telvavia.phone.advice.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;

/** The astrologer-list filter: what the filter screen sets is what the list call reads. */
@RunWith(RobolectricTestRunner.class)
public class FilterFieldsRulesTest {

    @Test
    public void filterChosenOnTheFilterScreenReachesTheListCallThroughTheIntent() {
        FilterFieldsForAstroList filter = new FilterFieldsForAstroList();
        HashSet<String> categories = new HashSet<>();
        categories.add("7");
        filter.setCategoryIds(categories);
        filter.setCategoryFilter("7");
        filter.setCityFilter("12,14");
        filter.setRating(4);
        filter.setMinPrice(10);
        filter.setAstroAvalaible(true);
        filter.setPhoneStatus("Online");
        filter.setLiveChat(true);

        // Write, rewind to 0, then read through CREATOR, as an Intent extra would; without
        // setDataPosition(0) the read would start after the written data.
        Parcel parcel = Parcel.obtain();
        filter.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        FilterFieldsForAstroList read = FilterFieldsForAstroList.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        // Setter and getter names differ: categoryFilter returns as getDltdAstroCategoryId and
        // cityFilter as getCityId, the int rating 4 comes back as the Double 4.0, and minPrice 10
        // as 10.0.
        assertEquals("7", read.getDltdAstroCategoryId());
        assertTrue(read.getCategoryIds().contains("7"));
        assertEquals("12,14", read.getCityId());
        assertEquals(Double.valueOf(4.0), read.getMinAverageRating());
        assertEquals(Double.valueOf(10.0), read.getMinPerMinutePrice());
        assertTrue(read.isAstroAvalaible());
        assertEquals("Online", read.getPhoneStatus());
        assertTrue(read.isLiveChat());
    }

    @Test
    public void unsetFiltersLeaveTheListUnrestricted() {
        FilterFieldsForAstroList filter = new FilterFieldsForAstroList();
        assertFalse(filter.isLiveChat());
        assertNull(filter.getMinAverageRating());
        // A null live-chat flag still reads as false, so callers get a plain false rather than a
        // null.
        filter.setLiveChat(null);
        assertFalse(filter.isLiveChat());
    }
}
