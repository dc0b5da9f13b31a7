// Stand-in for Play services measurement's (not served) script value (minified o_2): what its
// event-rule programs compute and pass around.
package com.google.android.gms.internal.measurement;

public interface o_2 {
}
