// Stand-in for a Play services measurement flag group (minified M3_2; play-services-measurement is not served):
// the flags of one group, implemented by L3_2.
package com.google.android.gms.internal.measurement;

public interface M3_2 {
}
