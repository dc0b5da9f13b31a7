// Stand-in for the bug-report SDK's low-memory error (minified b_2; the SDK is not served): the
// non-fatal reported when the SDK turns itself off because the device is low on memory.
package com.instabug.library.internal.utils.memory;

public class b_2 extends Exception {
    public b_2(String message) {
        super(message);
    }
}
