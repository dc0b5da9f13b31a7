/*
 * Inflates a LinearLayout row with three texts and binds them under generic names and under two
 * sets of dialog names. The aliases are final and assigned from the same arguments. As a result,
 * titleText, nameText and nameView are one view; subtitleText, messageText and messageView are
 * another; and detailText, showCardButton and actionButton are the third.
 */
package app.binding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextRowBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;
    // The same views under the names the tarot card request dialogs read them by.
    public final TextView nameText;
    public final TextView messageText;
    public final TextView showCardButton;
    public final TextView nameView;
    public final TextView messageView;
    public final TextView actionButton;

    public TextRowBinding(LinearLayout rootView, TextView titleText, TextView subtitleText, TextView detailText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.nameText = titleText;
        this.messageText = subtitleText;
        this.showCardButton = detailText;
        this.nameView = titleText;
        this.messageView = subtitleText;
        this.actionButton = detailText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The root is inflated without a parent, and the three children are searched for beneath it in
     * the order title, subtitle, detail. The first absent one is named in the
     * NullPointerException, and later ones are not checked.
     */
    public static TextRowBinding inflate(LayoutInflater inflater) {
        Resources res;
        View root = inflater.inflate(2131558701, (ViewGroup) null, false);
        TextView titleText = (TextView) ViewBindings.findChildViewById(root, 2131365645);
        if (titleText != null) {
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, 2131365874);
            if (subtitleText != null) {
                TextView detailText = (TextView) ViewBindings.findChildViewById(root, 2131366200);
                if (detailText != null) {
                    // The root must be a LinearLayout, or this cast throws ClassCastException
                    // after all three children were found.
                    return new TextRowBinding((LinearLayout) root, titleText, subtitleText, detailText);
                }
                res = root.getResources();
                String missingId = "Missing required view with ID: ".concat(res.getResourceName(2131366200));
                throw new NullPointerException(missingId);
            }
            Resources res2 = root.getResources();
            String missingId2 = "Missing required view with ID: ".concat(res2.getResourceName(2131365874));
            throw new NullPointerException(missingId2);
        }
        Resources res3 = root.getResources();
        String missingId3 = "Missing required view with ID: ".concat(res3.getResourceName(2131365645));
        throw new NullPointerException(missingId3);
    }
}
