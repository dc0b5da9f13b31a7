/*
 * One click listener serves four close or hide actions on a ThumbnailRowBinding. The index fixed
 * at construction chooses the action, and each click runs only that action on the same binding.
 */
package app.ui.callbacks;

import app.binding.ThumbnailRowBinding;

import android.view.View;

import com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.dialog.FreeFiveThankyouActivity;
import com.telvavia.phone.advice.javaclass.AstroProfile;
import com.telvavia.phone.advice.main.ui.dialog.ROTGAlertDialog;
import com.telvavia.phone.advice.reDial.NewThankYouActivity;

public final class DialogClickListener implements View.OnClickListener {
    public final int index;
    public final ThumbnailRowBinding owner;

    public DialogClickListener(ThumbnailRowBinding thumbnailRowBinding, int i) {
        this.index = i;
        this.owner = thumbnailRowBinding;
    }

    @Override
    public final void onClick(View view) {
        ThumbnailRowBinding thumbnailRowBinding = this.owner;
        // Index 0 hides rootLayout directly. Indexes 1 and 2 pass the binding and the clicked view
        // to helpers on other screens. Any other value, negatives included, goes to the
        // NewThankYouActivity handler.
        switch (this.index) {
            case 0:
                int i = AstroProfile.DEFAULT_VALUE;
                thumbnailRowBinding.rootLayout.setVisibility(View.GONE);
                return;
            case 1:
                FreeFiveThankyouActivity.Companion.hideToastOnClick(thumbnailRowBinding, view);
                return;
            case 2:
                ROTGAlertDialog.onToastCloseClick(thumbnailRowBinding, view);
                return;
            default:
                NewThankYouActivity.onCloseClick(thumbnailRowBinding, view);
                return;
        }
    }
}
