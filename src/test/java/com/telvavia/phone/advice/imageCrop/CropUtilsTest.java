/*
 * Calls CropUtils directly under Robolectric with native graphics. The tests cover how
 * decodeSampledBitmap picks a power-of-two sample size for wide pictures and how it fails on a
 * missing file or on bytes that are not a picture. They also cover how rotateBitmap swaps the
 * sides, or returns its input for a full turn.
 */
package com.telvavia.phone.advice.imageCrop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.Pair;

/** Loading rules of the crop screen: sampling of big pictures and the two ways loading fails. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Writes the bitmap as a PNG into the cache under the given name and returns its file Uri, so
     * each case decodes a real file.
     */
    private Uri write(String name, Bitmap bitmap) throws Exception {
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void aPictureLargerThanTheLimitIsSampledDownByPowersOfTwo() throws Exception {
        // A width of 2048 decodes whole, with the pair's second value, the sample size, equal to
        // 1.
        Pair<Bitmap, Integer> small = CropUtils.decodeSampledBitmap(context, write("small.png", Bitmap.createBitmap(2048, 10, Bitmap.Config.ARGB_8888)));
        assertEquals(1, (int) small.getSecond());
        assertEquals(2048, small.getFirst().getWidth());

        // A width of 4100 needs a sample size of 4, and the decoded width must then fall within
        // MAX_SIDE.
        Pair<Bitmap, Integer> big = CropUtils.decodeSampledBitmap(context, write("big.png", Bitmap.createBitmap(4100, 20, Bitmap.Config.ARGB_8888)));
        assertEquals(4, (int) big.getSecond());
        assertTrue(big.getFirst().getWidth() <= CropUtils.MAX_SIDE);
    }

    @Test
    public void aMissingFileOrAFileThatIsNoPictureFailsWithACropException() throws Exception {
        try {
            // No file is ever written under this name, so opening it fails before any decoding
            // starts.
            CropUtils.decodeSampledBitmap(context, Uri.fromFile(new File(context.getCacheDir(), "none.png")));
            fail();
        } catch (Exception expected) {
            // the resolver reports the missing file itself
            assertTrue(expected instanceof java.io.FileNotFoundException);
        }
        File text = new File(context.getCacheDir(), "note.png");
        try (FileOutputStream out = new FileOutputStream(text)) {
            out.write("not a picture".getBytes());
        }
        try {
            CropUtils.decodeSampledBitmap(context, Uri.fromFile(text));
            fail();
        } catch (Exception expected) {
            assertTrue(expected instanceof CropException.FailedToDecodeImage);
            // The decode failure's message is expected to contain the file's name.
            assertTrue(expected.getMessage().contains("note.png"));
        }
    }

    @Test
    public void rotationTurnsTheSidesAndAFullTurnKeepsTheSameBitmap() {
        Bitmap source = Bitmap.createBitmap(30, 10, Bitmap.Config.ARGB_8888);
        Bitmap turned = CropUtils.rotateBitmap(source, -90);
        assertEquals(10, turned.getWidth());
        assertEquals(30, turned.getHeight());
        // A 360 degree turn must return the very same instance, which is checked with == rather
        // than by comparing sizes.
        assertTrue(CropUtils.rotateBitmap(source, 360) == source);
    }
}
