// Stand-in for Firebase Dynamic Links' component registrar (not served): its minified factory step a
// gives the component it makes from the container; nothing is created, so it gives null.
package com.google.firebase.dynamiclinks.internal;

public final class FirebaseDynamicLinkRegistrar {
    public static Object a(Object container) {
        return null;
    }
}
