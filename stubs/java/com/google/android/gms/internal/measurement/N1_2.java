// Stand-in for Play services' Gservices contract (minified N1_2; play-services-measurement is not served):
// a is the content URI of the Gservices key/value provider.
package com.google.android.gms.internal.measurement;

import android.net.Uri;

public final class N1_2 {
    public static final Uri a = Uri.parse("content://com.google.android.gsf.gservices");
    public static final Uri b = Uri.parse("content://com.google.android.gsf.gservices/prefix");

    private N1_2() {
    }
}
