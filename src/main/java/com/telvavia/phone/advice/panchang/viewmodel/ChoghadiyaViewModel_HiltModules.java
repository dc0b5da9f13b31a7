/*
 * Groups two nested holders: BindsModule maps ChoghadiyaViewModel to ViewModel, and KeyModule
 * returns the view model's fully qualified class name as a string key. Private constructors block
 * instantiation.
 */
package com.telvavia.phone.advice.panchang.viewmodel;

import androidx.lifecycle.ViewModel;

public final class ChoghadiyaViewModel_HiltModules {
   private ChoghadiyaViewModel_HiltModules() {
   }

   public abstract static class BindsModule {
      private BindsModule() {
      }

      public abstract ViewModel binds(ChoghadiyaViewModel viewModel);
   }

   public static final class KeyModule {
      private KeyModule() {
      }

      public static String provide() {
         return "com.telvavia.phone.advice.panchang.viewmodel.ChoghadiyaViewModel";
      }
   }
}
