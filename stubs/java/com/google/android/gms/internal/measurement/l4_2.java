// Stand-in for a Play services measurement flag group (minified l4_2; play-services-measurement is not served):
// the flags of one group, implemented by o4_2.
package com.google.android.gms.internal.measurement;

public interface l4_2 {
}
