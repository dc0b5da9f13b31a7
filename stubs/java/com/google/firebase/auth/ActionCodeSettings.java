// Stand-in for Firebase Auth's ActionCodeSettings (not served): the settings of an email action link,
// under the minified field names the request builder reads (a_2 continue URL, b iOS bundle id, c iOS App
// Store id, d Android package name, e install the Android app, f minimum Android version, g handle the
// code in the app, j dynamic link domain).
package com.google.firebase.auth;

public final class ActionCodeSettings {
    public final String a_2;
    public final String b;
    public final String c;
    public final String d;
    public final boolean e;
    public final String f;
    public final boolean g;
    public final String j;

    public ActionCodeSettings(String continueUrl, String iosBundleId, String iosAppStoreId, String androidPackageName,
            boolean androidInstallApp, String androidMinimumVersion, boolean handleCodeInApp, String dynamicLinkDomain) {
        this.a_2 = continueUrl;
        this.b = iosBundleId;
        this.c = iosAppStoreId;
        this.d = androidPackageName;
        this.e = androidInstallApp;
        this.f = androidMinimumVersion;
        this.g = handleCodeInApp;
        this.j = dynamicLinkDomain;
    }
}
