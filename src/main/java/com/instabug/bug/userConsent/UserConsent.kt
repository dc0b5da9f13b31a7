package com.instabug.bug.userConsent

/**
 * One user consent of the report screen: its [key], [description], whether it is mandatory
 * ([isMandatory]), whether it is checked ([isChecked]), and the action it stands for ([actionType]).
 */
class UserConsent(
    @JvmField val key: String?,
    @JvmField val description: String?,
    @JvmField val isMandatory: Boolean,
    @JvmField var isChecked: Boolean,
    @JvmField val actionType: String?,
) {
    companion object {
        /**
         * A copy of consent with the given key and description. Each set bit of keep keeps the
         * consent's own value instead: bit 0 the key, bit 1 the description, bits 2 to 4 the other
         * fields (always kept here), so 31 is a plain copy.
         */
        @JvmStatic
        fun copyWith(consent: UserConsent, key: String?, description: String?, keep: Int): UserConsent =
            UserConsent(
                if (keep and 1 != 0) consent.key else key,
                if (keep and 2 != 0) consent.description else description,
                consent.isMandatory,
                consent.isChecked,
                consent.actionType,
            )
    }
}
