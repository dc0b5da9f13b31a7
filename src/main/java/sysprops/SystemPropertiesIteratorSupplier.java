/*
 * A serializable no-argument Scala function that reads the JVM system properties anew on each call
 * and returns a Scala iterator over them.
 */
package sysprops;

import scala.collection.mutable.Map;

import scala.runtime.AbstractFunction0;
import scala.jdk.javaapi.CollectionConverters;

import java.io.Serializable;
import java.util.Properties;

/**
 * Iterates over the current system properties.
 */
public final class SystemPropertiesIteratorSupplier extends AbstractFunction0 implements Serializable {
   public static final long serialVersionUID = 0L;

   @Override
   public final Object apply() {
      final Properties properties = System.getProperties();
      // Converting to a Scala mutable Map makes the iterator yield key/value pairs.
      final Map propertiesMap = CollectionConverters.asScala(properties);
      return propertiesMap.iterator();
   }
}
