// Stand-in for Play Core app-update's context provider (appupdate.zzk, package-private there): a.a is the Context.
package O2;

import android.content.Context;

public class f {
    public final Module a;

    public f(Context context) {
        this.a = new Module(context);
    }

    /** Play Core app-update's context module (appupdate.zzi). */
    public static class Module {
        public final Context a;

        public Module(Context context) {
            this.a = context;
        }
    }
}
