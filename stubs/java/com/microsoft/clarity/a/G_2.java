/*
 * Stand-in for the Microsoft Clarity SDK's start-up step (minified name, not served by a registry):
 * a(application, config, callback) starts the SDK with the config, here through the Clarity stand-in,
 * which keeps the config and records nothing.
 */
package com.microsoft.clarity.a;

import android.app.Application;
import com.microsoft.clarity.Clarity;
import com.microsoft.clarity.ClarityConfig;
import com.microsoft.clarity.callbacks.f;

public final class G_2 {

    private G_2() {
    }

    public static boolean a(Application application, ClarityConfig config, f callback) {
        return Clarity.initialize(application, config);
    }
}
