/*
 * Inflates the list_text layout and checks that its list, header and two texts exist, throwing a
 * NullPointerException that names the first missing id; the binding then holds those views under a
 * ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.telvavia.phone.advice.R;

public final class ListTextBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final LinearLayout headerLayout;
    public final TextView titleText;

    public final MaterialTextView descriptionText;

    public ListTextBinding(ConstraintLayout rootLayout, RecyclerView itemList, LinearLayout headerLayout, TextView titleText, MaterialTextView descriptionText) {
        this.rootLayout = rootLayout;
        this.itemList = itemList;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    public final RecyclerView itemList;

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static ListTextBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent supplies layout parameters while attachToRoot false keeps the view
        // unattached; the root is cast to ConstraintLayout before any check, so a root of another
        // class fails with ClassCastException first.
        View root = inflater.inflate(R.layout.list_text, parent, false);
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        int id;
        missingId:
        {
            RecyclerView itemList = ViewBindings.findChildViewById(root, R.id.itemList);
            if (itemList == null) {
                id = R.id.itemList;
                break missingId;
            }
            // The layout ids carry a list prefix (listHeaderLayout, listTitleText) that the field
            // names drop, so search the layout by these ids rather than by field names.
            LinearLayout headerLayout = ViewBindings.findChildViewById(root, R.id.listHeaderLayout);
            if (headerLayout == null) {
                id = R.id.listHeaderLayout;
                break missingId;
            }
            TextView titleText = ViewBindings.findChildViewById(root, R.id.listTitleText);
            if (titleText == null) {
                id = R.id.listTitleText;
                break missingId;
            }
            MaterialTextView descriptionText = ViewBindings.findChildViewById(root, R.id.descriptionText);
            if (descriptionText == null) {
                id = R.id.descriptionText;
                break missingId;
            }
            return new ListTextBinding(rootLayout, itemList, headerLayout, titleText, descriptionText);
        }
        // Reached only through a break; getResourceName gives a package:id/entry name, for example
        // one ending in id/itemList, for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
