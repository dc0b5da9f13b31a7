// Stand-in for a Play services measurement flag group (minified o4_2; not served): its flags, each read with a().
// Phenotype is not read here, so each flag answers its default.
package com.google.android.gms.internal.measurement;

public final class o4_2 implements l4_2 {
    public static final MeasurementFlag<Long> b = new MeasurementFlag<>(0L);
}
