// Stand-in for a Play services measurement flag group (minified H4_2; not served): its flags, each read with a().
// Phenotype is not read here, so each flag answers its default.
package com.google.android.gms.internal.measurement;

public final class H4_2 implements I4_2 {
    public static final MeasurementFlag<Boolean> a = new MeasurementFlag<>(Boolean.FALSE);
}
