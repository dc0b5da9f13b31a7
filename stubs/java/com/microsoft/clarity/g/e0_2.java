// Stand-in for a Clarity sort item (minified e0_2; Clarity is not served): the job's priority that the tree's
// Clarity comparators (com.microsoft.clarity.g) order by.
package com.microsoft.clarity.g;

public class e0_2 {
    public final int a;

    public e0_2(int a) {
        this.a = a;
    }
}
