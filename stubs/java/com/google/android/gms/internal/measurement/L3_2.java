// Stand-in for a Play services measurement flag group (minified L3_2; not served): its flags, each read with a().
// Phenotype is not read here, so each flag answers its default.
package com.google.android.gms.internal.measurement;

public final class L3_2 implements M3_2 {
    public static final MeasurementFlag<Boolean> c = new MeasurementFlag<>(Boolean.FALSE);
}
