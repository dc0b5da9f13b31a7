/*
 * Holds two ShapeableImageViews supplied by the caller and stored unchanged. The first is the root
 * that getRoot returns.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ImagePairBinding implements ViewBinding {
    public final ShapeableImageView rootView;
    public final ShapeableImageView pairImage;

    public ImagePairBinding(ShapeableImageView rootView, ShapeableImageView pairImage) {
        this.rootView = rootView;
        this.pairImage = pairImage;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
