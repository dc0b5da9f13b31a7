/*
 * Shows one small view per pager page in a line and animates which one is selected. The
 * constructor resolves sizes, margin, four animators, two drawables, orientation and gravity from
 * XML attributes or defaults. reset adds or removes children to match a page count and snaps each
 * to its look at once. setCurrentIndex then animates the selection between existing children, with
 * selectedIndex shared by both methods.
 */
package indicator;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

public abstract class BaseIndicator extends LinearLayout {
    public int margin;
    public int itemWidth;
    public int itemHeight;
    /**
     * -1 means no child is selected yet, so setCurrentIndex skips the unselect step and only
     * animates the new child in.
     */
    public int selectedIndex;

    /**
     * Each animator is inflated as its own instance because one targets the newly selected child
     * while another targets the old one at the same time.
     */
    public final Animator selectedAnimator;
    public final Animator resetAnimator;
    public final Animator unselectedAnimator;
    public final Animator unselectedResetAnimator;

    public final int selectedDrawable;
    public final int unselectedDrawable;

    public BaseIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.margin = -1;
        this.itemWidth = -1;
        this.itemHeight = -1;
        this.selectedIndex = -1;
        int width;
        int height;
        int margin;
        int animatorResId;
        int unselectedAnimatorResId;
        int selectedDrawableId;
        int unselectedDrawableId;
        int orientationRes;
        int gravityRes;
        int defaultDrawableId = 2131233795;
        Animator animator;
        // Without attributes the values match the TypedArray defaults; orientation 0 and gravity
        // 17 here give the same result that the -1 defaults reach later.
        if (attrs == null) {
            width = -1;
            height = -1;
            margin = -1;
            animatorResId = 2130837544;
            unselectedAnimatorResId = 0;
            selectedDrawableId = 2131233795;
            unselectedDrawableId = 0;
            orientationRes = 0;
            gravityRes = 17;
        } else {
            // The indices passed to the getters are positions in IndicatorAttrs.attrs, e.g. 8 is
            // ci_width and 5 is ci_height, so they must follow that array's order.
            TypedArray typedArray2 = context.obtainStyledAttributes(attrs, IndicatorAttrs.attrs);
            width = typedArray2.getDimensionPixelSize(8, -1);
            height = typedArray2.getDimensionPixelSize(5, -1);
            margin = typedArray2.getDimensionPixelSize(6, -1);
            animatorResId = typedArray2.getResourceId(0, 2130837544);
            unselectedAnimatorResId = typedArray2.getResourceId(1, 0);
            selectedDrawableId = typedArray2.getResourceId(2, 2131233795);
            // An unset unselected drawable falls back to the selected one, so both states can
            // share a drawable and differ only by animation.
            unselectedDrawableId = typedArray2.getResourceId(3, selectedDrawableId);
            orientationRes = typedArray2.getInt(7, -1);
            gravityRes = typedArray2.getInt(4, -1);
            typedArray2.recycle();
        }

        // Default size of 5 dp in pixels, rounded by adding 0.5 before truncation: at density 1.5,
        // 7.5 + 0.5 gives 8; at density 2, 10.5 gives 10.
        int defaultWidth = (int) (TypedValue.applyDimension(
                1,
                (float) 5,
                getResources().getDisplayMetrics()) + 0.5f);

        this.itemWidth = (width < 0) ? defaultWidth : width;
        this.itemHeight = (height < 0) ? defaultWidth : height;

        this.margin = (margin < 0) ? defaultWidth : margin;

        this.selectedAnimator = AnimatorInflater.loadAnimator(getContext(), animatorResId);
        this.resetAnimator = AnimatorInflater.loadAnimator(getContext(), animatorResId);

        // Zero duration lets reset run start then end and land on the animator's final values at
        // once.
        this.resetAnimator.setDuration(0L);

        // With no reverse animator given, the selection animator is reused with
        // ReverseInterpolator so the unselect plays it backwards.
        if (unselectedAnimatorResId == 0) {
            animator = AnimatorInflater.loadAnimator(getContext(), animatorResId);
            animator.setInterpolator(new ReverseInterpolator());
        } else {
            animator = AnimatorInflater.loadAnimator(getContext(), unselectedAnimatorResId);
        }
        this.unselectedAnimator = animator;

