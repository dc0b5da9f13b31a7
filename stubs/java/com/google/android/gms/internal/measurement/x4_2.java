// Stand-in for a Play services measurement flag group (minified x4_2; play-services-measurement is not served):
// the flags of one group, implemented by A4_2.
package com.google.android.gms.internal.measurement;

public interface x4_2 {
}
