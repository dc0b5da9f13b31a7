/*
 * A serializable one-argument Scala predicate over strings, returning a boxed Boolean.
 */
package sysprops;

import scala.runtime.AbstractFunction1;

import java.io.Serializable;

/**
 * Accepts an empty string or "true", ignoring case.
 */
public final class TrueStringPredicate extends AbstractFunction1 implements Serializable {
   public static final long serialVersionUID = 0L;

   @Override
   public final Object apply(final Object raw) {
      final String s = (String) raw;

      // Null gives false; "TRUE" gives true, "yes" gives false.
      return (s != null && s.equals("")) || "true".equalsIgnoreCase(s);
   }
}
