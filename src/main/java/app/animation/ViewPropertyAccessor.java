/*
 * Maps an integer propertyId to one transform field of a View's ViewProxy and reads or writes that
 * field as a float through the PropertyAccessor get and set calls. Ids 0 to 10 select scaleY, x
 * position, y position, alpha, pivotX, pivotY, translationX, translationY, rotation, rotationX and
 * rotationY; any other id selects scaleX. Each write is skipped when the stored value already
 * matches, and otherwise triggers a redraw through the proxy.
 */
package app.animation;

import android.view.View;

import app.property.PropertyAccessor;
import app.viewproxy.ViewProxy;

public final class ViewPropertyAccessor extends PropertyAccessor {
    /**
     * Fixed at construction, so one instance always serves the same property.
     */
    public final int propertyId;

    public ViewPropertyAccessor(String str, int i) {
        super(str);
        this.propertyId = i;
    }

    @Override
    public final Object get(Object obj) {
        switch (this.propertyId) {
            case 0:
                return ViewProxy.wrap((View) obj).scaleY;
            case 1: {
                ViewProxy proxy = ViewProxy.wrap((View) obj);
                View view = proxy.viewRef.get();
                // x position is derived as layout left plus translationX, e.g. left 100 and
                // translationX 30 give 130; it is 0 when the proxy holds no view.
                return view == null ? 0.0f : view.getLeft() + proxy.translationX;
            }
            case 2: {
                ViewProxy proxy = ViewProxy.wrap((View) obj);
                View view = proxy.viewRef.get();
                // Same derivation on the vertical axis, from top and translationY.
                return view == null ? 0.0f : view.getTop() + proxy.translationY;
            }
            case 3:
                return ViewProxy.wrap((View) obj).alpha;
            case 4:
                return ViewProxy.wrap((View) obj).pivotX;
            case 5:
                return ViewProxy.wrap((View) obj).pivotY;
            case 6:
                return ViewProxy.wrap((View) obj).translationX;
            case 7:
                return ViewProxy.wrap((View) obj).translationY;
            case 8:
                return ViewProxy.wrap((View) obj).rotation;
            case 9:
                return ViewProxy.wrap((View) obj).rotationX;
            case 10:
                return ViewProxy.wrap((View) obj).rotationY;
            default:
                // Catches every id outside 0 to 10, not just one reserved value.
                return ViewProxy.wrap((View) obj).scaleX;
        }
    }

    @Override
    public final void set(Object obj, Integer num) {
        // Unboxes the Integer, so a null argument throws; integer values become whole-number
        // floats.
        setValue(obj, num.floatValue());
    }

    public final void setValue(Object obj, float floatValue) {
        switch (this.propertyId) {
            case 0: {
                ViewProxy proxy = ViewProxy.wrap((View) obj);
                // Equal values return early, so repeated writes of the same value cause no redraw.
                if (proxy.scaleY != floatValue) {
                    // invalidateBefore runs while the old value is still stored and
                    // invalidateAfter runs after the new one is set; the same pattern recurs
                    // below, and reordering would give both calls the same state.
                    proxy.invalidateBefore();
                    proxy.scaleY = floatValue;
                    proxy.invalidateAfter();
                    return;
                }
                return;
            }
            case 1: {
                ViewProxy proxy = ViewProxy.wrap((View) obj);
                View view = proxy.viewRef.get();
                if (view != null) {
                    // Stores the target as a translation relative to layout left, the inverse of
                    // get: target 130 with left 100 gives translationX 30. With no view there is
                    // no left to subtract, so the write is dropped.
                    float left = floatValue - view.getLeft();
                    if (proxy.translationX != left) {
                        proxy.invalidateBefore();
                        proxy.translationX = left;
                        proxy.invalidateAfter();
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                ViewProxy proxy = ViewProxy.wrap((View) obj);
                View view = proxy.viewRef.get();
                if (view != null) {
                    // Vertical counterpart, subtracting top instead of left.
                    float top = floatValue - view.getTop();
                    if (proxy.translationY != top) {
                        proxy.invalidateBefore();
                        proxy.translationY = top;
                        proxy.invalidateAfter();
                        return;
                    }
                    return;
                }
                return;
            }
            case 3: {
                ViewProxy proxy = ViewProxy.wrap((View) obj);
                // Alpha updates the field and then calls invalidate on the view directly instead
                // of using the before/after pair; the field still changes when the view is gone.
                if (proxy.alpha != floatValue) {
                    proxy.alpha = floatValue;
                    View view = proxy.viewRef.get();
                    if (view != null) {
                        view.invalidate();
                        return;
                    }
                    return;
                }
                return;
            }
            case 4: {
                ViewProxy proxy = ViewProxy.wrap((View) obj);
                // The hasPivot check forces the first pivot write through even when pivotX already
                // equals the value.
                if (!proxy.hasPivot || proxy.pivotX != floatValue) {
                    proxy.invalidateBefore();
                    // One flag covers both axes, so after a pivotX write, a pivotY write of an
                    // equal value is skipped.
                    proxy.hasPivot = true;
                    proxy.pivotX = floatValue;
                    proxy.invalidateAfter();
                    return;
                }
                return;
            }
            case 5: {
                ViewProxy proxy = ViewProxy.wrap((View) obj);
                if (!proxy.hasPivot || proxy.pivotY != floatValue) {
                    proxy.invalidateBefore();
                    proxy.hasPivot = true;
                    proxy.pivotY = floatValue;
                    proxy.invalidateAfter();
                    return;
                }
                return;
            }
            case 6: {
                ViewProxy proxy = ViewProxy.wrap((View) obj);
                // Writes translationX directly, unlike id 1, which converts from an absolute x.
                if (proxy.translationX != floatValue) {
                    proxy.invalidateBefore();
                    proxy.translationX = floatValue;
                    proxy.invalidateAfter();
                    return;
                }
                return;
            }
            case 7: {
                ViewProxy proxy = ViewProxy.wrap((View) obj);
                if (proxy.translationY != floatValue) {
                    proxy.invalidateBefore();
                    proxy.translationY = floatValue;
                    proxy.invalidateAfter();
                    return;
                }
                return;
            }
            case 8: {
                ViewProxy proxy = ViewProxy.wrap((View) obj);
                if (proxy.rotation != floatValue) {
                    proxy.invalidateBefore();
                    proxy.rotation = floatValue;
                    proxy.invalidateAfter();
                    return;
                }
                return;
            }
            case 9: {
                ViewProxy proxy = ViewProxy.wrap((View) obj);
                if (proxy.rotationX != floatValue) {
                    proxy.invalidateBefore();
                    proxy.rotationX = floatValue;
                    proxy.invalidateAfter();
                    return;
                }
                return;
            }
            case 10: {
                ViewProxy proxy = ViewProxy.wrap((View) obj);
                if (proxy.rotationY != floatValue) {
                    proxy.invalidateBefore();
                    proxy.rotationY = floatValue;
                    proxy.invalidateAfter();
                    return;
                }
                return;
            }
            default: {
                ViewProxy proxy = ViewProxy.wrap((View) obj);
                // Mirrors the default in get, so unknown ids read and write scaleX consistently.
                if (proxy.scaleX != floatValue) {
                    proxy.invalidateBefore();
                    proxy.scaleX = floatValue;
                    proxy.invalidateAfter();
                    return;
                }
                return;
            }
        }
    }
}
