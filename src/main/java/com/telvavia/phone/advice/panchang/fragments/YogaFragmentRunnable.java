/*
 * Bundles a YogaFragment, its activity and a variant code into a Runnable that restores a day icon
 * when it is run.
 */
package com.telvavia.phone.advice.panchang.fragments;

import androidx.fragment.app.FragmentActivity;

public final class YogaFragmentRunnable implements Runnable {
   public final FragmentActivity activity;
   public final YogaFragment fragment;
   // Selects which onCreateView callback runs.
   public final int variant;

   public YogaFragmentRunnable(YogaFragment fragment, FragmentActivity activity, int variant) {
      this.variant = variant;
      this.fragment = fragment;
      this.activity = activity;
   }

   public final void run() {
      switch(this.variant) {
      case 0:
         YogaFragment.restorePreviousDayIcon(this.fragment, this.activity);
         break;
      // Any variant other than 0 reaches this branch and restores the next-day icon through the
      // fragment class's static method.
      default:
         YogaFragment.restoreNextDayIcon(this.fragment, this.activity);
      }

   }
}
