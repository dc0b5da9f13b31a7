package sysprops;

import dk.G_2;

import ek.F_2;
import ek.m_2;
import ek.w_2;

public final class ProviderHolder {
   /**
    * Bit 0 is set once cachedMap has been built. The field is volatile so threads outside the lock
    * see it.
    */
   public volatile byte  initState;
   public ek.b_2  cachedMap;
   public f7.c_2  cachedFunction;
   public static final ProviderHolder INSTANCE = new ProviderHolder();

   public ProviderHolder() {
   }

   public final f7.c_2 provide() {
      final f7.c_2 closure = new f7.c_2(new TrueStringPredicate());

      ek.b_2 resolvedMap;
      // The shared map is built only once, on first use.
      if ( 0 == (byte)(this.initState & 1)) {
         synchronized(this) {
            // Checked again under the lock because another thread may have built the map while
            // this one was waiting.
            if ( 0 == (byte)(this.initState & 1)) {
               final F_2 factory = F_2.o;
               final G_2 initial = G_2.a;
               final w_2 builder = factory.A();
               p2.d_2.a(builder, initial);
               this.cachedMap = (ek.b_2) (ak.c_2) ((m_2) builder).e();

               // The bit is set only after cachedMap is assigned, so a thread that sees the bit
               // also finds the map.
               this.initState = (byte)(this.initState | 1);
            }
         }
         resolvedMap = this.cachedMap;
      } else {
         resolvedMap = this.cachedMap;
      }

      resolvedMap.r0();
      return closure;
   }
}
