/*
 * A serializable no-argument Scala function whose every call returns the empty string literal.
 */
package sysprops;

import scala.runtime.AbstractFunction0;

import java.io.Serializable;

/**
 * Supplies an empty string.
 */
public final class EmptyStringSupplier extends AbstractFunction0 implements Serializable {
   public static final long serialVersionUID = 0L;

   @Override
   public final Object apply() {
      return "";
   }
}
