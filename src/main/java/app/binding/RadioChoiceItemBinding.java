/*
 * Inflates a layout holding an image and two radio buttons and wraps it in a binding with typed
 * references to them. inflate checks the three required children in a fixed order and throws,
 * naming the first one absent. Otherwise the constructor stores them, keeping the root under two
 * field names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioChoiceItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /** The root again, under the name the list adapters use. */
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RadioButton firstRadio;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RadioButton secondRadio;

    /**
     * iconImage comes before firstRadio here, unlike the field order, and both radios share a
     * type, so swapping them at a call site still compiles.
     */
    public RadioChoiceItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView iconImage,
            @NonNull RadioButton firstRadio,
            @NonNull RadioButton secondRadio) {
        this.rootView = rootView;
        // rootLayout and rootView refer to one object, so changes through either name affect the
        // same root view.
        this.rootLayout = rootView;
        this.firstRadio = firstRadio;
        this.iconImage = iconImage;
        this.secondRadio = secondRadio;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioChoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // The root is not attached to parent; parent only shapes its layout params, and the caller
        // must add the returned root itself.
        View root = inflater.inflate(2131558968, parent, false);
        int id;
        // Each missing required view leaves this block with its id set
        missingId: {
            id = 2131363774;
            ImageView iconImage = ViewBindings.findChildViewById(root, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131364750;
            RadioButton firstRadio = ViewBindings.findChildViewById(root, id);
            if (firstRadio == null) {
                break missingId;
            }

            id = 2131364751;
            RadioButton secondRadio = ViewBindings.findChildViewById(root, id);
            if (secondRadio == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
            return new RadioChoiceItemBinding((ConstraintLayout) root, iconImage, firstRadio, secondRadio);
        }
        // Example: if the image and first radio are found but the second is not, id still holds
        // the third lookup's value and the message names that resource.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
