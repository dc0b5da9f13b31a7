// Stand-in for the Play Core component built from a Context (minified; the served one is package-private).
package Q2;

import android.content.Context;

public class d0_2 {
    public final Context a;

    public d0_2(Context context) {
        this.a = context;
    }
}
