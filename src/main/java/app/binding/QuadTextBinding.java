/*
 * Holds a RelativeLayout root with four texts under two sets of names; the caller supplies the
 * views and a variant number, which getRoot ignores.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class QuadTextBinding implements ViewBinding {
    // Tells which layout this binding was built from
    public final int variant;
    public final RelativeLayout rootLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    // the awaited-payment dialog's names for the same views (variant 0)
    public final TextView firstButton, secondButton, messageText, titleText;

    public QuadTextBinding(RelativeLayout rootLayout, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        // firstButton is firstText, secondButton secondText, messageText thirdText and titleText
        // fourthText, so writing through either name changes the same view.
        this.firstButton = firstText;
        this.secondButton = secondText;
        this.messageText = thirdText;
        this.titleText = fourthText;
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

}
