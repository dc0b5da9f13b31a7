/*
 * Inflates the shapeable layout, requires seven child ids in a fixed order and throws a
 * NullPointerException naming the first missing one. It then stores six of those views, including
 * a ShapeableImageView, under a ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.telvavia.phone.advice.R;

public final class ShapeableBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final TextView nameText;
    public final ImageView badgeImage;
    public final ShapeableImageView photoView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView captionText;

    public ShapeableBinding(ConstraintLayout rootLayout, TextView nameText, ImageView badgeImage, ShapeableImageView photoView, TextView titleText, TextView subtitleText, TextView captionText) {
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.badgeImage = badgeImage;
        this.photoView = photoView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static ShapeableBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent supplies layout parameters while attachToRoot false keeps the view out of it, so
        // adding it to a parent is left to the caller.
        View root = inflater.inflate(R.layout.shapeable, parent, false);
        int id;
        missingId:
        {
            // Each failed check records its id and breaks out of the labeled block, so when
            // several ids are missing, the earliest in this order, starting with nameText, is the
            // one reported.
            TextView nameText = ViewBindings.findChildViewById(root, R.id.nameText);
            if (nameText == null) {
                id = R.id.nameText;
                break missingId;
            }
            ImageView badgeImage = ViewBindings.findChildViewById(root, R.id.badgeImage);
            if (badgeImage == null) {
                id = R.id.badgeImage;
                break missingId;
            }
            ShapeableImageView photoView = ViewBindings.findChildViewById(root, R.id.photoView);
            if (photoView == null) {
                id = R.id.photoView;
                break missingId;
            }
            // The title, subtitle and caption use shapeable-prefixed ids, while nameText,
            // badgeImage and photoView use ids that match their own names.
            TextView titleText = ViewBindings.findChildViewById(root, R.id.shapeableTitleText);
            if (titleText == null) {
                id = R.id.shapeableTitleText;
                break missingId;
            }
            // textView13 must exist for inflate to succeed but is not passed on, so removing it
            // from the layout breaks inflation even though no field holds it.
            TextView textView13 = ViewBindings.findChildViewById(root, R.id.textView13);
            if (textView13 == null) {
                id = R.id.textView13;
                break missingId;
            }
            TextView subtitleText = ViewBindings.findChildViewById(root, R.id.shapeableSubtitleText);
            if (subtitleText == null) {
                id = R.id.shapeableSubtitleText;
                break missingId;
            }
            TextView captionText = ViewBindings.findChildViewById(root, R.id.shapeableCaptionText);
            if (captionText == null) {
                id = R.id.shapeableCaptionText;
                break missingId;
            }
            // The root is cast to ConstraintLayout only here, after every id check, so a root of
            // another class fails with ClassCastException even when all children are present.
            return new ShapeableBinding((ConstraintLayout) root, nameText, badgeImage, photoView, titleText, subtitleText, captionText);
        }
        // Reached only through a break; getResourceName gives a package:id/entry name, for example
        // one ending in id/textView13, for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
