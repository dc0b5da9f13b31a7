// Stand-in for Play Core app-update's provider (appupdate.internal.zzaf; its zza() clashes with P2.c_2's): zza_3() gives the object.
package g2;

public interface v_2 {
    Object zza_3();
}
