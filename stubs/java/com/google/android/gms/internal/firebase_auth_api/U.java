// Stand-in for Firebase Auth's copy of Tink's KeyTemplate (minified U; firebase-auth is not served): hands on to
// com.google.crypto.tink.KeyTemplate. a() takes the output prefix type by proto number (1 TINK, 2 LEGACY, 3 RAW,
// 4 CRUNCHY).
package com.google.android.gms.internal.firebase_auth_api;

import com.google.crypto.tink.KeyTemplate;

public final class U {
    final KeyTemplate template;

    private U(KeyTemplate template) {
        this.template = template;
    }

    public static U a(String typeUrl, byte[] value, int prefixType) {
        KeyTemplate.OutputPrefixType type;
        switch (prefixType) {
            case 1:
                type = KeyTemplate.OutputPrefixType.TINK;
                break;
            case 2:
                type = KeyTemplate.OutputPrefixType.LEGACY;
                break;
            case 3:
                type = KeyTemplate.OutputPrefixType.RAW;
                break;
            case 4:
                type = KeyTemplate.OutputPrefixType.CRUNCHY;
                break;
            default:
                throw new IllegalArgumentException("Unknown output prefix type");
        }
        return new U(KeyTemplate.create(typeUrl, value, type));
    }
}
