/*
 * Runs one of two progress updates on the SearchPlace held as holder.target: type 0 shows progress
 * and hides the error layout, and every other type hides progress.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telvavia.phone.advice.javaclass.SearchPlace;

import app.feedback.MultiTextWatcher;

public final class SearchPlaceRunnable2 implements Runnable {

    public final int type;

    public final MultiTextWatcher holder;

    public SearchPlaceRunnable2(MultiTextWatcher multiTextWatcher, int i) {
        this.type = i;
        this.holder = multiTextWatcher;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                // holder.target must be a SearchPlace, or this cast throws ClassCastException.
                SearchPlace searchPlace = (SearchPlace) this.holder.target;
                searchPlace.binding.progressLayout.setVisibility(View.VISIBLE);
                searchPlace.binding.errorLayout.setVisibility(View.GONE);
                return;
            case 1:
                ((LinearLayout) ((SearchPlace) this.holder.target).binding.progressLayout).setVisibility(View.GONE);
                return;
            default:
                ((LinearLayout) ((SearchPlace) this.holder.target).binding.progressLayout).setVisibility(View.GONE);
                return;
        }
    }
}
