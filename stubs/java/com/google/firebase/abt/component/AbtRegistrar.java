// Stand-in for Firebase A/B Testing's component registrar (not served): its minified factory step gives the
// component it makes from the container; nothing is created, so it gives null.
package com.google.firebase.abt.component;

public final class AbtRegistrar {
    public static Object a(Object container) {
        return null;
    }
}
