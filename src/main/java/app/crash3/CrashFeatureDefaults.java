/*
 * Holds a default key and false pair for a crash flag, and turns such key and value pairs into
 * BooleanPreference objects.
 */
package app.crash3;

import app.features4.BooleanPreference;

import kotlin.Pair;

public abstract class CrashFeatureDefaults {
   public static final Pair crashRsaFlag;

   static {
      crashRsaFlag = new Pair<>("crashes_rsa_availability", Boolean.FALSE);
   }

   public static final BooleanPreference toFeatureState(Pair pair) {
      Object key = pair.component1();
      return new BooleanPreference((String)key, pair.component2(), 1);
   }
}
