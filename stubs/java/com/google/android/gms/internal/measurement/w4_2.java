// Stand-in for a Play services measurement flag group (minified w4_2; play-services-measurement is not served):
// the flags of one group, implemented by v4_2.
package com.google.android.gms.internal.measurement;

public interface w4_2 {
}
