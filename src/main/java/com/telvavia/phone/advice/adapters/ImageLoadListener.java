/*
 * Receives Glide's result for one image request and updates the view that started it, picking the
 * target's class from kind: 0 FeatureViewHolder, 1 AdapterViewHolder, 2 FeatureRequestViewHolder,
 * 3 IconViewHolder, anything else ImageTextDialog. On failure each branch hides its loading
 * indicator, and the AdapterViewHolder branch also shows a no-image placeholder. On success the
 * holder branches hide their progress bars and the dialog branch shows its image view. Both
 * callbacks return false, so Glide still carries out its usual handling of the result on its own
 * target.
 */
package com.telvavia.phone.advice.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.GlideException;
import com.google.android.material.imageview.ShapeableImageView;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.dialoginterface.ImageTextDialog;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener implements RequestListener<Drawable> {

    /**
     * Cast inside both callbacks to the class that kind names; a mismatched pair throws
     * ClassCastException when Glide reports back.
     */
    public final Object target;
    // Selects which kind of object target is
    public final int kind;

    public ImageLoadListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // The Target parameter shadows this field, which is why the body reaches the holder
        // through this.target.
        switch (kind){
            case 0: {
                FeatureViewHolder adapterViewHolder = ((FeatureViewHolder) this.target);
                ((ProgressBar) adapterViewHolder.binding.d).setVisibility(View.GONE);
                break;
            }
            case 1: {
                // Only this branch replaces the image on failure, loading ic_no_image through the
                // adapter's context.
                AdapterViewHolder adapterViewHolder = ((AdapterViewHolder) this.target);
                ((ProgressBar) adapterViewHolder.binding.progressBar).setVisibility(View.GONE);
                ((ShapeableImageView) adapterViewHolder.binding.imageView).setImageDrawable(ContextCompat.getDrawable(adapterViewHolder.adapter.context, R.drawable.ic_no_image));
                break;
            }
            case 2: {
                FeatureRequestViewHolder adapterViewHolder = ((FeatureRequestViewHolder) this.target);
                ((ProgressBar) adapterViewHolder.view.d).setVisibility(View.GONE);
                break;
            }
            // Case 3 and default have no braces, so their locals live in the switch's own scope
            // and their names must stay distinct from each other.
            case 3:
                IconViewHolder iconViewHolder = ((IconViewHolder) this.target);
                iconViewHolder.binding.progressBar.setVisibility(View.GONE);
                break;
            default:
                // Every kind outside 0 to 3 lands here; it hides the dialog's second view, the
                // same view that onResourceReady makes visible.
                ImageTextDialog imageTextDialog = ((ImageTextDialog) this.target);
                ((ImageView) imageTextDialog.binding.second).setVisibility(View.GONE);
        }
        // Returning false lets Glide go on with its own failure handling, such as showing an error
        // drawable set on the request.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        switch (kind){
            case 0: {
                Drawable loadedImage = resource;
                FeatureViewHolder adapterViewHolder = ((FeatureViewHolder) this.target);
                ((ProgressBar) adapterViewHolder.binding.d).setVisibility(View.GONE);
                ((ShapeableImageView) adapterViewHolder.binding.c).setImageDrawable(ContextCompat.getDrawable(adapterViewHolder.adapter.context, R.drawable.ic_no_image));
                break;
            }
            case 1: {
                Drawable loadedImage = resource;
                AdapterViewHolder adapterViewHolder = ((AdapterViewHolder) this.target);
                ((ProgressBar) adapterViewHolder.binding.progressBar).setVisibility(View.GONE);
                break;
            }
            case 2: {
                Drawable loadedImage = resource;
                FeatureRequestViewHolder adapterViewHolder = ((FeatureRequestViewHolder) this.target);
                ((ProgressBar) adapterViewHolder.view.d).setVisibility(View.GONE);
                break;
            }
            case 3:
                Drawable loadedImage = resource;
                IconViewHolder iconViewHolder = ((IconViewHolder) this.target);
                iconViewHolder.binding.progressBar.setVisibility(View.GONE);
                break;
            default:
                // Named loadedImage2 because the unbraced case 3 above already declared
                // loadedImage in the switch's scope.
                Drawable loadedImage2 = resource;
                // Shows the dialog's second view, which the failure path hides.
                ImageTextDialog imageTextDialog = ((ImageTextDialog) this.target);
                ((ImageView) imageTextDialog.binding.second).setVisibility(View.VISIBLE);
        }
        // Returning false leaves Glide to put the drawable into its target; true would mean the
        // listener had already done so itself.
        return false;
    }

}
