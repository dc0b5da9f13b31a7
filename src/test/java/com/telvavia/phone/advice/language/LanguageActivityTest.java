package com.telvavia.phone.advice.language;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapter.LanguageAdapter;

import app.preferences.AppPreferences;

import com.telvavia.phone.advice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The app-language screen: a user picks a language in the grid and the app keeps it as its language. */
@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Starts the screen with a plain intent and lets its grid lay out. The screen sets its own
     * toolbar as the action bar, so it takes a theme without one (the manifest has no line for it
     * yet; Referal's line names this theme).
     */
    private LanguageActivity open() {
        ActivityController<LanguageActivity> controller = Robolectric.buildActivity(LanguageActivity.class,
                new Intent(context, LanguageActivity.class));
        controller.get().setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
        LanguageActivity activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The cell showing the language of that name. */
    private static LanguageAdapter.LanguageViewHolder cell(RecyclerView grid, String name) {
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            LanguageAdapter.LanguageViewHolder holder = (LanguageAdapter.LanguageViewHolder) grid.findViewHolderForAdapterPosition(i);
            if (holder != null && name.contentEquals(holder.getNameText().getText())) {
                return holder;
            }
        }
        throw new AssertionError(name + " is not shown");
    }

    @Test
    public void aPickedLanguageIsKeptAsTheAppLanguage() {
        RecyclerView grid = open().findViewById(R.id.recycler_view_5);
        // The bundled list, English marked until a language is picked.
        assertEquals(8, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, cell(grid, "English").getSelectedMark().getVisibility());

        cell(grid, "Hindi").itemView.performClick();

        assertEquals("HI", AppPreferences.getSelectedLanguageId(context));
        // The next visit of the screen marks the kept language.
        RecyclerView again = open().findViewById(R.id.recycler_view_5);
        assertEquals(View.VISIBLE, cell(again, "Hindi").getSelectedMark().getVisibility());
        assertEquals(View.GONE, cell(again, "English").getSelectedMark().getVisibility());
    }
}
