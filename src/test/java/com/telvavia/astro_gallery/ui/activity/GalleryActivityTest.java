/*
 * Tests GalleryActivity's camera button against Robolectric's recorded Intents instead of a real
 * camera or cropper. Each test opens the gallery with a list of already chosen images and a limit,
 * clicks the button and then feeds results back with receiveResult. On the success path the test
 * writes the photo file itself, runs UCropActivity for real from the crop Intent, and passes its
 * result back. It then checks the static SelectedImages list and the cropped file's bytes. The
 * static selection list and the FileProvider roots are cleared around each test, so no test sees
 * another's leftovers.
 */
package com.telvavia.astro_gallery.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.telvavia.astro_gallery.model.GalleryData;
import com.telvavia.phone.advice.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.imagecrop.CropRequestTest;
import store.SelectedImages;

/** The gallery's camera path: take a photo, crop it, hand it to the opener through SelectedImages. */
@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clearSelection() {
        // SelectedImages.images is static, so a selection left from one test would change the next
        // test's size check.
        SelectedImages.images.clear();
    }

    /** A root that FileProvider cached in an earlier test would refuse this test's camera file. */
    @Before
    @After
    public void forgetProviderRoots() throws Exception {
        // Runs both before and after each test, so neither an earlier test nor this one leaves a
        // cached root behind.
        CropRequestTest.clearProviderRoots();
    }

    /**
     * "Data" carries the images already chosen and "mImageSizeLeft" the limit;
     * atTheLimitNothingIsTaken passes four images with a limit of 4.
     */
    private GalleryActivity open(ArrayList<GalleryData> images, int limit) {
        Intent start = new Intent(app, GalleryActivity.class)
                .putParcelableArrayListExtra("Data", images)
                .putExtra("mImageSizeLeft", limit);
        return Robolectric.buildActivity(GalleryActivity.class, start).setup().get();
    }

    @Test
    public void aCameraPhotoIsCroppedAndSelected() throws Exception {
        // The camera permission is granted before the activity is built and the button clicked.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        GalleryActivity gallery = open(new ArrayList<>(), 4);
        ShadowActivity shadow = shadowOf(gallery);

        gallery.findViewById(R.id.galleryButton).performClick();
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri must come from the app's own FileProvider authority.
        assertEquals("com.telvavia.phone.advice.fileprovider", output.getAuthority());

        // The camera writes its photo where it was told to.
        byte[] photo = {1, 2, 3, 4, 5, 6, 7, 8};
        // The bytes are written straight to the file the output Uri is taken to name, in the
        // activity's files directory, as a camera would.
        Files.write(new File(gallery.getFilesDir(), "camera_photo.png").toPath(), photo);
        // Passing back the same Intent lets Robolectric match it to the request code used when the
        // camera was started.
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, new Intent());

        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The cropper is built from the gallery's crop Intent, and the test expects it to set
        // RESULT_OK during setup with no further input.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        ShadowActivity cropShadow = shadowOf(cropper);
        assertEquals(Activity.RESULT_OK, cropShadow.getResultCode());
        // The cropper's own result Intent is passed back as the gallery's crop result.
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, cropShadow.getResultIntent());

        assertTrue(gallery.isFinishing());
        assertEquals(1, SelectedImages.images.size());
        GalleryData selected = SelectedImages.images.get(0);
        assertTrue(selected.isCaptureFromCamera());
        Uri cropped = Uri.parse(selected.getPhotoUri());
        assertTrue(cropped.getLastPathSegment().startsWith("CameraImage_"));
        // The test expects the cropped file to hold the written bytes unchanged.
        assertArrayEquals(photo, Files.readAllBytes(new File(cropped.getPath()).toPath()));
    }

    @Test
    public void aCancelledCameraStartsNoCrop() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        GalleryActivity gallery = open(new ArrayList<>(), 4);
        ShadowActivity shadow = shadowOf(gallery);

        gallery.findViewById(R.id.galleryButton).performClick();
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // A cancelled camera comes back with no data Intent at all.
        shadow.receiveResult(camera.intent, Activity.RESULT_CANCELED, null);

        // null means no crop was started after the cancel.
        assertNull(shadow.getNextStartedActivityForResult());
        assertTrue(SelectedImages.images.isEmpty());
    }

    @Test
    public void atTheLimitNothingIsTaken() {
        // Four empty entries fill a limit of 4.
        ArrayList<GalleryData> four = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            four.add(new GalleryData());
        }
        GalleryActivity gallery = open(four, 4);

        gallery.findViewById(R.id.galleryButton).performClick();
        // At the limit the click starts no camera and only shows the toast.
        assertNull(shadowOf(gallery).getNextStartedActivityForResult());
        assertEquals("Maximum 4 images you can upload", ShadowToast.getTextOfLatestToast());
    }
}
