/*
 * Finds which view in a tree of ViewAnalyzer nodes a touch at screen point (x, y) lands on, and
 * which gesture name to report for it. findTouchTarget filters a node, then recurses into its
 * children from last to first, preferring the highest z among hits. resolveGesture maps the
 * gesture for the chosen node, turning FLING into SCROLL, SWIPE or no result by view type. A
 * cleared view reference raises IllegalArgumentException.
 */
package app.touch;

import app.strings.StringUtils;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsSeekBar;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import java.lang.ref.Reference;

import kotlin.Pair;

public final class TouchTargetFinder {

   /**
    * Returns the matching analyzer paired with a gesture name, or null when neither this node nor
    * its children qualify. A null result lets the caller go on to other siblings.
    */
   public static Pair findTouchTarget(ViewAnalyzer analyzer, float x, float y, String gesture) {
      Reference originRef = analyzer.originRef;
      Object origin = originRef.get();
      if (origin == null) {
         throw new IllegalArgumentException("Origin View is null");
      }

      boolean isCandidate = false;
      // Views whose class name starts with this prefix are never candidates, and neither is
      // anything beneath them, since children are only searched for candidates.
      if (!StringUtils.startsWith(((View)origin).getClass().getName(), "com.instabug", false)) {
         Object visibleOrigin = originRef.get();
         if (visibleOrigin == null) {
            throw new IllegalArgumentException("Origin View is null");
         }

         // INVISIBLE and GONE views return null, with their whole subtree.
         if (((View)visibleOrigin).getVisibility() == View.VISIBLE) {
            Object boundsOrigin = originRef.get();
            if (boundsOrigin == null) {
               throw new IllegalArgumentException("Origin View is null");
            }

            View view = (View)boundsOrigin;
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            int width = view.getWidth();
            int height = view.getHeight();
            // Bounds are inclusive on every edge: a view at left 100 with width 50 accepts x from
            // 100 through 150.
            if (!(x < (float)left) && !(x > (float)(left + width)) && !(y < (float)top) && !(y > (float)(top + height))) {
               // A non-clickable container holding at most one non-container child only wraps that child.
               boolean isPassThrough;
               computePassThrough: {
                  try {
                     Object current = originRef.get();
                     if (current == null) {
                        throw new IllegalArgumentException("Origin View is null");
                     }

                     View currentView = (View)current;
                     // Clickable or long-clickable groups skip this test and get the false result
                     // below, so they stay candidates.
                     if (currentView instanceof ViewGroup && !((ViewGroup)currentView).isClickable()
                        && !((ViewGroup)currentView).isLongClickable()) {
                        ViewGroup group = (ViewGroup)currentView;
                        int childCount = group.getChildCount();
                        int index = 0;
                        int leafCount = 0;
                        int lastLeafIndex = -1;

                        while (true) {
                           if (index >= childCount) {
                              if (leafCount > 1) {
                                 break;
                              }

                              // A group with no children counts as pass-through, so an empty
                              // non-clickable container yields null.
                              if (lastLeafIndex == -1) {
                                 isPassThrough = true;
                                 break computePassThrough;
                              }

                              View leaf = group.getChildAt(lastLeafIndex);
                              // With exactly one leaf child, the group passes through unless that
                              // child is clickable or long-clickable: a lone plain label makes it
                              // pass-through, a lone button keeps it a candidate.
                              isPassThrough = !(leaf.isClickable() || leaf.isLongClickable());
                              break computePassThrough;
                           }

                           // A child that is itself a group ends the scan and keeps the container
                           // a candidate, as a second leaf does through the leafCount check.
                           if (group.getChildAt(index) instanceof ViewGroup) {
                              break;
                           }

                           leafCount++;
                           lastLeafIndex = index;
                           index++;
                        }
                     }

                     isPassThrough = false;
                  } catch (Throwable e) {
                     // An error while inspecting children also keeps the node a candidate.
                     isPassThrough = false;
                  }
               }

               isCandidate = !isPassThrough;
            }
         }
      }

      if (!isCandidate) {
         return null;
      }

      Object target = originRef.get();
      if (target == null) {
         throw new IllegalArgumentException("Origin View is null");
      }

      // A non-group candidate is a leaf, so only the gesture mapping decides the result.
      if (!(target instanceof ViewGroup)) {
         return resolveGesture(analyzer, gesture);
      }

      Pair result = null;
      // topZ is only compared after the first hit, so until then every non-null child is visited
      // whatever its z.
      float topZ = 0.0F;
      boolean first = true;
      // Children are checked from the last drawn to the first; later hits only win when raised higher.
      for (int index = analyzer.getChildCount() - 1; index > -1; index--) {
         ViewAnalyzer child = analyzer.getChild(index);
         boolean shouldVisit;
         if (child != null) {
            if (!first) {
               Object childView = child.originRef.get();
               if (childView == null) {
                  throw new IllegalArgumentException("Origin View is null");
               }

               // After a hit, an earlier-drawn child replaces it only with a strictly higher z;
               // with equal z the later-drawn hit stays.
               shouldVisit = ((View)childView).getZ() > topZ;
            } else {
               shouldVisit = true;
            }
         } else {
            shouldVisit = false;
         }

         if (shouldVisit) {
            if (child == null) {
               throw new IllegalArgumentException("Required value was null.");
            }

            Pair childResult = findTouchTarget(child, x, y, gesture);
            if (childResult != null) {
               Object childView = child.originRef.get();
               if (childView == null) {
                  throw new IllegalArgumentException("Origin View is null");
               }

               topZ = ((View)childView).getZ();
               result = childResult;
               first = false;
            }
         }
      }

      // With no child hit the group itself is the target: a FLING on a plain label inside a
      // ScrollView gets null from the label, so the ScrollView reports itself with SCROLL.
      return result == null ? resolveGesture(analyzer, gesture) : result;
   }

   public static Pair resolveGesture(ViewAnalyzer analyzer, String gesture) {
      // Other gesture names pass through unchanged; gesture must not be null, since equals is
      // called on it.
      if (!gesture.equals("FLING")) {
         return new Pair<>(analyzer, gesture);
      } else {
         Reference originRef = analyzer.originRef;
         Object origin = originRef.get();
         if (origin == null) {
            throw new IllegalArgumentException("Origin View is null");
         }

         View view = (View)origin;
         // Scrollable views match by type, but RecyclerView and TabLayout match only by exact
         // class name, so their subclasses fall through to the checks below.
         if (!(view instanceof ScrollView)
            && !(view instanceof HorizontalScrollView)
            && !(view instanceof GridView)
            && !(view instanceof ListView)
            && !(view instanceof WebView)
            && !(view instanceof NestedScrollView)
            && !view.getClass().getName().equals("androidx.recyclerview.widget.RecyclerView")
            && !view.getClass().getName().equals("com.google.android.material.tabs.TabLayout")) {
            origin = originRef.get();
            if (origin == null) {
               throw new IllegalArgumentException("Origin View is null");
            }

            view = (View)origin;
            // A FLING on a switch, seek bar or pager becomes SWIPE; on any other view it yields
            // null, letting a parent claim the touch.
            if (!(view instanceof SwitchCompat) && !(view instanceof AbsSeekBar) && !(view instanceof ViewPager)) {
               return null;
            }

            return new Pair<>(analyzer, "SWIPE");
         }

         return new Pair<>(analyzer, "SCROLL");
      }
   }
}
