/*
 * Inflates each hand-written view binding against its layout under Robolectric. A binding whose
 * layout lacks a view it looks up shows up here as a failure, not later in a screen.
 */
package app.binding;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The hand-kept bindings find every view they need in their layouts. */
@RunWith(RobolectricTestRunner.class)
public class PartBindingsInflateTest {

    @Test
    public void eachBindingInflatesItsLayout() {
        // Material views need the app theme, as in a screen.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.telvavia.phone.advice.R.style.AppTheme));
        // A null parent inflates each layout detached, so only the binding's own view lookups are
        // under test. The button binding is checked by its named view and the rest by their root.
        assertNotNull(ButtonBinding.inflate(inflater, null).actionButton);
        assertNotNull(CardItemBinding.inflate(inflater, null).getRoot());
        assertNotNull(ListItemBinding.inflate(inflater, null).getRoot());
        assertNotNull(ShapeableBinding.inflate(inflater, null).getRoot());
        assertNotNull(ShimmerCardBinding.inflate(inflater, null).getRoot());
        assertNotNull(ImageRowBinding.inflate(inflater, null).getRoot());
        assertNotNull(ListTextBinding.inflate(inflater, null).getRoot());
    }
}
