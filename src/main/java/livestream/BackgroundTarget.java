/*
 * Image-loading target that applies a loaded drawable as the background of a holder's
 * secondaryCard. Clearing the load leaves the current background untouched.
 */
package livestream;

import android.graphics.drawable.Drawable;

import androidx.constraintlayout.widget.ConstraintLayout;

import images.ImageTarget;

public final class BackgroundTarget extends ImageTarget {
    public final AstrologerViewHolder2 holder;

    public BackgroundTarget(AstrologerViewHolder2 holder) {
        this.holder = holder;
    }

    @Override
    public final void onResourceReady(Object resource) {
        // The resource must be a Drawable, or this cast throws.
        Drawable drawable = (Drawable) resource;
        ConstraintLayout secondaryCard = (ConstraintLayout) holder.binding.secondaryCard;
        secondaryCard.setBackground(drawable);
    }

    @Override
    public final void onLoadCleared(Drawable errorDrawable) {

    }
}
