// Stand-in for Play Core feature-delivery's provider (splitinstall.internal.zzby; its zza() clashes with P2.c_2's): a_3() gives the object.
package la;

public interface b_2 {
    Object a_3();
}
