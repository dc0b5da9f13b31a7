// Stand-in for a Play services measurement (Phenotype) flag (not served): a() gives the flag's value, its default
// (flags are not read from Phenotype here).
package com.google.android.gms.internal.measurement;

public final class MeasurementFlag<T> {
    private final T value;

    public MeasurementFlag(T defaultValue) {
        this.value = defaultValue;
    }

    public T a() {
        return value;
    }
}
