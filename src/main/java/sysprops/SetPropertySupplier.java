package sysprops;

import Zj.n_2;

import ik.c_2;

import java.io.Serializable;

/**
 * Stores the key/value pair of the entry as a system property.
 */
public final class SetPropertySupplier extends c_2 implements Serializable {
   public static final long serialVersionUID = 0L;
   public final n_2 entry;

   public SetPropertySupplier(final n_2 entry) {
      this.entry = entry;
   }

   /**
    * Returns the property's previous value, or null if it was unset. Both parts of the entry must
    * be Strings.
    */
   @Override
   public final Object b() {
      return System.setProperty((String) entry.a, (String) entry.b);
   }
}
