package listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

/**
 * Lets a screen reader click a list row through one of its inner views: the click is handed to
 * the list as a click on the row (kind 1), as a touch on the row would be.
 */
public final class BannerClickListener implements View.OnClickListener {
    public final BaseAdapter adapter;
    public final ViewGroup parent;
    public final View row;
    public final int position;
    public final int kind;

    public BannerClickListener(BaseAdapter adapter, ViewGroup parent, View row, int position, int kind) {
        this.adapter = adapter;
        this.parent = parent;
        this.row = row;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1 && parent instanceof AbsListView) {
            ((AbsListView) parent).performItemClick(row, position, adapter.getItemId(position));
        }
    }
}
