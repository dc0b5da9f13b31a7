package sysprops;

import scala.collection.immutable.Nil$;
import scala.collection.mutable.Builder;
import scala.collection.mutable.Map$;
import scala.sys.BooleanProp.BooleanPropImpl;

public final class ProviderHolder {
   /**
    * Bit 0 is set once cachedMap has been built. The field is volatile so threads outside the lock
    * see it.
    */
   public volatile byte  initState;
   public scala.collection.mutable.AbstractMap  cachedMap;
   public BooleanPropImpl  cachedFunction;
   public static final ProviderHolder INSTANCE = new ProviderHolder();

   public ProviderHolder() {
   }

   public final BooleanPropImpl provide() {
      // the headless flag (a "java." key: on when "" or "true")
      final BooleanPropImpl closure = new BooleanPropImpl("java.awt.headless", new TrueStringPredicate());

      scala.collection.mutable.AbstractMap resolvedMap;
      // The shared map is built only once, on first use.
      if ( 0 == (byte)(this.initState & 1)) {
         synchronized(this) {
            // Checked again under the lock because another thread may have built the map while
            // this one was waiting.
            if ( 0 == (byte)(this.initState & 1)) {
               final Map$ factory = Map$.MODULE$;
               final Nil$ initial = Nil$.MODULE$;
               final Builder builder = factory.newBuilder();
               builder.addAll(initial);
               this.cachedMap = (scala.collection.mutable.AbstractMap) builder.result();

               // The bit is set only after cachedMap is assigned, so a thread that sees the bit
               // also finds the map.
               this.initState = (byte)(this.initState | 1);
            }
         }
         resolvedMap = this.cachedMap;
      } else {
         resolvedMap = this.cachedMap;
      }

      // the help text of the property, by its key
      resolvedMap.update(closure.key(), "system should not utilize a display device");
      return closure;
   }
}
