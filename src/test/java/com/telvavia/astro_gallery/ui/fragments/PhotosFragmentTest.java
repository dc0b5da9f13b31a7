/*
 * Runs the photo picker fragment inside GalleryActivity against a fake media store holding three
 * pictures in two folders. Each test writes the three files, registers DevicePictures under the
 * media store authority, starts the gallery with an empty "Data" list and a limit in
 * "mImageSizeLeft", adds the fragment and waits in settle until its background album load lists
 * three entries. The first test opens the two-picture folder, chooses both and checks that Upload
 * sends them to the preview. The second opens the all-photos album with a limit of one and checks
 * that a second choice is refused and that clearing the one choice hides the upload bar.
 */
package com.telvavia.astro_gallery.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.astro_gallery.model.GalleryData;
import com.telvavia.astro_gallery.ui.activity.GalleryActivity;
import com.telvavia.astro_gallery.ui.activity.PreviewImagesActivity;
import com.telvavia.phone.advice.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The gallery's album browser: the device's albums, one opened, two photos chosen, on to the preview. */
@RunWith(RobolectricTestRunner.class)
public class PhotosFragmentTest {
    /**
     * The running test's application; its cache directory holds the picture files the fake store's
     * rows point at.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The media store of a device with three pictures in two folders. */
    public static final class DevicePictures extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Answers every query the same way, whatever its uri, selection or order: three rows under
         * the caller's own projection as column names. Values go in by position, so a projection
         * of any length but five makes addRow throw.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            File dir = getContext().getCacheDir();
            // Ids 11 and 12 share folder 100, "Camera", and 13 is alone in folder 200,
            // "Downloads", which gives the all-photos entry plus two folders; the paths name the
            // files each test writes.
            Object[][] rows = {
                    {11, 100, "Camera", new File(dir, "a.jpg").getPath(), 3L},
                    {12, 100, "Camera", new File(dir, "b.jpg").getPath(), 2L},
                    {13, 200, "Downloads", new File(dir, "c.jpg").getPath(), 1L},
            };
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The tests write nothing to the store, so insert, delete and update change nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Runs the main looper until the albums the fragment loads in the background are listed: "All Photos" and the
     * two folders (two minutes at most: CI runs on a loaded machine).
     */
    private static void settle(PhotosFragment fragment) throws InterruptedException {
        RecyclerView albums = fragment.requireView().findViewById(R.id.albumsrecyclerview);
        // The deadline only ends the wait; settle never fails by itself, so a load that never
        // finishes shows up as the count assertion failing afterwards.
        long deadline = System.nanoTime() + TimeUnit.MINUTES.toNanos(2);
        do {
            // The sleep gives the background load time to run, and idling the main looper then
            // delivers what it posted to the UI thread; the check comes after the first pass, so
            // even a list already filled costs one 25 ms round.
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        } while ((albums.getAdapter() == null || albums.getAdapter().getItemCount() < 3) && System.nanoTime() < deadline);
    }

    @Test
    public void anAlbumOpensAndTheChosenPhotosGoToThePreview() throws Exception {
        for (String name : new String[] {"a.jpg", "b.jpg", "c.jpg"}) {
            Files.write(new File(app.getCacheDir(), name).toPath(), name.getBytes());
        }
        // Registers the fake store under the media store authority, so the fragment's queries
        // reach DevicePictures.
        Robolectric.setupContentProvider(DevicePictures.class, MediaStore.AUTHORITY);
        // No images are passed in, and the limit of 2 lets both Camera photos be chosen; the
        // second test lowers it to 1.
        Intent start = new Intent(app, GalleryActivity.class)
                .putParcelableArrayListExtra("Data", new ArrayList<GalleryData>())
                .putExtra("mImageSizeLeft", 2);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, start).setup().get();
        PhotosFragment fragment = new PhotosFragment();
        // commitNow attaches the fragment and creates its view at once, before settle looks up the
        // album list.
        gallery.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle(fragment);

        RecyclerView albums = fragment.requireView().findViewById(R.id.albumsrecyclerview);
        // "All Photos" first, then the device's folders.
        assertEquals(3, albums.getAdapter().getItemCount());
        // getPhotos holds every picture from the store across both folders.
        assertEquals(3, fragment.getPhotos().size());
        // Nothing lays the list out by itself here, so it is measured and laid out at 1080 by 1920
        // px; without this, findViewHolderForAdapterPosition finds no bound rows and returns null.
        albums.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        albums.layout(0, 0, 1080, 1920);
        // The Camera folder.
        albums.findViewHolderForAdapterPosition(1).itemView.performClick();

        RecyclerView grid = fragment.requireView().findViewById(R.id.photosRecyclerView);
        // Opening an album swaps the lists: the photo grid shows and the album list is gone.
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, albums.getVisibility());
        // Only the two Camera rows, album 100, are in the grid.
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();

        TextView upload = fragment.requireView().findViewById(R.id.uploadButton);
        assertEquals(View.VISIBLE, fragment.requireView().findViewById(R.id.uploadLayout).getVisibility());
        // The button counts the choices, so two picks read "Upload (2)".
        assertEquals("Upload (2)", upload.getText().toString());

        upload.performClick();
        // The upload click starts the preview from the gallery activity with the chosen photos in
        // "Data", and finishes the gallery.
        Intent preview = shadowOf(gallery).getNextStartedActivity();
        assertNotNull(preview);
        assertEquals(PreviewImagesActivity.class.getName(), preview.getComponent().getClassName());
        ArrayList<GalleryData> chosen = preview.getParcelableArrayListExtra("Data");
        assertEquals(2, chosen.size());
        for (GalleryData photo : chosen) {
            // Both chosen items come from album 100 and keep their selected flag through the
            // parcel.
            assertEquals(100, photo.getAlbumId());
            assertTrue(photo.isSelected());
        }
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void theLimitStopsFurtherChoices() throws Exception {
        for (String name : new String[] {"a.jpg", "b.jpg", "c.jpg"}) {
            Files.write(new File(app.getCacheDir(), name).toPath(), name.getBytes());
        }
        Robolectric.setupContentProvider(DevicePictures.class, MediaStore.AUTHORITY);
        Intent start = new Intent(app, GalleryActivity.class)
                .putParcelableArrayListExtra("Data", new ArrayList<GalleryData>())
                .putExtra("mImageSizeLeft", 1);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, start).setup().get();
        PhotosFragment fragment = new PhotosFragment();
        gallery.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle(fragment);

        RecyclerView albums = fragment.requireView().findViewById(R.id.albumsrecyclerview);
        albums.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        albums.layout(0, 0, 1080, 1920);
        // "All Photos".
        albums.findViewHolderForAdapterPosition(0).itemView.performClick();
        RecyclerView grid = fragment.requireView().findViewById(R.id.photosRecyclerView);
        // The all-photos album, at position 0, lists all three pictures.
        assertEquals(3, grid.getAdapter().getItemCount());
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();

        // Counts selected flags over every photo, not just the shown grid, so a choice past the
        // limit would show wherever it landed.
        int selected = 0;
        for (GalleryData photo : fragment.getPhotos()) {
            if (photo.isSelected()) {
                selected++;
            }
        }
        assertEquals(1, selected);
        // Clearing the one choice hides the upload bar again.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        for (GalleryData photo : fragment.getPhotos()) {
            assertFalse(photo.isSelected());
        }
        assertEquals(View.GONE, fragment.requireView().findViewById(R.id.uploadLayout).getVisibility());
    }
}
