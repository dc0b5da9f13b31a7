// Stand-in for a Play services measurement flag group (minified n3_2; not served): its flags, each read with a().
// Phenotype is not read here, so each flag answers its default.
package com.google.android.gms.internal.measurement;

public final class n3_2 implements o3 {
    public static final MeasurementFlag<Long> a = new MeasurementFlag<>(0L);
    public static final MeasurementFlag<Boolean> c = new MeasurementFlag<>(Boolean.FALSE);
    public static final MeasurementFlag<String> g = new MeasurementFlag<>("");
    public static final MeasurementFlag<Long> p = new MeasurementFlag<>(0L);
    public static final MeasurementFlag<Long> r = new MeasurementFlag<>(0L);
    public static final MeasurementFlag<Long> s = new MeasurementFlag<>(0L);
    public static final MeasurementFlag<Boolean> z = new MeasurementFlag<>(Boolean.FALSE);
    public static final MeasurementFlag<Long> B = new MeasurementFlag<>(0L);
    public static final MeasurementFlag<Long> C = new MeasurementFlag<>(0L);
    public static final MeasurementFlag<String> J = new MeasurementFlag<>("");
    public static final MeasurementFlag<String> K = new MeasurementFlag<>("");
    public static final MeasurementFlag<Long> L = new MeasurementFlag<>(0L);
    public static final MeasurementFlag<Long> O = new MeasurementFlag<>(0L);
    public static final MeasurementFlag<Long> U = new MeasurementFlag<>(0L);
    public static final MeasurementFlag<Long> V = new MeasurementFlag<>(0L);
    public static final MeasurementFlag<Long> X = new MeasurementFlag<>(0L);
    public static final MeasurementFlag<Long> Y = new MeasurementFlag<>(0L);
    public static final MeasurementFlag<Long> Z = new MeasurementFlag<>(0L);
    public static final MeasurementFlag<String> e0 = new MeasurementFlag<>("");
}
