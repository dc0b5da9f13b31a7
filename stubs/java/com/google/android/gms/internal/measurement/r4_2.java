// Stand-in for a Play services measurement flag group (minified r4_2; play-services-measurement is not served):
// the flags of one group, implemented by u4_2.
package com.google.android.gms.internal.measurement;

public interface r4_2 {
}
