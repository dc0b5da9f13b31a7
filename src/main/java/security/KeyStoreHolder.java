/*
 * Opens the Android keystore once, when the class is first loaded, and keeps it in keyStore. If
 * getting or loading it throws, the error is logged and reported and keyStore stays null, so
 * callers must check for null.
 */
package security;

import instabug.report.InstabugReportUtils;

import app.session6.SessionStore;

import java.security.KeyStore;

public abstract class KeyStoreHolder {
    public static KeyStore keyStore;

    static {
        if (keyStore == null) {
            try {
                keyStore = KeyStore.getInstance("AndroidKeyStore");
                if (keyStore != null) {
                    keyStore.load(null);
                }
            } catch (Exception e) {
                SessionStore.logError("IBG-Core", "Error while instantiating keystore");
                InstabugReportUtils.reportNonFatalInternal(0, "Error while instantiating keystore", e);
                keyStore = null;
            }
        }
    }
}
