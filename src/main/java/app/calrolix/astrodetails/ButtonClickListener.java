/*
 * Handles taps on the birth and astro details screen by action code: 0 goes back, and any other
 * code rebuilds the tab pager when connected, or otherwise shows the LinearLayout in binding.email
 * and a toast. Each instance remembers the mediator and tab listener it last installed, so
 * repeated taps replace them rather than stacking duplicates. Action 1 and the default branch
 * differ only in the title mode passed to TabTitleStrategy and the listener class they register.
 */
package app.calrolix.astrodetails;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.telvavia.phone.advice.calrolix.BirthDetails.BirthAndAstroDetailsActivity;

import app.recharge.adapter.PagerFragmentAdapter;

public final class ButtonClickListener implements View.OnClickListener {
   public final int action;
   public final BirthAndAstroDetailsActivity activity;
   /**
    * Null until the first connected rebuild, and detached before any replacement so that only one
    * mediator drives the tabs.
    */
   private TabLayoutMediator mediator;
   private BirthTabSelectedListener2 tabListener2;
   private BirthTabSelectedListener3 tabListener3;

   public ButtonClickListener(BirthAndAstroDetailsActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      BirthAndAstroDetailsActivity activity = this.activity;
      // This removes only what this instance added; listeners or mediators installed by other
      // instances stay in place.
      switch (action) {
         case 0:
            //noinspection deprecation
            activity.onBackPressed();
            break;
         case 1: {
            // Order matters here: the old mediator is detached and the old listener removed, and
            // the new adapter is set before attach, because TabLayoutMediator.attach fails on a
            // ViewPager2 without an adapter. refreshTabs is called once attach has created the
            // tabs.
            if (activity.connectionDetector.isConnected()) {
               ((LinearLayout) activity.binding.email).setVisibility(View.GONE);
               ((TabLayout) activity.binding.settings).setTabGravity(TabLayout.GRAVITY_FILL);
               if (mediator != null) {
                  mediator.detach();
               }
               if (tabListener2 != null) {
                  ((TabLayout) activity.binding.settings).removeOnTabSelectedListener(tabListener2);
               }
               PagerFragmentAdapter adapter = new PagerFragmentAdapter(activity, 1);
               ((ViewPager2) activity.binding.handler)
                       .setAdapter(adapter);
               mediator = new TabLayoutMediator(((TabLayout) activity.binding.settings),
                       (ViewPager2) activity.binding.handler, new TabTitleStrategy(activity, 2));
               mediator.attach();
               activity.refreshTabs();
               tabListener2 = new BirthTabSelectedListener2(activity);
               ((TabLayout) activity.binding.settings).addOnTabSelectedListener(tabListener2);
            } else {
               ((LinearLayout) activity.binding.email).setVisibility(View.VISIBLE);
               // When offline, the pager is left untouched, so any tabs from an earlier rebuild
               // stay attached.
               Toast.makeText(activity, 2132017674, Toast.LENGTH_LONG).show();
            }
            break;
         }
         default:
            // Same rebuild as action 1 but with title mode 1 and BirthTabSelectedListener3;
            // tabListener3 lets a repeated tap remove the listener this branch added last.
            if (activity.connectionDetector.isConnected()) {
               ((LinearLayout) activity.binding.email).setVisibility(View.GONE);
               ((TabLayout) activity.binding.settings).setTabGravity(TabLayout.GRAVITY_FILL);
               if (mediator != null) {
                  mediator.detach();
               }
               if (tabListener3 != null) {
                  ((TabLayout) activity.binding.settings).removeOnTabSelectedListener(tabListener3);
               }
               PagerFragmentAdapter adapter1 = new PagerFragmentAdapter(activity, 1);
               ((ViewPager2) activity.binding.handler)
                       .setAdapter(adapter1);
               mediator = new TabLayoutMediator(((TabLayout) activity.binding.settings),
                       (ViewPager2) activity.binding.handler, new TabTitleStrategy(activity, 1));
               mediator.attach();
               activity.refreshTabs();
               tabListener3 = new BirthTabSelectedListener3(activity);
               ((TabLayout) activity.binding.settings).addOnTabSelectedListener(tabListener3);
            } else {
               ((LinearLayout) activity.binding.email).setVisibility(View.VISIBLE);
               Toast.makeText(activity, 2132017674, Toast.LENGTH_LONG).show();
            }
      }
   }
}
