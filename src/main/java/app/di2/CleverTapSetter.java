/*
 * Receives the CleverTap id once the SDK has it and records it under "ct_objectId" on the Firebase
 * Analytics of the context it wraps; the type picks how that context is cast.
 */
package app.di2;

import android.content.ContextWrapper;

import com.clevertap.android.sdk.interfaces.OnInitCleverTapIDListener;

import com.telvavia.phone.advice.javaclass.newSplashScreen;
import com.telvavia.phone.advice.services.NewMyApplication;

// Stores the CleverTap id as an analytics user property.
public final class CleverTapSetter implements OnInitCleverTapIDListener {
    public final int type;
    public final ContextWrapper wrapper;

    public CleverTapSetter(ContextWrapper contextWrapper, int i) {
        this.type = i;
        this.wrapper = contextWrapper;
    }

    @Override
    public final void onInitCleverTapID(String str) {
        // Type 0 needs a NewMyApplication and any other value a newSplashScreen; a mismatch throws
        // ClassCastException, and firebaseAnalytics must already be non-null.
        switch (this.type) {
            case 0:
                ((NewMyApplication) this.wrapper).firebaseAnalytics.setUserProperty("ct_objectId", str);
                return;
            default:
                ((newSplashScreen) this.wrapper).firebaseAnalytics.setUserProperty("ct_objectId", str);
                return;
        }
    }
}
