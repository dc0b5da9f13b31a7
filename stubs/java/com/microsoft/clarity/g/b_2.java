// Stand-in for a Clarity sort item (minified b_2; Clarity is not served): the item's order key that the tree's
// Clarity comparators (com.microsoft.clarity.g) order by.
package com.microsoft.clarity.g;

public class b_2 {
    public final long d;

    public b_2(long d) {
        this.d = d;
    }
}
