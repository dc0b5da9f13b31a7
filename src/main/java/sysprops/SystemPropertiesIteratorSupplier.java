package sysprops;

import sequences.F_2;

import ik.c_2;

import java.io.Serializable;
import java.util.Properties;

/**
 * Iterates over the current system properties.
 */
public final class SystemPropertiesIteratorSupplier extends c_2 implements Serializable {
   public static final long serialVersionUID = 0L;

   @Override
   public final Object b() {
      // Properties are fetched on every call rather than cached, so each new iterator reflects
      // later changes.
      final Properties properties = System.getProperties();
      final bk.a propertiesMap = new bk.a(properties);
      return ((F_2) propertiesMap.b()).iterator();
   }
}
