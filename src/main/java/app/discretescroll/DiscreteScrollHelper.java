/*
 * Declares the geometry operations that a discrete scroll layout manager hands off. They turn
 * scroll distances into item indices and fractions, split an offset into dx and dy, lay out and
 * bounds-check children, and shift a reuse point. DiscreteSmoothScroller reaches computeDx and
 * computeDy through the layout manager's scrollHelper field.
 */
package app.discretescroll;

import android.graphics.Point;

import com.telvavia.phone.advice.dependencyCode.discreteScollView.DiscreteScrollLayoutManager;

public interface DiscreteScrollHelper {

  void bindLayoutManager(int itemLayoutSize, LayoutManagerRef layoutManagerRef);

  int computeIndex(int scrollDistance, int currentIndex);

  float computeFraction(Point itemsOnScreen, float restItemsOnScreen, float offsetRatio);

  void layoutChild(OffsetApplier direction, int childPos, Point itemsOnScreen);

  int computeOffset(int dx, int dy);

  boolean isViewInBounds(
      Point itemsOnScreen, int offset, int itemWidth, int itemHeight, int atPosition);

  boolean shouldAttach(DiscreteScrollLayoutManager layoutManager);

  int computeDx(int offset);

  int computeDy(int offset);

  int computeTarget(int dx, int dy);

  void applyOffset(Point itemsOnScreen, int totalScrolled, Point reusePoint);

  boolean isPreLayout();

  boolean isInFinalState();

}
