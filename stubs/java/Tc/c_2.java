// Stand-in for an Instabug SDK subscription callback (minified; instabug is not served): k(emitter, source) links a source.
package Tc;

public interface c_2 {
    void k(Sc.p_2 emitter, Sc.o_2 source);
}
