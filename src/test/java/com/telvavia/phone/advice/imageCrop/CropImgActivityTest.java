/*
 * Drives the crop screen end to end under Robolectric with native graphics, so bitmaps hold real
 * pixels. Each test writes a two-colour picture to the cache and starts the activity with that
 * file Uri as the intent data. It then waits through settle for the view's background loading
 * before asserting on the view, clicking the screen's controls and reading back the result code,
 * the returned Uri and the cropped file.
 */
package com.telvavia.phone.advice.imageCrop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** The crop screen: open a picture the test made, move the window, rotate, crop, get the file back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropImgActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** 300x200 PNG: left half red, right half blue. */
    private Uri makePicture() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 200; y++) {
                // Columns 0 to 149 are red and columns 150 to 299 are blue, so any crop that lies
                // wholly inside x < 150 must come out red.
                bitmap.setPixel(x, y, x < 150 ? Color.RED : Color.BLUE);
            }
        }
        File file = new File(context.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Waits for the view's background work (its one worker thread: a step queued after that work ends after it)
     * and then runs the main-thread posts it made.
     */
    private static void settle() throws Exception {
        // The field is read with get(null), so it must stay a static ExecutorService field of
        // CropImageView; renaming it makes every test here fail with NoSuchFieldException.
        Field worker = CropImageView.class.getDeclaredField("executor");
        worker.setAccessible(true);
        ((ExecutorService) worker.get(null)).submit(() -> { }).get(2, TimeUnit.MINUTES);
        // The main looper is idled only after the worker has drained, because posts made at the
        // end of loading would otherwise still be queued when the assertions run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cropsTheWindowOfAPictureAndReturnsItsFile() throws Exception {
        Intent start = new Intent(context, CropImgActivity.class).setData(makePicture());
        ActivityController<CropImgActivity> controller = Robolectric.buildActivity(CropImgActivity.class, start).setup();
        CropImgActivity activity = controller.get();
        // setup() has already run the lifecycle up to resume, but the picture loads off the main
        // thread, so the bitmap can only be checked after settling.
        settle();

        CropImageView view = (CropImageView) activity.binding.imgCrop;
        assertNotNull(view.getBitmap());
        // The window starts as the largest centred square.
        assertEquals(new Rect(50, 0, 250, 200), view.getCropRect());

        // Keep only the left (red) 100x100.
        view.setCropRect(new Rect(0, 50, 100, 150));
        // This click is expected to crop and finish with a result; writing the file is background
        // work, hence the second settle before checking isFinishing.
        activity.findViewById(2131364998).performClick();
        settle();

        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Uri result = shadow.getResultIntent().getData();
        assertEquals("content", result.getScheme());
        assertEquals("com.telvavia.phone.advice.cropfileprovider", result.getAuthority());
        // The provider serves cache/cropped/<name>.
        File file = new File(new File(context.getCacheDir(), "cropped"), result.getLastPathSegment());
        Bitmap cropped;
        try (FileInputStream in = new FileInputStream(file)) {
            cropped = BitmapFactory.decodeStream(in);
        }
        // The saved picture keeps the size of the 100 by 100 window set above, from (0, 50) to
        // (100, 150).
        assertEquals(100, cropped.getWidth());
        assertEquals(100, cropped.getHeight());
        // The centre of the crop maps to x = 50 in the source picture, inside the red half; the
        // loose thresholds require red to dominate rather than an exact colour.
        int pixel = cropped.getPixel(50, 50);
        assertTrue(Color.red(pixel) > 200 && Color.blue(pixel) < 60);
    }

    @Test
    public void rotatingLeftTurnsThePictureAndTheCloseButtonLeavesWithoutAResult() throws Exception {
        Intent start = new Intent(context, CropImgActivity.class).setData(makePicture());
        CropImgActivity activity = Robolectric.buildActivity(CropImgActivity.class, start).setup().get();
        settle();
        CropImageView view = (CropImageView) activity.binding.imgCrop;

        // After this click the 300 by 200 bitmap becomes 200 by 300, and the view reports the turn
        // as 270 degrees rather than -90.
        activity.findViewById(2131362548).performClick();
        assertEquals(200, view.getBitmap().getWidth());
        assertEquals(300, view.getBitmap().getHeight());
        assertEquals(270, view.getRotatedDegrees());
        // Turned left, the red half is now at the bottom.
        int bottom = view.getBitmap().getPixel(100, 250);
        assertTrue(Color.red(bottom) > 200);

        // This click leaves with RESULT_CANCELED, which is also what an activity reports when no
        // result was set.
        activity.findViewById(2131362208).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void aMissingPictureLeavesTheViewEmpty() throws Exception {
        Intent start = new Intent(context, CropImgActivity.class).setData(Uri.fromFile(new File(context.getCacheDir(), "absent.png")));
        CropImgActivity activity = Robolectric.buildActivity(CropImgActivity.class, start).setup().get();
        settle();
        CropImageView view = (CropImageView) activity.binding.imgCrop;
        // A failed load leaves no bitmap and an empty crop window instead of throwing out of the
        // activity.
        assertEquals(null, view.getBitmap());
        assertTrue(view.getCropRect().isEmpty());
        activity.findViewById(2131364998).performClick();
        settle();
        assertTrue(!activity.isFinishing());
    }
}
