// Stand-in for a Clarity sort item (minified u_2; Clarity is not served): the entry's count that the tree's
// Clarity comparators (com.microsoft.clarity.g) order by.
package com.microsoft.clarity.g;

public class u_2 {
    public final long c;

    public u_2(long c) {
        this.c = c;
    }
}
