/*
 * Stand-in for a Microsoft Clarity SDK helper (minified name, not served by a registry):
 * a(block, onError, onFinally, defaults) runs the block on Clarity's background thread, hands a
 * failure to onError instead of throwing, and runs onFinally either way. The int is the Kotlin
 * default-argument mask of the minified call and changes nothing here.
 */
package com.microsoft.clarity.q;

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
        BACKGROUND.execute(() -> {
            try {
                block.invoke();
            } catch (Exception e) {
                if (onError != null) {
                    onError.invoke(e);
                }
            } finally {
                if (onFinally != null) {
                    onFinally.invoke();
                }
            }
        });
    }
}
