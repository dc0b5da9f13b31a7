// Stand-in for a Juspay payments SDK step (minified name, not served) that the app's code also uses
// in another role: the fatal-hangs clean-up (kind 9), run when fatal hangs are turned off, drops the
// hangs kept for sending.
package in.juspay.hypersdk.core;

import hangdb.FatalHangsDb;

public final class O_2 implements Runnable {
    public final int a;

    public O_2(int kind) {
        this.a = kind;
    }

    @Override
    public void run() {
        FatalHangsDb.clear();
    }
}
