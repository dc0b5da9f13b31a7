/*
 * Bundles a NakshatraFragment, its activity and a variant code into a Runnable that restores a day
 * icon when it is run.
 */
package com.telvavia.phone.advice.panchang.fragments;

import androidx.fragment.app.FragmentActivity;

public final class NakshatraFragmentRunnable implements Runnable {
   public final FragmentActivity activity;
   public final NakshatraFragment fragment;
   // Selects which onCreateView callback runs.
   public final int variant;

   public NakshatraFragmentRunnable(NakshatraFragment fragment, FragmentActivity activity, int variant) {
      this.variant = variant;
      this.fragment = fragment;
      this.activity = activity;
   }

   public final void run() {
      switch(this.variant) {
      case 0:
         NakshatraFragment.restorePreviousDayIcon(this.fragment, this.activity);
         break;
      // Every variant except 0 lands here and restores the next-day icon through the fragment
      // class's static method.
      default:
         NakshatraFragment.restoreNextDayIcon(this.fragment, this.activity);
      }

   }
}
