package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.telvavia.phone.advice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home and account bindings find every view their screens read in the layouts written for them. */
@RunWith(RobolectricTestRunner.class)
public class HomeBindingsInflateTest {

    private LayoutInflater inflater() {
        // Material and AppCompat views need the app theme, as in a screen.
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    @Test
    public void deleteDeactivateOtpStartsOnTheCodeStep() {
        HyperHost binding = HyperHost.inflate(inflater());
        // The verification callbacks fill the code through otpInput; the screen reads otpEditText.
        assertSame(binding.otpEditText, binding.otpInput);
        assertEquals(View.VISIBLE, binding.otpLayout.getVisibility());
        assertEquals(View.GONE, binding.successLayout.getVisibility());
        assertEquals(View.GONE, binding.progressBar.getVisibility());
        assertNotNull(binding.toolbarLayout.secondaryToolbar);
        assertNotNull(binding.successView.tertiary);
    }

    @Test
    public void homeListRowsBind() {
        LayoutInflater inflater = inflater();
        assertNotNull(CampaignAstrologerCardBinding.inflate(inflater, null).shimmerOffer);
        assertNotNull(FreeFiveItemBinding.inflate(inflater, null, false).astroImage);
        assertNotNull(ShapeImagePairBinding.bind(inflater.inflate(R.layout.shape_image_pair, null, false)).secondImage);
        assertNotNull(SwitchRowBinding.bind(inflater.inflate(R.layout.switch_row, null, false)).toggleSwitch);
        assertNotNull(ShimmerCardBinding.inflate(inflater, null, false).titleText);
    }
}
