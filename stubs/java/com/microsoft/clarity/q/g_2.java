/*
 * Stand-in for a Microsoft Clarity SDK helper (minified name, not served by a registry):
 * a(block, onError, onFinally, defaults) runs the safe-run helper (sorting.T_2) on Clarity's
 * background thread. The int is the Kotlin
 * default-argument mask of the minified call and changes nothing here.
 */
package com.microsoft.clarity.q;

import com.microsoft.clarity.sorting.T_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class g_2 {
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    private g_2() {
    }

    public static void a(Function0<Unit> block, Function1<Object, Unit> onError, Function0<Unit> onFinally, int defaults) {
        BACKGROUND.execute(() -> T_2.b(block, onError, onFinally));
    }
}
