package sysprops;

import scala.Tuple2;

import scala.runtime.AbstractFunction0;

import java.io.Serializable;

/**
 * Stores the key/value pair of the entry as a system property.
 */
public final class SetPropertySupplier extends AbstractFunction0 implements Serializable {
   public static final long serialVersionUID = 0L;
   public final Tuple2 entry;

   public SetPropertySupplier(final Tuple2 entry) {
      this.entry = entry;
   }

   /**
    * Returns the property's previous value, or null if it was unset. Both parts of the entry must
    * be Strings.
    */
   @Override
   public final Object apply() {
      return System.setProperty((String) entry._1, (String) entry._2);
   }
}
