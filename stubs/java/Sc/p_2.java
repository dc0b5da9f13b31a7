// Stand-in for an Instabug SDK emitter (minified; instabug is not served).
package Sc;

public class p_2 {
}
