/*
 * Shows a dialog with a heading, a subtitle, an optional remote image and one clickable action
 * text. The constructor only stores the texts, the URL and the context. onCreate inflates the
 * layout, checks each required child view in turn and wraps the ones it keeps in a
 * MultiLayoutBinding. It then applies fonts, texts, the image load and the click handler. Glide
 * uses the same drawable as both placeholder and error image, so a failed download still shows
 * that drawable.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.telvavia.phone.advice.adapters.ImageLoadListener;

import cache.CacheStrategy;
import multibinding.MultiLayoutBinding;

public final class ImageTextDialog extends Dialog {
    public MultiLayoutBinding binding;
    public final String imageUrl;
    public final String subtitle;
    public final String heading;
    /**
     * The same context handed to the Dialog superclass, used here for the font assets and as the
     * owner of the Glide request.
     */
    public final Context context;

    public ImageTextDialog(Context ctx, String title, String message, String url) {
        super(ctx);
        this.heading = title;
        this.subtitle = message;
        this.context = ctx;
        this.imageUrl = url;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Dismisses after the default back handling, so the dialog closes on back even if it has
        // been made non-cancelable.
        this.dismiss();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before setContentView below, because a window feature can no longer be
        // requested once content has been set.
        requestWindowFeature(1);
        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = 2132084005;
        }
        View view = getLayoutInflater().inflate(2131559106, null, false);
        // missingId is moved to each ID just before that view is looked up, so a failed lookup
        // falls through the nested ifs to the throw with the first absent ID. For example, if the
        // action text exists but the image view does not, missingId then holds the image view's
        // ID.
        int missingId = 2131362178;
        TextView actionText = (TextView) ViewBindings.findChildViewById(view, 2131362178);
        if (actionText != null) {
            missingId = 2131363406;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131363406);
            if (imageView != null) {
                missingId = 2131363968;
                // The RelativeLayout and LinearLayout children are only checked for presence and
                // are not kept in the binding.
                if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131363968) != null) {
                    missingId = 2131364811;
                    if ((LinearLayout) ViewBindings.findChildViewById(view, 2131364811) != null) {
                        missingId = 2131365874;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, 2131365874);
                        if (subtitleText != null) {
                            missingId = 2131366281;
                            TextView headingText = (TextView) ViewBindings.findChildViewById(view, 2131366281);
                            if (headingText != null) {
                                // The inflated root itself must be a RelativeLayout, or this cast
                                // throws.
                                RelativeLayout root = (RelativeLayout) view;
                                // The binding slots are first = action text, second = image, third
                                // = subtitle, fourth = heading. The casts below depend on this
                                // order.
                                this.binding = new MultiLayoutBinding(root, actionText, imageView, subtitleText,
                                        headingText, 15);
                                setContentView(root);

                                Context context = this.context;
                                Typeface normalFont = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-REGULAR.TTF");
                                Typeface boldFont = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");

                                // Set fonts & text
                                ((TextView) binding.fourth).setTypeface(normalFont);
                                ((TextView) binding.third).setTypeface(boldFont);
                                ((TextView) binding.first).setTypeface(boldFont);

                                // Handle Glide image
                                if (imageUrl != null && !imageUrl.isEmpty()) {
                                    // A null or empty URL hides the image view instead of loading.
                                    // Any exception thrown while building the Glide request is
                                    // caught and passed to SharedHelpers.recordException, so the texts and the click
                                    // handler are still set.
                                    try {
                                        // The load finishes asynchronously, so the texts and the
                                        // click handler below are set before the image arrives,
                                        // and the listener is given this dialog.
                                        Glide.with(context)
                                                .load(imageUrl)
                                                .placeholder(2131233319)
                                                .diskCacheStrategy(CacheStrategy.DEFAULT)
                                                .error(2131233319)
                                                .listener(new ImageLoadListener(this, 4))
                                                .into((ImageView) binding.second);
                                    } catch (Exception e) {
                                        com.instabug.bug.SharedHelpers.recordException(e);
                                    }
                                } else {
                                    ((ImageView) binding.second).setVisibility(View.GONE);
                                }

                                // A null subtitle or heading leaves the layout's own text in
                                // place, while an empty string still overwrites it.
                                if (subtitle != null) {
                                    ((TextView) binding.third).setText(this.subtitle);
                                }
                                if (this.heading != null) {
                                    ((TextView) binding.fourth).setText(this.heading);
                                }

                                ((TextView) binding.first).setOnClickListener(new DialogClickListener2(this, 9));
                                // Returning here skips the throw below, which runs only when some
                                // required view was missing.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the ID into its package:type/name form for the message, and the
        // error is still raised as a NullPointerException.
        String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(s);
    }
}
