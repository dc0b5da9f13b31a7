package sysprops;

import Zj.j_2;
import Zj.n_2;

import sequences.A_2;

import ek.m_2;

import java.security.AccessControlException;

/** Mutable map view over the JVM system properties. */

public final class SystemPropertiesMap extends ek.b_2 {
   public SystemPropertiesMap() {
   }

   /**
    * Adding an entry writes a system property and returns this same map instead of a copy.
    */
   @Override
   public final m_2 f(final Object propertyEntry) {
      final n_2 pair = (n_2) propertyEntry;

      callSafely(new SetPropertySupplier(pair));
      return this;
   }

   @Override
   public final ak.c_2 g() {
      // The new instance still views the same global system properties.
      return new SystemPropertiesMap();
   }

   @Override
   public final Object M(final Object key) {
      return null;
   }

   @Override
   public final Zj.g_2 get(final Object key) {
      // Unset, denied and missing properties all give the shared empty value.
      final Zj.g_2 value = callSafely(new GetPropertySupplier((String) key));

      if (value.c())
         return Zj.e_2.a;
      else
         return (Zj.g_2) value.b();
   }

   @Override
   public final ak.b_2 iterator() {
      // If listing the properties is denied, an empty sequence is iterated instead.
      final Zj.g_2 sequence = callSafely(new SystemPropertiesIteratorSupplier());

      return
         (ak.b_2) (sequence.c() ? A_2.b.a : sequence.b());
   }

   @Override
   public final ek.b_2 q0(final n_2 propertyEntry) {
      callSafely((new SetPropertySupplier(propertyEntry)));
      return this;
   }

   // Runs the supplier; a denied access gives an empty result instead of failing.
   public static Zj.g_2 callSafely(final ik.c_2 f) {
      Zj.g_2 result;
      // Only AccessControlException is caught; any other exception from the supplier propagates.
      try {
         result = new j_2(f.b());
      }
      catch (final AccessControlException accessControlException) {
         result = Zj.e_2.a;
      }

      return result;
   }
}
