package app.imagecrop;

import static org.junit.Assert.assertEquals;

import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The crop window's left edge follows a drag within the image and the window's size limits. */
@RunWith(RobolectricTestRunner.class)
public class CropEdgeMoverTest {

    private static final RectF IMAGE = new RectF(0, 0, 1000, 800);

    private static CropEdgeMover grip(RectF window, float minWindow, float minResult, float maxResult, float scale) {
        CropWindowHandler handler = new CropWindowHandler(window, minWindow, minWindow, 1000, 1000,
                minResult, minResult, maxResult, maxResult, scale, scale);
        return new CropEdgeMover(CropMode.LEFT, handler, window.left, window.centerY());
    }

    @Test
    public void anEdgeDraggedPastTheImageSnapsToIt() {
        RectF window = new RectF(200, 200, 600, 600);
        grip(window, 50, 0, 10_000, 1).moveLeftEdge(window, -30, IMAGE, 10, 0, false, false);
        assertEquals(0f, window.left, 0f);

        RectF near = new RectF(200, 200, 600, 600);
        grip(near, 50, 0, 10_000, 1).moveLeftEdge(near, 8, IMAGE, 10, 0, false, false);
        assertEquals("within the snap radius", 0f, near.left, 0f);
    }

    @Test
    public void theWindowKeepsTheLargerMinimumAndTheSmallerMaximum() {
        // A 400 px result minimum at 2 image px per view unit is 200 units, more than the window's 120.
        RectF window = new RectF(200, 200, 600, 600);
        grip(window, 120, 400, 10_000, 2).moveLeftEdge(window, 550, IMAGE, 10, 0, false, false);
        assertEquals(400f, window.left, 0f);

        // A 600 px result maximum at scale 2 is 300 units, less than the window's 1000.
        RectF wide = new RectF(200, 200, 600, 600);
        grip(wide, 120, 0, 600, 2).moveLeftEdge(wide, 100, IMAGE, 10, 0, false, false);
        assertEquals(300f, wide.left, 0f);
    }

    @Test
    public void aWindowIsNarrowedToItsRatioAndKeptInsideTheImage() {
        RectF window = new RectF(-50, 100, 250, 200);
        CropEdgeMover.Companion.keepWithinHorizontalBounds(window, IMAGE, 2);
        assertEquals(200f, window.width(), 0.001f);
        assertEquals(0f, window.left, 0.001f);
    }
}
