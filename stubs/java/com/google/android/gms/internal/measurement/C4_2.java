// Stand-in for a Play services measurement flag group (minified C4_2; play-services-measurement is not served):
// the flags of one group, implemented by B4_2.
package com.google.android.gms.internal.measurement;

public interface C4_2 {
}
