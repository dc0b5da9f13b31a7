// Stand-in for a Play services measurement flag group (minified I4_2; play-services-measurement is not served):
// the flags of one group, implemented by H4_2.
package com.google.android.gms.internal.measurement;

public interface I4_2 {
}
