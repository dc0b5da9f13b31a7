// Stand-in for a minified helper that the app's shrunk build placed in the Agora SDK's internal
// package (the served SDK has no such class): the call notification's channel step calls it before
// it builds the channel itself; nothing depends on it, so it does nothing.
package io.agora.rtc2.internal;

public final class a {
    private a() {
    }

    public static void t() {
    }
}
