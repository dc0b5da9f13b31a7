/*
 * Stand-in for a Microsoft Clarity SDK helper (minified name, not served by a registry):
 * b(block, onError, onFinally) runs the block, hands a failure to onError instead of throwing, and
 * runs onFinally either way.
 */
package com.microsoft.clarity.sorting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class T_2 {

    private T_2() {
    }

    public static void b(Function0<Unit> block, Function1<Object, Unit> onError, Function0<Unit> onFinally) {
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
    }
}
