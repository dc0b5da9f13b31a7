package ug;

import android.os.Bundle;

/**
 * Stand-in for the Truecaller SDK's verification data bundle (minified ug.a; the SDK is not
 * served): the values a verification step hands on (a), such as the access token.
 */
public class a {
    public final Bundle a;

    public a(Bundle bundle) {
        this.a = bundle;
    }
}
