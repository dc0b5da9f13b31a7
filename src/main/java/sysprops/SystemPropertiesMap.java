package sysprops;

import scala.Some;
import scala.Tuple2;

import scala.collection.Iterator$;

import scala.collection.mutable.Growable;

import java.security.AccessControlException;

/** Mutable map view over the JVM system properties. */

public final class SystemPropertiesMap extends scala.collection.mutable.AbstractMap {
   public SystemPropertiesMap() {
   }

   /**
    * Adding an entry writes a system property and returns this same map instead of a copy.
    */
   @Override
   public final Growable addOne(final Object propertyEntry) {
      final Tuple2 pair = (Tuple2) propertyEntry;

      callSafely(new SetPropertySupplier(pair));
      return this;
   }

   @Override
   public final scala.collection.mutable.Map empty() {
      // The new instance still views the same global system properties.
      return new SystemPropertiesMap();
   }

   // the map's default for a missing key (Scala's `default`, a Java keyword)
   public final Object M(final Object key) {
      return null;
   }

   @Override
   public final scala.Option get(final Object key) {
      // Unset, denied and missing properties all give the shared empty value.
      final scala.Option value = callSafely(new GetPropertySupplier((String) key));

      if (value.isEmpty())
         return scala.None$.MODULE$;
      else
         return (scala.Option) value.get();
   }

   @Override
   public final scala.collection.Iterator iterator() {
      // If listing the properties is denied, an empty sequence is iterated instead.
      final scala.Option sequence = callSafely(new SystemPropertiesIteratorSupplier());

      return
         (scala.collection.Iterator) (sequence.isEmpty() ? Iterator$.MODULE$.empty() : sequence.get());
   }

   public final SystemPropertiesMap addOne(final Tuple2 propertyEntry) {
      callSafely((new SetPropertySupplier(propertyEntry)));
      return this;
   }

   // Removing a key clears that system property.
   @Override
   public final SystemPropertiesMap subtractOne(final Object key) {
      callSafely(() -> System.clearProperty((String) key));
      return this;
   }

   // Runs the supplier; a denied access gives an empty result instead of failing.
   public static scala.Option callSafely(final scala.Function0 f) {
      scala.Option result;
      // Only AccessControlException is caught; any other exception from the supplier propagates.
      try {
         result = new Some(f.apply());
      }
      catch (final AccessControlException accessControlException) {
         result = scala.None$.MODULE$;
      }

      return result;
   }
}
