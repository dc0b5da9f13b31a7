// Stand-in for a Play services measurement flag group (minified B4_2; not served): its flags, each read with a().
// Phenotype is not read here, so each flag answers its default.
package com.google.android.gms.internal.measurement;

public final class B4_2 implements C4_2 {
    public static final MeasurementFlag<Boolean> d = new MeasurementFlag<>(Boolean.FALSE);
    public static final MeasurementFlag<Boolean> e = new MeasurementFlag<>(Boolean.FALSE);
}
