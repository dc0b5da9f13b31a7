// Stand-in for Firebase App Indexing's Thing metadata (not served): works offline, score, account email, extras.
package com.google.firebase.appindexing.internal;

import android.os.Bundle;

public final class zzac {
    public final boolean worksOffline;
    public final int score;
    public final String accountEmail;
    public final Bundle extras;
    public final String sliceUri;

    public zzac(boolean worksOffline, int score, String accountEmail, Bundle extras, String sliceUri) {
        this.worksOffline = worksOffline;
        this.score = score;
        this.accountEmail = accountEmail;
        this.extras = extras;
        this.sliceUri = sliceUri;
    }
}
