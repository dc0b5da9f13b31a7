package com.telvavia.phone.advice.session_booking.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * The image upload job's first step: a picked image (a content Uri) becomes a readable file, and
 * the camera gets a fresh file to write into.
 */
@RunWith(RobolectricTestRunner.class)
public class FileUtilsNewTest {

    @Test
    public void pickedImageIsCopiedToAReadableFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Uri picked = Uri.parse("content://media/external/images/media/7");
        byte[] image = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        shadowOf(context.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(image));

        String path = FileUtilsNew.getPath(context, picked);

        assertNotNull(path);
        assertArrayEquals(image, Files.readAllBytes(new File(path).toPath()));
    }

    @Test
    public void fileUriKeepsItsOwnPath() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("/sdcard/DCIM/a.jpg", FileUtilsNew.getPath(context, Uri.parse("file:///sdcard/DCIM/a.jpg")));
    }

    @Test
    public void unreadableImageGivesNoPath() {
        Context context = RuntimeEnvironment.getApplication();
        Uri broken = Uri.parse("content://media/external/images/media/8");
        shadowOf(context.getContentResolver()).registerInputStream(broken, new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("provider went away");
            }
        });
        assertNull(FileUtilsNew.getPath(context, broken));
    }

    @Test
    public void cameraFilesAreNewJpegs() {
        Context context = RuntimeEnvironment.getApplication();
        File first = FileUtilsNew.createImageFile(context);
        File second = FileUtilsNew.createImageFile(context);
        assertNotNull(first);
        assertTrue(first.exists() && first.getName().endsWith(".jpg"));
        assertTrue(!first.equals(second));
    }
}
