package sections;

import android.view.View;
import android.widget.ListView;

import app.tasks2.BaseDataSource;
import base.BaseFragment;
import sortables.SortableItem;

/**
 * A paged list screen: its list, the footer shown while the next page loads, and its presenter
 * (dataSource). loading is true while a page is asked for; reversed lists show the newest first.
 * refresh starts over from the first page.
 */
public abstract class ListSection extends BaseFragment implements SectionBase, SortableItem {
    public ListView listView;
    public View footerView;
    public BaseDataSource dataSource;
    public boolean loading;
    public boolean reversed;

    public void refresh() {
        this.loading = false;
        if (footerView != null) {
            footerView.setVisibility(View.GONE);
        }
    }
}
