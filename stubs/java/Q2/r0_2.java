// Stand-in for Play Core's context module (minified; the served one is package-private): b() gives the Context.
package Q2;

import android.content.Context;

public class r0_2 {
    private final Context context;

    public r0_2(Context context) {
        this.context = context;
    }

    public Context b() {
        return context;
    }
}
