// Stand-in for Firebase Auth's client identity (minified w3_2; firebase-auth is not served): the app's package
// name (b) and the uppercase hex SHA-1 of its signing certificate (c; null when it can't be read), sent as the
// X-Android-Package and X-Android-Cert headers.
package com.google.android.gms.internal.firebase_auth_api;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.common.util.AndroidUtilsLight;
import com.google.android.gms.common.util.Hex;

public final class w3_2 {
    public final String b;
    public final String c;

    public w3_2(Context context, String packageName) {
        b = packageName;
        String cert = null;
        try {
            byte[] hash = AndroidUtilsLight.getPackageCertificateHashBytes(context, packageName);
            if (hash != null) {
                cert = Hex.bytesToStringUppercase(hash, false);
            }
        } catch (PackageManager.NameNotFoundException e) {
            cert = null;
        }
        c = cert;
    }
}
