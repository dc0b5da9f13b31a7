package adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.util.ArrayList;
import java.util.List;

import models.FilterItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The filter screen's topic grid: a tap toggles a real topic and tells the screen; placeholders ignore taps. */
@RunWith(RobolectricTestRunner.class)
public class TopicAdapterTest {

    /** The adapter in a laid-out list, as the filter screen shows it. */
    private static RecyclerView show(ContextThemeWrapper context, TopicAdapter adapter) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setItemAnimator(null);
        list.setAdapter(adapter);
        lay(list);
        return list;
    }

    private static void lay(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
    }

    private static void tap(RecyclerView list, int position) {
        lay(list);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.linearMain).performClick();
    }

    private static FilterItem item(int id, String name) {
        FilterItem item = new FilterItem();
        item.setId(id);
        item.setName(name);
        return item;
    }

    @Test
    public void tapTogglesATopicAndReportsTheNewState() {
        CommenUtil.networkConnectionCheck = true;
        ArrayList<FilterItem> items = new ArrayList<>();
        items.add(item(12, "Love"));
        List<String> reported = new ArrayList<>();
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        TopicAdapter adapter = new TopicAdapter(context, items,
                (position, topic, checked) -> reported.add(position + ":" + topic.getName() + ":" + checked));
        RecyclerView list = show(context, adapter);

        tap(list, 0);
        assertTrue(items.get(0).isSelected());
        tap(list, 0);

        assertFalse(items.get(0).isSelected());
        assertEquals(List.of("0:Love:true", "0:Love:false"), reported);
    }

    @Test
    public void placeholderTapIsIgnored() {
        CommenUtil.networkConnectionCheck = true;
        ArrayList<FilterItem> items = new ArrayList<>();
        items.add(item(0, "placeholder"));
        List<Boolean> reported = new ArrayList<>();
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        RecyclerView list = show(context, new TopicAdapter(context, items, (position, topic, checked) -> reported.add(checked)));

        tap(list, 0);

        assertFalse(items.get(0).isSelected());
        assertTrue(reported.isEmpty());
    }

    @Test
    public void offlineTapChangesNothing() {
        CommenUtil.networkConnectionCheck = false;
        try {
            ArrayList<FilterItem> items = new ArrayList<>();
            items.add(item(7, "Career"));
            List<Boolean> reported = new ArrayList<>();
            ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
            TopicAdapter adapter = new TopicAdapter(context, items, (position, topic, checked) -> reported.add(checked));
            RecyclerView list = show(context, adapter);

            tap(list, 0);

            assertFalse(items.get(0).isSelected());
            assertTrue(reported.isEmpty());
        } finally {
            CommenUtil.networkConnectionCheck = true;
        }
    }
}