        if (unselectedAnimatorResId == 0) {
            animator = AnimatorInflater.loadAnimator(getContext(), animatorResId);
            animator.setInterpolator(new ReverseInterpolator());
        } else {
            animator = AnimatorInflater.loadAnimator(getContext(), unselectedAnimatorResId);
        }
        this.unselectedResetAnimator = animator;

        this.unselectedResetAnimator.setDuration(0L);

        this.selectedDrawable = (selectedDrawableId != 0) ? selectedDrawableId : defaultDrawableId;
        this.unselectedDrawable = (unselectedDrawableId != 0) ? unselectedDrawableId : selectedDrawableId;

        setOrientation((orientationRes != 1) ? 0 : 1);
        setGravity((gravityRes < 0) ? 17 : gravityRes);

        if (isInEditMode()) {
            reset(3, 1);
        }
    }

    public final void setCurrentIndex(int currentItem) {
        View currentView;

        if (this.selectedIndex == currentItem)
            return;

        // A running animator is ended, jumping it to its final values, before it is retargeted, so
        // the previous child is not left half-animated.
        if (this.unselectedAnimator.isRunning()) {
            this.unselectedAnimator.end();
            this.unselectedAnimator.cancel();
        }
        if (this.selectedAnimator.isRunning()) {
            this.selectedAnimator.end();
            this.selectedAnimator.cancel();
        }

        if (this.selectedIndex >= 0 && (currentView = getChildAt(this.selectedIndex)) != null) {
            currentView.setBackgroundResource(this.unselectedDrawable);
            this.unselectedAnimator.setTarget(currentView);
            this.unselectedAnimator.start();
        }

        // An index with no child gets no view changes, but selectedIndex is still set to it.
        View selectedView = getChildAt(currentItem);
        if (selectedView != null) {
            selectedView.setBackgroundResource(this.selectedDrawable);
            this.selectedAnimator.setTarget(selectedView);
            this.selectedAnimator.start();
        }
        this.selectedIndex = currentItem;
    }

    /**
     * The first parameter is the new number of children and the second the index to select; with 3
     * children, reset(5, 0) adds 2 and reset(1, 0) removes the last 2.
     */
    public final void reset(int previousPagerCount, int currentPagerPosition) {
        if (this.resetAnimator.isRunning()) {
            this.resetAnimator.end();
            this.resetAnimator.cancel();
        }
        if (this.unselectedResetAnimator.isRunning()) {
            this.unselectedResetAnimator.end();
            this.unselectedResetAnimator.cancel();
        }
        int indicatorChildCount = getChildCount();
        if (previousPagerCount < indicatorChildCount) {
            removeViews(previousPagerCount, indicatorChildCount - previousPagerCount);
        } else if (previousPagerCount > indicatorChildCount) {
            int currentPageCount = previousPagerCount - indicatorChildCount;
            int orientation = getOrientation();
            // New children get the item size and the margin on both sides along the layout's axis:
            // left and right when horizontal, top and bottom otherwise.
            for (int i = 0; i < currentPageCount; i++) {
                View view = new View(getContext());
                LinearLayout.LayoutParams params = generateDefaultLayoutParams();
                params.width = this.itemWidth;
                params.height = this.itemHeight;
                if (orientation == 0) {
                    params.leftMargin = this.margin;
                    params.rightMargin = this.margin;
                } else {
                    params.topMargin = this.margin;
                    params.bottomMargin = this.margin;
                }
                addView(view, params);
            }
        }

        // Each child is snapped into its state by starting and immediately ending a zero-duration
        // animator; a position outside 0 to count-1 leaves every child unselected.
        for (int i = 0; i < previousPagerCount; i++) {
            View currentView = getChildAt(i);
            if (currentPagerPosition == i) {
                currentView.setBackgroundResource(this.selectedDrawable);
                this.resetAnimator.setTarget(currentView);
                this.resetAnimator.start();
                this.resetAnimator.end();
            } else {
                currentView.setBackgroundResource(this.unselectedDrawable);
                this.unselectedResetAnimator.setTarget(currentView);
                this.unselectedResetAnimator.start();
                this.unselectedResetAnimator.end();
            }
        }
        this.selectedIndex = currentPagerPosition;
    }
}
