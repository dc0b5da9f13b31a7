package app.imagecrop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.test.core.app.ApplicationProvider;

import com.telvavia.phone.advice.imageCrop.CropImageView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A crop's bitmap is saved and handed back to its view; a view that is gone gets nothing and the bitmap is freed. */
@RunWith(RobolectricTestRunner.class)
public class CropRequestTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * FileProvider keeps each authority's roots in a static cache, so a root found in an earlier
     * test (another data directory) would refuse this test's cache files, and this test's root
     * the next test's.
     */
    @Before
    @After
    public void forgetProviderRoots() throws Exception {
        clearProviderRoots();
    }

    /** Empties FileProvider's static cache of roots; other tests of FileProvider call it too. */
    public static void clearProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private static Bitmap square() {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        return bitmap;
    }

    private static void save(CropRequest request, Bitmap bitmap, int sampleSize) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> CropBitmapSaveLambdaKt.saveCropBitmap(request, bitmap, new CropOptions(sampleSize), continuation));
    }

    @Test
    public void theSavedCropIsShownByItsView() throws Exception {
        CropImageView view = new CropImageView(context);
        Bitmap bitmap = square();
        CropRequest request = new CropRequest(context, new WeakReference<>(view), Bitmap.CompressFormat.PNG, 100, null);

        save(request, bitmap, 2);

        assertEquals(bitmap, view.getBitmap());
        assertEquals(2, view.getLoadedSampleSize());
        Uri saved = view.getImageUri();
        assertNotNull(saved);
        File[] files = new File(context.getCacheDir(), "cropped").listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".png"));
        assertTrue(files[0].length() > 0);
    }

    @Test
    public void aResultForAViewThatIsGoneRecyclesTheBitmap() throws Exception {
        Bitmap bitmap = square();
        CropRequest request = new CropRequest(context, new WeakReference<>(null), Bitmap.CompressFormat.JPEG, 80, null);

        save(request, bitmap, 1);

        assertTrue(bitmap.isRecycled());
    }
}
