/*
 * Three text positions, with the Kotlin enum entries list kept as a private static.
 */
package app.text;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TextPosition {
    BEGINNING,
    MIDDLE,
    AFTER_DOT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
