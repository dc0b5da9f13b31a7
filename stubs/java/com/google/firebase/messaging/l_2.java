// Stand-in for Firebase Cloud Messaging's client-event encoder holder (not served; the tree names it l_2):
// a_2 writes a messaging event as its JSON text in UTF-8.
package com.google.firebase.messaging;

import encoding.EventEncoder;

public final class l_2 {
    public static final EventEncoder a_2 = (event, out) -> out.write(event.toJson().toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));

    private l_2() {
    }
}
