/*
 * Wraps a key lookup in a system-properties map as a serializable no-argument Scala function whose
 * result is a boxed Boolean.
 */
package sysprops;

import scala.runtime.AbstractFunction0;

import java.io.Serializable;

/**
 * Tells whether the map holds a value for the key.
 */
public final class AbsentPropertySupplier extends AbstractFunction0 implements Serializable {
   public static final long serialVersionUID = 0L;
   public final scala.sys.SystemProperties map;
   public final String key;

   public AbsentPropertySupplier(final scala.sys.SystemProperties map, final String key) {
      this.map = map;
      this.key = key;
   }

   @Override
   public final Object apply() {
      // The lookup runs at each call, not at construction.
      return ! this.map.get(this.key).isEmpty();
   }
}
