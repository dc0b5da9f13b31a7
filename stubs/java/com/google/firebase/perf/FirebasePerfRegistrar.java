// Stand-in for Firebase Performance's component registrar (not served): its minified factory step gives the
// component it makes from the container; nothing is created, so it gives null.
package com.google.firebase.perf;

public final class FirebasePerfRegistrar {
    public static Object a(Object container) {
        return null;
    }
}
