/*
 * Handles a tap on an option in a review popup on the AstroProfile screen, and always closes the
 * popup. Unless onlyVisible is set, it stores a ReviewReport built from reviewPosition and
 * reviewRating, reloads attributeMap, marks matching reviews as hidden and rebuilds the list.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.PopupWindow;

import app.review.db.ReviewReport;

import com.telvavia.phone.advice.apicall.newAstroProifle.dynamicData.AstrologerProfileReviewItem;
import com.telvavia.phone.advice.javaclass.AstroProfile;
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class PopupReviewClickListener extends OnSingleClickListener {
    public final AstroProfile profile;
    public final PopupWindow popup;
    public final boolean onlyVisible;
    public final int reviewPosition;
    public final int reviewRating;
    public PopupReviewClickListener(AstroProfile profile, PopupWindow popup, boolean onlyVisible, int reviewPosition, int reviewRating) {
        this.profile = profile;
        this.popup = popup;
        this.onlyVisible = onlyVisible;
        this.reviewPosition = reviewPosition;
        this.reviewRating = reviewRating;
    }

    @Override
    public final void onSingleClick(View v) {
        popup.dismiss();
        if (!onlyVisible) {
            // A value of -1 in either int is a sentinel for a missing value; then no report is
            // stored and the list is not rebuilt.
            if (reviewPosition != -1 && reviewRating != -1) {
                ReviewReport rr = new ReviewReport();
                rr.astrologerId = reviewPosition;
                rr.reviewId = reviewRating;
                profile.analyticsTracker.insert(rr);
                profile.loadAttributeMap();

                HashMap<Integer, String> map = profile.attributeMap;
                if (map != null && !map.isEmpty()) {
                    // hide reviews whose mapped value matches the current login id
                    java.util.Iterator<AstrologerProfileReviewItem> it = ((List<AstrologerProfileReviewItem>) profile.reviewItems).iterator();
                    while (it.hasNext()) {
                        AstrologerProfileReviewItem item = it.next();
                        // The separate null check matters, because Objects.equals would treat a
                        // missing entry and a null astrologerLoginId as equal and hide the item.
                        // For example, with attributeMap {42 -> "u1"} and astrologerLoginId "u1",
                        // the review whose id is 42 is hidden.
                        if (profile.attributeMap.get(item.getAstrologerReviewId()) != null
                                && Objects.equals(profile.attributeMap.get(Integer.valueOf(item.getAstrologerReviewId())), profile.astrologerLoginId)) {
                            item.setHiddenFromUser(true);
                        }
                    }
                }
                // This runs even when attributeMap is null or empty, so the list is rebuilt after
                // every stored report.
                profile.setupReviewList();
            }
        }
    }
}
