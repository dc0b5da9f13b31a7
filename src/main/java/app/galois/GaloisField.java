package app.galois;

import app.callbacks.CommonUtils;

public final class GaloisField {

    public static final GaloisField FIELD_4096 = new GaloisField(0x1069, 4096, 1);
    public static final GaloisField FIELD_1024 = new GaloisField(0x409, 1024, 1);
    public static final GaloisField FIELD_64 = new GaloisField(0x43, 64, 1);
    public static final GaloisField FIELD_16 = new GaloisField(0x13, 16, 1);
    public static final GaloisField FIELD_256_ZERO_BASE = new GaloisField(0x11D, 256, 0);
    public static final GaloisField FIELD_256_ONE_BASE = new GaloisField(0x12D, 256, 1);
    public final GaloisPoly zero;
    public final int[] expTable;
    public final int[] logTable;
    public final int primitive;
    public final int generatorBase;
    public final int size;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            this.expTable[i] = x;
            x <<= 1;
            if (x >= size) {
                x = (x ^ primitive) & (size - 1);
            }
        }
        int i = 0;
        while (i < size - 1) {
            this.logTable[this.expTable[i]] = i;
            i++;
        }
        this.zero = new GaloisPoly(this, new int[]{0});
    }

    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        return this.expTable[(this.logTable[a] + this.logTable[b]) % (this.size - 1)];
    }

    @Override
    public final String toString() {
        return CommonUtils.appendIntAndChar(new StringBuilder("").append(Integer.toHexString(this.primitive)).append(','), this.size, ')');
    }
}
