/*
 * Keeps the ReviewList pager in step with its tabs: selecting a tab moves the pager to the page at
 * the same index, and reselection and unselection change nothing.
 */
package app.ui.callbacks;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telvavia.phone.advice.javaclass.ReviewList;

public final class ReviewTabListener implements TabLayout.OnTabSelectedListener {

    public final ReviewList reviewList;

    public ReviewTabListener(ReviewList reviewList) {
        this.reviewList = reviewList;
    }

    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab tab) {
        // Assumes tab positions and pager page indices line up one to one.
        this.reviewList.binding.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
