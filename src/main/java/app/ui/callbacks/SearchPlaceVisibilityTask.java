/*
 * Runnable that sets the visibility of the SearchPlace progress layout when run, according to the
 * type fixed at construction.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.LinearLayout;

import com.telvavia.phone.advice.javaclass.SearchPlace;

public final class SearchPlaceVisibilityTask implements Runnable {

    public final int type;

    public final SearchPlace place;

    public SearchPlaceVisibilityTask(SearchPlace searchPlace, int i) {
        this.type = i;
        this.place = searchPlace;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Type 0 hides the progress layout; every
        // other type shows it, including unknown values.
        switch (this.type) {
            case 0:
                // binding.progressLayout is read when run executes, not at construction, so it
                // must be set by then.
                this.place.binding.progressLayout.setVisibility(View.GONE);
                return;
            case 1:
                this.place.binding.progressLayout.setVisibility(View.VISIBLE);
                return;
            case 2:
                this.place.binding.progressLayout.setVisibility(View.VISIBLE);
                return;
            case 3:
                this.place.binding.progressLayout.setVisibility(View.VISIBLE);
                return;
            default:
                this.place.binding.progressLayout.setVisibility(View.VISIBLE);
                return;
        }
    }
}
