package com.instabug.bug.userConsent

/**
 * One user consent of the report screen: its key [a_2], description [b], whether it is mandatory
 * [c], whether it is checked [d], and the action it stands for [e].
 */
class a(
    @JvmField val a_2: String?,
    @JvmField val b: String?,
    @JvmField val c: Boolean,
    @JvmField var d: Boolean,
    @JvmField val e: String?,
) {
    companion object {
        /**
         * A copy of consent with the given key and description. Each set bit of keep keeps the
         * consent's own value instead: bit 0 the key, bit 1 the description, bits 2 to 4 the other
         * fields (always kept here), so 31 is a plain copy.
         */
        @JvmStatic
        fun a(consent: a, key: String?, description: String?, keep: Int): a =
            a(
                if (keep and 1 != 0) consent.a_2 else key,
                if (keep and 2 != 0) consent.b else description,
                consent.c,
                consent.d,
                consent.e,
            )
    }
}
