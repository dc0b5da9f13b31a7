// Stand-in for the bug-report SDK's error for a repro screenshot that can't be taken (not served): message only.
package com.instabug.library.visualusersteps;

public final class h extends Exception {
    public h(String message) {
        super(message);
    }
}
