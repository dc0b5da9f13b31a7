package transform;

import android.view.View;

/**
 * Changes an item of a discrete scroll view by its distance from the centre: position 0 is the
 * centred item, -1 and 1 are one item to either side.
 */
public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
