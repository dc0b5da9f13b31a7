/*
 * Inflates a row layout with two images and two text views and wraps it in a binding with typed
 * references to them. inflate takes no parent and checks the four required children in a fixed
 * order, throwing with the first missing one's resource name. Otherwise the constructor stores
 * them, keeping the RelativeLayout root under two field names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThumbnailRowBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    /** The root again, under the name the list adapters use. */
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * The root is the third parameter, and the two ImageViews and two TextViews sit side by side,
     * so swapping either pair at a call site still compiles but binds the wrong views.
     */
    public ThumbnailRowBinding(
            @NonNull ImageView badgeImage,
            @NonNull ImageView thumbnailImage,
            @NonNull RelativeLayout rootView,
            @NonNull TextView subtitleText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.rootLayout = rootView;
        this.badgeImage = badgeImage;
        this.thumbnailImage = thumbnailImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ThumbnailRowBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no layout params are built from the root's own layout attributes; the
        // container it is later added to supplies its own.
        View root = inflater.inflate(2131558658, null, false);
        int id;
        // Each missing required view leaves this block with its id set
        missingId: {
            id = 2131362552;
            ImageView badgeImage = ViewBindings.findChildViewById(root, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = 2131364769;
            TextView subtitleText = ViewBindings.findChildViewById(root, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131365269;
            TextView titleText = ViewBindings.findChildViewById(root, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131365485;
            ImageView thumbnailImage = ViewBindings.findChildViewById(root, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            // The arguments follow the constructor's order, with the root third. The cast throws
            // ClassCastException if the layout's top view is not a RelativeLayout.
            return new ThumbnailRowBinding(badgeImage, thumbnailImage, (RelativeLayout) root, subtitleText,
                    titleText);
        }
        // Example: if both text views are found but the thumbnail lookup fails, id still holds the
        // fourth value and the message names that resource.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
