// Stand-in for the Play Core app-update component built from a Context (appupdate.zzc, package-private there).
package O2;

import android.content.Context;

public class d_2 {
    public final Context a;

    public d_2(Context context) {
        this.a = context;
    }
}
