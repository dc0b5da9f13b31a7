/*
 * Bundles a SubhMuhuratFragment, its activity and a variant code into a Runnable that sets a day
 * icon when run, calling instance methods on the fragment rather than static helpers.
 */
package com.telvavia.phone.advice.panchang.fragments;

import androidx.fragment.app.FragmentActivity;

public final class SubhMuhuratFragmentRunnable implements Runnable {
   public final FragmentActivity activity;
   public final SubhMuhuratFragment fragment;
   // Selects which onCreateView callback runs.
   public final int variant;

   public SubhMuhuratFragmentRunnable(SubhMuhuratFragment fragment, FragmentActivity activity, int variant) {
      this.variant = variant;
      this.fragment = fragment;
      this.activity = activity;
   }

   public final void run() {
      switch(this.variant) {
      case 0:
         this.fragment.setPreviousDayIcon(this.activity);
         break;
      // Any variant but 0 sets the next-day icon.
      default:
         this.fragment.setNextDayIcon(this.activity);
      }

   }
}
