/*
 * Smooth scroller that ignores the target view and the snap preference. Each step is driven by the
 * layout manager's pendingScroll, which its scrollHelper splits into dx and dy. Duration grows
 * with distance up to one item's scroll distance.
 */
package app.discretescroll;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.telvavia.phone.advice.dependencyCode.discreteScollView.DiscreteScrollLayoutManager;

public final class DiscreteSmoothScroller extends LinearSmoothScroller {

    public final DiscreteScrollLayoutManager layoutManager;

    public DiscreteSmoothScroller(DiscreteScrollLayoutManager layoutManager, Context context) {
        super(context);
        this.layoutManager = layoutManager;
    }

    @Override public final int calculateDxToMakeVisible(View view, int snapPreference) {
        // The value is negated relative to computeScrollVectorForPosition. LinearSmoothScroller
        // reads this as how far the view must move, which is the opposite of the scroll direction.
        return this.layoutManager.scrollHelper.computeDx(-this.layoutManager.pendingScroll);
    }

    @Override
    public final int calculateDyToMakeVisible(View view, int snapPreference) {
        return this.layoutManager.scrollHelper.computeDy(-this.layoutManager.pendingScroll);
    }


    @Override
    public final int calculateTimeForScrolling(int dx) {
        // Distance is capped at one item and progress is clamped to at least 0.01. With
        // itemScrollDistance 300 and timeForItemScroll 400, dx 150 gives 200, dx 900 gives 400,
        // and dx 0 gives 4.
        float progress = Math.max(0.01f, (float) Math.min(Math.abs(dx), this.layoutManager.itemScrollDistance) / this.layoutManager.itemScrollDistance);
        dx = (int)(progress * this.layoutManager.timeForItemScroll);
        return dx;
    }

    @Override
    public final PointF computeScrollVectorForPosition(int targetPosition) {
        int dx = this.layoutManager.scrollHelper.computeDx(this.layoutManager.pendingScroll);
        int dy = this.layoutManager.scrollHelper.computeDy(this.layoutManager.pendingScroll);
        return new PointF((float)dx, (float)dy);
    }
}
