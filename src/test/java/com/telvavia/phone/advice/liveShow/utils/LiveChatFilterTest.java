package com.telvavia.phone.advice.liveShow.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telvavia.phone.advice.utils.ProductFilterUtils;

import org.junit.Test;

/**
 * The live chat's comment rule (no phone numbers or email addresses go out) and the mall filter's
 * price labels.
 */
public class LiveChatFilterTest {

    @Test
    public void plainCommentsPassAndShortNumbersAreNotPhones() {
        assertTrue(Regex.INSTANCE.checkNoPhoneOrEmail("Namaste, when is the next show?"));
        assertTrue(Regex.INSTANCE.checkNoPhoneOrEmail("I was born in 1990 at 5:30"));
    }

    @Test
    public void phoneNumbersAreBlockedEvenWhenSpacedOrDashed() {
        assertFalse(Regex.INSTANCE.checkNoPhoneOrEmail("call me on 9876543210"));
        assertFalse(Regex.INSTANCE.checkNoPhoneOrEmail("call me on +91 98765-43210"));
        assertFalse(Regex.INSTANCE.checkNoPhoneOrEmail("(022) 555 1234"));
    }

    @Test
    public void emailAddressesAreBlocked() {
        assertFalse(Regex.INSTANCE.checkNoPhoneOrEmail("write to me at a.b@mail.com"));
    }

    @Test
    public void wholePricesDropTheirDecimalsAndFractionsKeepThem() {
        assertEquals("12,345", ProductFilterUtils.INSTANCE.formatPrice(12345.0, 12345));
        assertEquals("1,234.5", ProductFilterUtils.INSTANCE.formatPrice(1234.5, 1234));
    }
}
