package sections;

import android.util.SparseBooleanArray;

import androidx.recyclerview.widget.RecyclerView;

import ayalma.ir.expandablerecyclerview.ExpandableRecyclerView;

/**
 * An expandable list's adapter by sections: each section is a header row followed, while the
 * section is open, by its items. sectionStates holds which sections are open (a subclass may set
 * its own); a tap on a header opens or closes it.
 */
public abstract class SectionedAdapter extends ExpandableRecyclerView.Adapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder, Object, Object> {
    public SparseBooleanArray sectionStates = new SparseBooleanArray();

    /** The number of items under the section. */
    public abstract int getItemCountForSection(int section);

    @Override
    public int getChildItemCount(int group) {
        return getItemCountForSection(group);
    }

    @Override
    public boolean isExpanded(int group) {
        return sectionStates.get(group, false);
    }

    @Override
    public void expand(int group) {
        sectionStates.put(group, true);
        notifyDataSetChanged();
    }

    @Override
    public void collapse(int group) {
        sectionStates.put(group, false);
        notifyDataSetChanged();
    }
}
