/*
 * Inflates a LinearLayout holding one RecyclerView and exposes the list as both listView and
 * recyclerView. Both fields are set from the same argument, so they refer to the same list.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telvavia.phone.advice.R;

public final class RecyclerListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView listView;

    // The same list under the name the screens read it by.
    public final RecyclerView recyclerView;

    public RecyclerListBinding(LinearLayout rootView, RecyclerView listView) {
        this.rootView = rootView;
        this.listView = listView;
        this.recyclerView = listView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /** Inflates R.layout.recycler_list: the root and the list in it. */
    public static RecyclerListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // inflate with attachToParent true would return the parent rather than the inflated
        // layout. Inflating detached and adding afterwards keeps root pointing at the layout. When
        // attachToParent is true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.recycler_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookup is not checked, so a layout without R.id.listView leaves both list fields
        // null.
        return new RecyclerListBinding((LinearLayout) root, (RecyclerView) root.findViewById(R.id.listView));
    }
}
