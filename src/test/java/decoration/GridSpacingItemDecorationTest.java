/*
 * Lays out a real RecyclerView with a GridLayoutManager and the spacing decoration under
 * Robolectric, then reads back each cell's decoration insets. The offsets helper builds, measures
 * and lays out a 900 by 1600 grid of fixed 100 by 100 cells, and each test checks per-cell insets
 * for one span count, spacing and edge setting.
 */
package decoration;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Grid gaps: every gap between cells is the spacing; with edges, the outer sides get it too. */
@RunWith(RobolectricTestRunner.class)
public class GridSpacingItemDecorationTest {

    /**
     * Returns one Rect per adapter position, whose sides hold the left, top, right and bottom
     * insets the decoration put around that cell.
     */
    private static List<Rect> offsets(int items, int spanCount, int spacing, boolean includeEdge) {
        RecyclerView grid = new RecyclerView(RuntimeEnvironment.getApplication());
        grid.setLayoutManager(new GridLayoutManager(RuntimeEnvironment.getApplication(), spanCount));
        grid.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
                View cell = new FrameLayout(parent.getContext());
                cell.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new RecyclerView.ViewHolder(cell) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return items;
            }
        });
        // Without this measure and layout pass no children are laid out, so the holder lookups
        // below would find none.
        grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 900, 1600);
        List<Rect> result = new ArrayList<>();
        for (int i = 0; i < items; i++) {
            Rect rect = new Rect();
            grid.getDecoratedBoundsWithMargins(grid.findViewHolderForAdapterPosition(i).itemView, rect);
            View view = grid.findViewHolderForAdapterPosition(i).itemView;
            // Each inset is the distance between the decorated bounds and the view's own edge,
            // e.g. left is view.getLeft() minus rect.left.
            result.add(new Rect(view.getLeft() - rect.left, view.getTop() - rect.top, rect.right - view.getRight(), rect.bottom - view.getBottom()));
        }
        return result;
    }

    @Test
    public void withEdgesEveryColumnHasTheSameGaps() {
        List<Rect> cells = offsets(6, 3, 30, true);
        // Spacing 30 over three columns: the left insets are 30, 20, 10 and the right insets are
        // 10, 20, 30, so columns 0 and 1 are 10 + 20 = 30 apart.
        assertEquals(new Rect(30, 30, 10, 30), cells.get(0));
        assertEquals(new Rect(20, 30, 20, 30), cells.get(1));
        assertEquals(new Rect(10, 30, 30, 30), cells.get(2));
        // The second row has no top gap of its own: the row above gives it.
        assertEquals(new Rect(30, 0, 10, 30), cells.get(3));
    }

    @Test
    public void withoutEdgesOnlyInnerGaps() {
        List<Rect> cells = offsets(4, 2, 20, false);
        // Two columns at spacing 20: 10 right plus 10 left makes the inner gap 20, and only rows
        // below the first get a top inset.
        assertEquals(new Rect(0, 0, 10, 0), cells.get(0));
        assertEquals(new Rect(10, 0, 0, 0), cells.get(1));
        assertEquals(new Rect(0, 20, 10, 0), cells.get(2));
    }
}
