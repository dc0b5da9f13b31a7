/*
 * Bundles a SubhHoraFragment, its activity and a variant code into a Runnable that resets a day
 * icon when run, calling instance methods on the fragment rather than static helpers.
 */
package com.telvavia.phone.advice.panchang.fragments;

import androidx.fragment.app.FragmentActivity;

public final class SubhHoraFragmentRunnable implements Runnable {
   public final FragmentActivity activity;
   public final SubhHoraFragment fragment;
   // Selects which onCreateView callback runs.
   public final int variant;

   public SubhHoraFragmentRunnable(SubhHoraFragment fragment, FragmentActivity activity, int variant) {
      this.variant = variant;
      this.fragment = fragment;
      this.activity = activity;
   }

   public final void run() {
      switch(this.variant) {
      case 0:
         this.fragment.setDefaultDayIcon(this.activity);
         break;
      // Any variant but 0 sets the next-day icon.
      default:
         this.fragment.setDefaultNextDayIcon(this.activity);
      }

   }
}
