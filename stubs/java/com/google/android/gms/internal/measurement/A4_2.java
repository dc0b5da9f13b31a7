// Stand-in for a Play services measurement flag group (minified A4_2; not served): its flags, each read with a().
// Phenotype is not read here, so each flag answers its default.
package com.google.android.gms.internal.measurement;

public final class A4_2 implements x4_2 {
    public static final MeasurementFlag<Boolean> b = new MeasurementFlag<>(Boolean.FALSE);
}
