// Stand-in for a Play services measurement flag group (minified o3; play-services-measurement is not served):
// the flags of one group, implemented by n3_2.
package com.google.android.gms.internal.measurement;

public interface o3 {
}
