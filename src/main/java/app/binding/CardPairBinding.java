/*
 * Binds an existing card view whose root is a MaterialCardView holding two images and a title.
 * bind checks the three children in order and throws a NullPointerException naming the first
 * absent id. The root itself is cast and used as the card, rather than being looked up.
 */
package app.binding;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class CardPairBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final ImageView firstImage;
    public final MaterialCardView secondCard;
    public final ImageView secondImage;
    public final TextView titleText;

    /**
     * Fields are set by position, not by parameter name. The first argument becomes firstImage,
     * the second secondImage, the third titleText, the fourth rootView and the fifth secondCard.
     */
    public CardPairBinding(ImageView firstImage, ImageView secondCard, TextView secondImage, MaterialCardView titleText, MaterialCardView rootView) {
        this.rootView = titleText;
        this.firstImage = firstImage;
        this.secondCard = rootView;
        this.secondImage = secondCard;
        this.titleText = secondImage;
    }

    public static CardPairBinding bind(View rootView) {
        Resources res;
        ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131363672);
        if (firstImage != null) {
            // The root is cast, not looked up, so secondCard is the root view. A root that is not
            // a MaterialCardView throws ClassCastException here, after firstImage was found.
            MaterialCardView secondCard = (MaterialCardView) rootView;
            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131364798);
            if (secondImage != null) {
                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131365688);
                if (titleText != null) {
                    // Passes the root as both the fourth and fifth arguments, so rootView and
                    // secondCard end up as the same view.
                    return new CardPairBinding(firstImage, secondImage, titleText, secondCard, secondCard);
                }
                res = rootView.getResources();
                String missingId = "Missing required view with ID: ".concat(res.getResourceName(2131365688));
                throw new NullPointerException(missingId);
            }
            Resources res2 = rootView.getResources();
            String missingId2 = "Missing required view with ID: ".concat(res2.getResourceName(2131364798));
            throw new NullPointerException(missingId2);
        }
        Resources res3 = rootView.getResources();
        String missingId3 = "Missing required view with ID: ".concat(res3.getResourceName(2131363672));
        throw new NullPointerException(missingId3);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
