package sysprops;

import Zj.j_2;

import ik.c_2;

import java.io.Serializable;

/**
 * Looks up a system property, giving an empty result when it is not set.
 */
public final class GetPropertySupplier extends c_2 implements Serializable {
   public static final long serialVersionUID = 0L;
   public final String name;

   public GetPropertySupplier(final String name) {
      this.name = name;
   }

   @Override
   public final Object b() {
      final String property = System.getProperty(name);
      // A null from getProperty becomes the shared empty value. Any set value, even "", is
      // wrapped.
      return property == null ? Zj.e_2.a : new j_2(property);
   }
}
