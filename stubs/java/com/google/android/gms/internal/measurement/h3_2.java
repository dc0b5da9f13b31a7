// Stand-in for a Play services measurement flag group (minified h3_2; not served): its flags, each read with a().
// Phenotype is not read here, so each flag answers its default.
package com.google.android.gms.internal.measurement;

public final class h3_2 implements i3_2 {
    public static final MeasurementFlag<Boolean> a = new MeasurementFlag<>(Boolean.FALSE);
}
