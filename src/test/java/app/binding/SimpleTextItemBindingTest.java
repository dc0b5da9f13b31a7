/*
 * Checks that SimpleTextItemBinding, which refers to resources by fixed numeric ids, lines up with
 * the ids the app's resource table actually assigns.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build's pipeline: a class of the tree inflates a layout of the app's res by its pinned numeric ids. */
@RunWith(RobolectricTestRunner.class)
public class SimpleTextItemBindingTest {

    @Test
    public void inflatesThePinnedLayoutAndFindsItsLabel() {
        Context context = RuntimeEnvironment.getApplication();
        SimpleTextItemBinding binding = SimpleTextItemBinding.inflate(LayoutInflater.from(context), null);

        assertTrue(binding.getRoot() instanceof ConstraintLayout);
        // The label's id must equal the pinned value, and a lookup by that value from the root
        // must find the very same view object.
        assertEquals(2131362574, binding.labelText.getId());
        assertSame(binding.labelText, binding.getRoot().findViewById(2131362574));
        // The other pinned number must name a layout resource in the app's table; a shift in
        // generated ids breaks this check and the ones above.
        assertEquals("layout", context.getResources().getResourceTypeName(2131558663));
    }
}
