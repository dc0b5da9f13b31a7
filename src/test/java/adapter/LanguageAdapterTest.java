package adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.language.model.LanguageResponseItem;
import listener.LanguageSelectionListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The app-language grid: a tapped language is kept where the app reads it, and marked. */
@RunWith(RobolectricTestRunner.class)
public class LanguageAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static ArrayList<LanguageResponseItem> languages() {
        ArrayList<LanguageResponseItem> list = new ArrayList<>();
        list.add(new LanguageResponseItem("EN", "English", "English"));
        list.add(new LanguageResponseItem("HI", "Hindi", "हिन्दी"));
        return list;
    }

    /** The adapter in a laid-out two-column grid, as on the language screen. */
    private static RecyclerView grid(LanguageAdapter adapter) {
        RecyclerView grid = new RecyclerView(RuntimeEnvironment.getApplication());
        grid.setLayoutManager(new GridLayoutManager(RuntimeEnvironment.getApplication(), 2));
        grid.setAdapter(adapter);
        layOut(grid);
        return grid;
    }

    private static void layOut(RecyclerView grid) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
    }

    private static LanguageAdapter.LanguageViewHolder cell(RecyclerView grid, int position) {
        return (LanguageAdapter.LanguageViewHolder) grid.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void aPickedLanguageIsKeptAndMarked() {
        List<LanguageResponseItem> told = new ArrayList<>();
        LanguageSelectionListener listener = new LanguageSelectionListener() {
            @Override
            public void onLanguageSelected(LanguageResponseItem language) {
                told.add(language);
            }
        };
        LanguageAdapter adapter = new LanguageAdapter(context, languages(), listener);
        // Nothing picked yet: English is the app language.
        assertEquals("EN", adapter.getSelectedLanguageId());
        RecyclerView grid = grid(adapter);
        assertEquals(View.VISIBLE, cell(grid, 0).getSelectedMark().getVisibility());

        LanguageAdapter.LanguageViewHolder hindi = cell(grid, 1);
        assertEquals("Hindi", hindi.getNameText().getText().toString());
        assertEquals(View.GONE, hindi.getSelectedMark().getVisibility());
        hindi.itemView.performClick();

        assertEquals("HI", context.getSharedPreferences("Selected_Choice_Language", Context.MODE_PRIVATE)
                .getString("Selected_Language_Id", null));
        assertEquals(1, told.size());
        assertEquals("HI", told.get(0).getMLanguageId());
        layOut(grid);
        assertEquals(View.GONE, cell(grid, 0).getSelectedMark().getVisibility());
        assertEquals(View.VISIBLE, cell(grid, 1).getSelectedMark().getVisibility());
        // A new screen reads the kept choice.
        LanguageAdapter again = new LanguageAdapter(context, languages(), new LanguageSelectionListener() { });
        assertEquals("HI", again.getSelectedLanguageId());
    }

    @Test
    public void tappingTheKeptLanguageChangesNothing() {
        List<LanguageResponseItem> told = new ArrayList<>();
        LanguageAdapter adapter = new LanguageAdapter(context, languages(), new LanguageSelectionListener() {
            @Override
            public void onLanguageSelected(LanguageResponseItem language) {
                told.add(language);
            }
        });
        cell(grid(adapter), 0).itemView.performClick();
        assertTrue(told.isEmpty());
    }
}
