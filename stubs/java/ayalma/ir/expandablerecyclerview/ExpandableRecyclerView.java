package ayalma.ir.expandablerecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the ExpandableRecyclerView library (not served): a vertical RecyclerView whose
 * Adapter lists groups, each followed by its children while it is expanded. Tapping a group row
 * expands or collapses it.
 */
public class ExpandableRecyclerView extends RecyclerView {

    public ExpandableRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public ExpandableRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public abstract static class Adapter<CVH extends RecyclerView.ViewHolder, GVH extends RecyclerView.ViewHolder, G, C>
            extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_GROUP = -1000;

        private final Set<Integer> expanded = new HashSet<>();

        public abstract int getGroupItemCount();

        public abstract int getChildItemCount(int group);

        public abstract G getGroupItem(int group);

        public abstract C getChildItem(int group, int child);

        protected abstract GVH onCreateGroupViewHolder(@NonNull ViewGroup parent);

        protected abstract CVH onCreateChildViewHolder(@NonNull ViewGroup parent, int viewType);

        public int getChildItemViewType(int group, int child) {
            return 0;
        }

        public boolean isExpanded(int group) {
            return expanded.contains(group);
        }

        public void expand(int group) {
            expanded.add(group);
            notifyDataSetChanged();
        }

        public void collapse(int group) {
            expanded.remove(group);
            notifyDataSetChanged();
        }

        /** Binds a group row; a tap on it toggles the group. */
        public void onBindGroupViewHolder(GVH holder, int group) {
            holder.itemView.setOnClickListener(v -> {
                if (isExpanded(group)) {
                    collapse(group);
                } else {
                    expand(group);
                }
            });
        }

        public void onBindChildViewHolder(CVH holder, int group, int child) {
        }

        /** {group, child}; child is -1 for a group row. */
        private int[] locate(int position) {
            int groups = getGroupItemCount();
            for (int g = 0; g < groups; g++) {
                if (position == 0) return new int[]{g, -1};
                position--;
                if (isExpanded(g)) {
                    int children = getChildItemCount(g);
                    if (position < children) return new int[]{g, position};
                    position -= children;
                }
            }
            throw new IndexOutOfBoundsException("No row at this position");
        }

        @Override
        public int getItemCount() {
            int count = 0;
            int groups = getGroupItemCount();
            for (int g = 0; g < groups; g++) {
                count += 1 + (isExpanded(g) ? getChildItemCount(g) : 0);
            }
            return count;
        }

        @Override
        public int getItemViewType(int position) {
            int[] at = locate(position);
            return at[1] < 0 ? TYPE_GROUP : getChildItemViewType(at[0], at[1]);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return viewType == TYPE_GROUP ? onCreateGroupViewHolder(parent) : onCreateChildViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int[] at = locate(position);
            if (at[1] < 0) {
                onBindGroupViewHolder((GVH) holder, at[0]);
            } else {
                onBindChildViewHolder((CVH) holder, at[0], at[1]);
            }
        }
    }
}
