/*
 * Stand-in for the Adjust attribution SDK's (not served) signature-package helper "f": small
 * platform-API helpers the app's code calls through it (playback speeds, the notification
 * service, an Android Keystore AES key spec). Called members only.
 */
package com.adjust.sdk.sig;

import android.app.NotificationManager;
import android.content.Context;
import android.media.PlaybackParams;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

public final class f {
    private f() {
    }

    /** Normal speed (1x). */
    public static PlaybackParams d(PlaybackParams params) {
        return params.setSpeed(1.0f);
    }

    /** One and a half times speed. */
    public static PlaybackParams z(PlaybackParams params) {
        return params.setSpeed(1.5f);
    }

    /** Double speed. */
    public static PlaybackParams D(PlaybackParams params) {
        return params.setSpeed(2.0f);
    }

    public static Object B(Context context) {
        return context.getSystemService(NotificationManager.class);
    }

    /** Nothing to prepare before a key spec is built. */
    public static void n() {
    }

    /** A key spec builder for an encrypt/decrypt key under the alias. */
    public static KeyGenParameterSpec.Builder h(String alias) {
        return new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
    }

    /** 256-bit keys. */
    public static KeyGenParameterSpec.Builder f(KeyGenParameterSpec.Builder builder) {
        return builder.setKeySize(256);
    }
}
