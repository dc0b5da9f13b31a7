// Stand-in for a Play services measurement flag group (minified E3_2; not served): its flags, each read with a().
// Phenotype is not read here, so each flag answers its default.
package com.google.android.gms.internal.measurement;

public final class E3_2 implements B3_2 {
    public static final MeasurementFlag<Boolean> c = new MeasurementFlag<>(Boolean.FALSE);
}
