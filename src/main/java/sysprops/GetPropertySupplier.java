package sysprops;

import scala.Some;

import scala.runtime.AbstractFunction0;

import java.io.Serializable;

/**
 * Looks up a system property, giving an empty result when it is not set.
 */
public final class GetPropertySupplier extends AbstractFunction0 implements Serializable {
   public static final long serialVersionUID = 0L;
   public final String name;

   public GetPropertySupplier(final String name) {
      this.name = name;
   }

   @Override
   public final Object apply() {
      final String property = System.getProperty(name);
      // A null from getProperty becomes the shared empty value. Any set value, even "", is
      // wrapped.
      return property == null ? scala.None$.MODULE$ : new Some(property);
   }
}
