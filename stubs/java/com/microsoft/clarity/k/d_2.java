// Stand-in for Clarity's periodic-task owner (minified d_2; Clarity is not served): the owner a
// timer task (k.b_2) fires for. Records nothing.
package com.microsoft.clarity.k;

public class d_2 {
}
