/*
 * Stand-in for the bug-report SDK's network state detector (not served by a registry): the last
 * state the app's connectivity callback set ("connected", "disconnected"; "unknown" until then).
 */
package com.instabug.library.networkv2.detectors;

public final class NetworkStateDetector {

    public static volatile String currentState = "unknown";

    private NetworkStateDetector() {}
}
