// Stand-in for a Play services measurement flag group (minified B3_2; play-services-measurement is not served):
// the flags of one group, implemented by E3_2.
package com.google.android.gms.internal.measurement;

public interface B3_2 {
}
