// Stand-in for Play services measurement's bundle receiver (minified b0_2; play-services-measurement
// is not served): the callback a measurement call answers with a Bundle.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public interface b0_2 {
    void zza(Bundle result);
}
