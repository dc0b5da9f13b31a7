/*
 * Reads and writes a View's scroll offset through its ViewProxy wrapper, using the horizontal axis
 * when propertyId is 0 and the vertical axis for any other id. When the proxy's viewRef yields
 * null, reads return 0 and writes do nothing.
 */
package app.animation;

import android.view.View;

import app.property.PropertyAccessor;
import app.viewproxy.ViewProxy;

public final class ScrollPropertyAccessor extends PropertyAccessor {
    public final int propertyId;

    public ScrollPropertyAccessor(String str, int i) {
        super(str);
        this.propertyId = i;
    }

    @Override
    public final Object get(Object obj) {
        switch (this.propertyId) {
            case 0:
                View view = ViewProxy.wrap((View) obj).viewRef.get();
                return Integer.valueOf(view == null ? 0 : view.getScrollX());
            default:
                View view2 = ViewProxy.wrap((View) obj).viewRef.get();
                return Integer.valueOf(view2 == null ? 0 : view2.getScrollY());
        }
    }

    @Override
    public final void set(Object obj, Integer num) {
        // The Integer is unboxed here, so a null value throws before any scrolling happens.
        setScroll(num, obj);
    }

    public final void setScroll(int i, Object obj) {
        switch (this.propertyId) {
            case 0:
                View view = ViewProxy.wrap((View) obj).viewRef.get();
                if (view != null) {
                    // Passes the current y so that only the x offset changes.
                    view.scrollTo(i, view.getScrollY());
                    return;
                }
                return;
            default:
                View view2 = ViewProxy.wrap((View) obj).viewRef.get();
                if (view2 != null) {
                    // Likewise passes the current x so that only y changes.
                    view2.scrollTo(view2.getScrollX(), i);
                    return;
                }
                return;
        }
    }

    public static void normalize(Integer num) {
    }
}
