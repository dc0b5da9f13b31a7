// Stand-in for the minified library factory's product built from a Context and a mode (not served under this name).
package O;

import android.content.Context;

public class p_2 implements t_2 {
    public final Context a;
    public final int b;

    public p_2(Context context, int mode) {
        this.a = context;
        this.b = mode;
    }
}
