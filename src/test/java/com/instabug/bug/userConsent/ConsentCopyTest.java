package com.instabug.bug.userConsent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A consent copy takes the new key and description unless the keep bits say otherwise. */
public class ConsentCopyTest {

    @Test
    public void keepBitsChooseWhichValuesAreReplaced() {
        a consent = new a("  key ", " text ", true, false, "drop");

        a trimmed = a.a(consent, "key", "text", 28);
        assertEquals("key", trimmed.a_2);
        assertEquals("text", trimmed.b);
        assertTrue(trimmed.c);

        a shortKey = a.a(consent, "ke", null, 30);
        assertEquals("ke", shortKey.a_2);
        assertEquals(" text ", shortKey.b);

        a plain = a.a(consent, null, null, 31);
        assertEquals("  key ", plain.a_2);
        assertEquals("drop", plain.e);
    }
}
