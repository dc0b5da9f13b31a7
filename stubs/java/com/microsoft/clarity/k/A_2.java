// Stand-in for Clarity's web view holder (minified A_2; Clarity is not served): what a web message
// callback (k.J_2) was set up for. Records nothing.
package com.microsoft.clarity.k;

public class A_2 {
}
