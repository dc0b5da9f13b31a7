// Stand-in for Firebase Auth's copy of Tink's KeyTemplate proto (minified V1_2; firebase-auth is not served):
// hands on to com.google.crypto.tink.proto.KeyTemplate. q() the type URL, p() the serialized key format,
// o() the output prefix type.
package com.google.android.gms.internal.firebase_auth_api;

import com.google.crypto.tink.proto.KeyTemplate;

public final class V1_2 {
    private final KeyTemplate template;

    public V1_2(KeyTemplate template) {
        this.template = template;
    }

    public String q() {
        return template.getTypeUrl();
    }

    public Bytes p() {
        return new Bytes(template.getValue().toByteArray());
    }

    /** An unrecognized proto number reads as UNKNOWN_PREFIX. */
    public l2_2 o() {
        int number = template.getOutputPrefixTypeValue();
        return number >= 0 && number < l2_2.values().length ? l2_2.values()[number] : l2_2.UNKNOWN_PREFIX;
    }

    /** The template's value bytes; i() gives a copy. */
    public static final class Bytes {
        private final byte[] bytes;

        Bytes(byte[] bytes) {
            this.bytes = bytes;
        }

        public byte[] i() {
            return bytes.clone();
        }
    }
}
