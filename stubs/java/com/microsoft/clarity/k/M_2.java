// Stand-in for Clarity's web view message bridge (minified M_2; Clarity is not served): the parent
// of the web message callbacks (k.J_2). Records nothing.
package com.microsoft.clarity.k;

public class M_2 {
}
