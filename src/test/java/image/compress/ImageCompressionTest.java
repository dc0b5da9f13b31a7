package image.compress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The passes an uploaded image goes through: resolution down to 1280x720, then quality and format. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCompressionTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File png(String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = tmp.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static int[] size(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return new int[] {options.outWidth, options.outHeight};
    }

    @Test
    public void aLargePhotoIsDownsampledThenWrittenAsJpeg() throws Exception {
        File photo = png("photo.png", 3000, 2000);
        ResolutionImageCompressor resolution = new ResolutionImageCompressor();
        assertFalse(resolution.isCompressed(photo));

        File smaller = resolution.compress(photo);
        assertEquals(photo, smaller);
        int[] wh = size(smaller);
        assertEquals(1500, wh[0]);
        assertEquals(1000, wh[1]);
        assertTrue(resolution.isCompressed(smaller));

        File jpeg = new FormatImageCompressor(Bitmap.CompressFormat.JPEG).compress(smaller);
        assertEquals("photo.jpg", jpeg.getName());
        assertFalse(smaller.exists());
        assertEquals("image/jpeg", decodedMime(jpeg));
        assertTrue(new FormatImageCompressor(Bitmap.CompressFormat.JPEG).isCompressed(jpeg));
    }

    @Test
    public void qualityPassesEndAtTheirBound() throws Exception {
        // A small file is under the progressive pass's size threshold from the start.
        assertTrue(new ProgressiveImageCompressor(20, 2).isCompressed(png("small.png", 64, 64)));

        // The single-shot pass is done once it has run.
        File photo = png("photo.png", 64, 64);
        SingleShotImageCompressor single = new SingleShotImageCompressor();
        assertFalse(single.isCompressed(photo));
        single.compress(photo);
        assertTrue(single.isCompressed(photo));
    }

    private static String decodedMime(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return options.outMimeType;
    }
}
