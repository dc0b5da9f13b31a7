/*
 * Inflates the mall home layout and binds its pager, dot row, two lists, toolbar and three texts.
 * Each view is stored twice, once under a generic name and once under the name the mall home
 * screen reads it by. Both sets are final and set together in the constructor. The root also
 * serves as sideLayout and snackbarAnchor.
 */
package app.binding;

import com.telvavia.phone.advice.R;

import android.view.LayoutInflater;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.toolbar.PagerToolbarBinding;

public final class PagerScreenBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ViewPager2 pager;
    public final LinearLayout tabLayout;
    public final ConstraintLayout sideLayout;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final PagerToolbarBinding toolbarBinding;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView countText;

    /** The names the mall home screen reads the same views by. */
    public final ViewPager2 viewPager;
    public final LinearLayout dotsContainer;
    public final ConstraintLayout snackbarAnchor;
    public final RecyclerView categoryRecycler, similarRecycler;
    public final PagerToolbarBinding toolbarLayout;
    public final TextView categoryTitle, similarTitle, seeAllText;

    public PagerScreenBinding(ConstraintLayout rootView, ViewPager2 pager, LinearLayout tabLayout, ConstraintLayout sideLayout, RecyclerView firstList, RecyclerView secondList, PagerToolbarBinding toolbarBinding, TextView titleText, TextView subtitleText, TextView countText) {
        this.rootView = rootView;
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.sideLayout = sideLayout;
        this.firstList = firstList;
        this.secondList = secondList;
        this.toolbarBinding = toolbarBinding;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        // Each alias is assigned from the same argument as its generic field, so viewPager and
        // pager, for example, are one ViewPager2 and cannot diverge.
        this.viewPager = pager;
        this.dotsContainer = tabLayout;
        this.snackbarAnchor = sideLayout;
        this.categoryRecycler = firstList;
        this.similarRecycler = secondList;
        this.toolbarLayout = toolbarBinding;
        this.categoryTitle = titleText;
        this.similarTitle = subtitleText;
        this.seeAllText = countText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /** Inflates mall_home_screen, its toolbar included as toolbarBinding. */
    public static PagerScreenBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the caller attaches the root. The lookups are not checked:
        // an id absent from the layout leaves that field null. The toolbar binding is built around
        // whatever view the toolbar lookup returns.
        View root = inflater.inflate(R.layout.mall_home_screen, null, false);
        // The root is passed as both rootView and sideLayout, so snackbarAnchor is the whole
        // screen's root.
        return new PagerScreenBinding((ConstraintLayout) root, root.findViewById(R.id.mall_home_pager),
                root.findViewById(R.id.mall_home_dots), (ConstraintLayout) root,
                root.findViewById(R.id.mall_home_categories), root.findViewById(R.id.mall_home_similar),
                new PagerToolbarBinding(root.findViewById(R.id.mall_home_toolbar)),
                root.findViewById(R.id.mall_home_category_title), root.findViewById(R.id.mall_home_similar_title),
                root.findViewById(R.id.mall_home_see_all));
    }
}
