/*
 * Drives the preview screen in Robolectric with two cached image files. A click on the crop
 * control must start the crop screen for the first image, whose result is fed back through the
 * shadow, and a click on Done must finish the preview and leave both images in the shared
 * SelectedImages store, only the first marked cropped.
 */
package com.telvavia.astro_gallery.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.telvavia.astro_gallery.model.GalleryData;
import com.telvavia.phone.advice.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import store.SelectedImages;

/** The gallery's preview: crop the shown image, then Done hands the list to the opener. */
@RunWith(RobolectricTestRunner.class)
public class PreviewImagesActivityTest {
    /**
     * Robolectric's application for the current test; its cache directory holds the image files
     * the preview opens.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * SelectedImages.images is a static list that outlives a test, so emptying it here keeps one
     * test's chosen images out of the next test's count.
     */
    @After
    public void clearSelection() {
        SelectedImages.images.clear();
    }

    /**
     * Writes a real file whose name is also its content, so the cropper has bytes to read and the
     * cropped copy can be compared with them; the item points at it by absolute path.
     */
    private GalleryData picked(String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        Files.write(file.toPath(), name.getBytes());
        GalleryData image = new GalleryData();
        image.setPhotoUri(file.getAbsolutePath());
        return image;
    }

    @Test
    public void aCropReplacesTheShownImageAndDoneSelectsTheList() throws Exception {
        ArrayList<GalleryData> images = new ArrayList<>();
        images.add(picked("first.jpg"));
        images.add(picked("second.jpg"));
        // The preview reads its images from the "Data" extra, in this order, and shows the first.
        Intent start = new Intent(app, PreviewImagesActivity.class).putParcelableArrayListExtra("Data", images);
        PreviewImagesActivity preview = Robolectric.buildActivity(PreviewImagesActivity.class, start).setup().get();
        ShadowActivity shadow = shadowOf(preview);

        preview.findViewById(R.id.cropNumber).performClick();
        // The crop click must start an activity for result under the crop library's request code,
        // with the shown first image as its input.
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        Uri source = crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        assertEquals("first.jpg", source.getLastPathSegment());
        // The cropper is built for real from the same intent, and its result intent, with no edit
        // made, goes back to the preview as RESULT_OK.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());

        preview.findViewById(R.id.done).performClick();
        assertTrue(preview.isFinishing());
        assertEquals(2, SelectedImages.images.size());
        GalleryData first = SelectedImages.images.get(0);
        assertTrue(first.isItemCroped());
        // The crop gives the first item a new file under the expected name whose bytes still equal
        // the source's "first.jpg" content, since nothing was edited.
        assertEquals("SampleCropImage1.jpg", Uri.parse(first.getCropedUri()).getLastPathSegment());
        assertEquals("first.jpg", new String(Files.readAllBytes(new File(Uri.parse(first.getCropedUri()).getPath()).toPath())));
        assertFalse(SelectedImages.images.get(1).isItemCroped());
    }
}
