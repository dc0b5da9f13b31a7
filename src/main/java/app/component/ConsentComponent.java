/*
 * Inflates the sheet's layout and keeps its root and three child views in final fields, so callers
 * reach each view without looking it up again; inflate is the only way to get an instance.
 */
package app.component;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telvavia.phone.advice.R;

/**
 * Binding of the "more languages" bottom sheet (more_languages_sheet): its close button, the
 * language list and the save button.
 */
public final class ConsentComponent implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView close;
    public final RecyclerView listView;
    public final Button save;

    private ConsentComponent(LinearLayout rootView, ImageView close, RecyclerView listView, Button save) {
        this.rootView = rootView;
        this.close = close;
        this.listView = listView;
        this.save = save;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ConsentComponent inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the view comes back detached and without parent
        // layout parameters, so the caller must add getRoot to its container.
        View root = inflater.inflate(R.layout.more_languages_sheet, null, false);
        return new ConsentComponent((LinearLayout) root, root.findViewById(R.id.close),
                root.findViewById(R.id.listView), root.findViewById(R.id.save));
    }
}
