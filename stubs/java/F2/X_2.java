// Stand-in for the Play Core object a CallbackAdapter of kind 2 holds (minified; no member is called on it).
package F2;

public class X_2 {
}
