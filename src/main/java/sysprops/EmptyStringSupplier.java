package sysprops;

import ik.c_2;

import java.io.Serializable;

/**
 * Supplies an empty string.
 */
public final class EmptyStringSupplier extends c_2 implements Serializable {
   public static final long serialVersionUID = 0L;

   /**
    * Holds no state; every call returns the same empty string literal.
    */
   @Override
   public final Object b() {
      return "";
   }
}
