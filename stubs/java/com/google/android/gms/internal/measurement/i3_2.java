// Stand-in for a Play services measurement flag group (minified i3_2; play-services-measurement is not served):
// the flags of one group, implemented by h3_2.
package com.google.android.gms.internal.measurement;

public interface i3_2 {
}
