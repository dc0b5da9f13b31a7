/*
 * Shows an info dialog. onCreate inflates the layout, confirms that the required children exist,
 * and wraps three of them together with the root in a CardItemBinding3. It then sets fonts on the
 * two text views and attaches a DialogClickListener2 in mode 7 to the icon. The constructor only
 * stores the context, which onCreate later needs to load the font assets.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBindings;

import app.binding.CardItemBinding3;

public final class InfoDialog2 extends AlertDialog {
    public CardItemBinding3 binding;
    public final Context context;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }

    /**
     * Uses the same lookup chain as the other dialogs: i tracks the ID being sought, so the throw
     * names the first missing child.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getWindow() != null) {
            getWindow().clearFlags(131080);
            getWindow().getAttributes().windowAnimations = 2132084005;
        }
        View view = getLayoutInflater().inflate(2131558734, null, false);
        int i = 2131363381;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131363381);
        if (imageView != null) {
            i = 2131363421;
            // Checked for presence only; this image is not kept in the binding.
            if ((ImageView) ViewBindings.findChildViewById(view, 2131363421) != null) {
                i = 2131365695;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131365695);
                if (textView != null) {
                    i = 2131366248;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131366248);
                    if (textView2 != null) {
                        // The root is cast to RelativeLayout here, so the inflated layout's top
                        // view must be one.
                        this.binding = new CardItemBinding3((RelativeLayout) view, imageView, textView, textView2);
                        setContentView((RelativeLayout) view);

                        Typeface open_sans_regular = Typeface.createFromAsset(this.context.getAssets(),
                                "OPEN-SANS-REGULAR.TTF");
                        Typeface open_sans_semibold = Typeface.createFromAsset(this.context.getAssets(),
                                "OPEN-SANS-SEMI-BOLD.TTF");
                        this.binding.titleText.setTypeface(open_sans_semibold);
                        TextView textView3 = this.binding.subtitleText;
                        textView3.setTypeface(open_sans_regular);


                        this.binding.iconImage.setOnClickListener(new DialogClickListener2(this, 7));
                        return;
                    }

                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public InfoDialog2(Context context) {
        super(context);
        this.context = context;
    }
}
