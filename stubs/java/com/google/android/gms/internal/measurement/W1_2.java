// Stand-in for a Play services measurement holder of two values (minified W1_2; not served), also
// used as a two-view binding: b and c are the values (b the context of the Gservices reader, or
// the root view of a binding), a tells the role.
package com.google.android.gms.internal.measurement;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class W1_2 implements ViewBinding {
    public final int a;
    public final Object b;
    public final Object c;

    public W1_2(int kind, Object b, Object c) {
        this.a = kind;
        this.b = b;
        this.c = c;
    }

    public W1_2(Object b, Object c, int kind) {
        this(kind, b, c);
    }

    public W1_2(Object b, int kind) {
        this(kind, b, null);
    }

    @Override
    public View getRoot() {
        return (View) b;
    }
}
