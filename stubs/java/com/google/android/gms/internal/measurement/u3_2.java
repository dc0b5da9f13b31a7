// Stand-in for a Play services measurement flag group (minified u3_2; play-services-measurement is not served):
// the flags of one group, implemented by t3_2.
package com.google.android.gms.internal.measurement;

public interface u3_2 {
}
