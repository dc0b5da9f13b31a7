/*
 * Holds a property id, a starting value and an optional interpolator; clone builds a new instance
 * through the two-argument constructor and shares the interpolator.
 */
package app.animation;

import android.view.animation.Interpolator;

public final class PropertyState implements Cloneable {
    public int propertyId;
    public float startValue;
    public boolean initialized = false;
    public Interpolator interpolator = null;

    public PropertyState() {
    }

    @Override // java.lang.Object
    public final Object clone() {
        int i = this.propertyId;
        PropertyState state = new PropertyState(this.startValue, i);
        state.interpolator = this.interpolator;
        // Restores the source flag, which the constructor has just forced to true.
        state.initialized = this.initialized;
        return state;
    }

    public PropertyState(float f, int i) {
        this();
        this.startValue = f;
        this.propertyId = i;
        this.initialized = true;
    }
}
