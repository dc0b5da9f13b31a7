/*
 * Static wrappers over Android calls that take a class token or a flag object, each doing one
 * lookup or registration with fixed arguments. The flag helpers return empty flag sets. The extra
 * readers look up fixed keys with the expected type and return null when the key is absent or of
 * another type. These typed overloads exist only from API 33, so callers must guard the SDK level.
 */
package app.wallet;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Messenger;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;

import java.io.Serializable;

public abstract class WalletCompatUtils {

    public static PackageManager.PackageInfoFlags packageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static PackageManager.ResolveInfoFlags resolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    public static OnBackInvokedCallback toBackCallback(Object obj) {
        // Throws ClassCastException if obj is not an OnBackInvokedCallback.
        return (OnBackInvokedCallback) obj;
    }

    public static Serializable getWelcomeState(Intent intent) {
        return intent.getSerializableExtra("welcome_state", Serializable.class);
    }

    public static Object getClientMessenger(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static Object getFilterFields(Bundle bundle) {
        return bundle.getParcelable("filterFields", FilterFieldsForAstroList.class);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // 1000000 equals OnBackInvokedDispatcher.PRIORITY_OVERLAY, so this callback is asked
        // before callbacks at the default priority.
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}
