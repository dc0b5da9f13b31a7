// Stand-in for CleverTap's FCM push handler (its fields are private in the served SDK): b the instance config, d the token listener.
package ib;

public class b_2 {
    public Object b;
    public Object d;
}
