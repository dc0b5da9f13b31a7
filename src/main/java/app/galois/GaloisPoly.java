package app.galois;

public final class GaloisPoly {

    public final GaloisField field;
    public final int[] coefficients;

    public GaloisPoly(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int coefficientsLength = coefficients.length;
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == coefficientsLength) {
                this.coefficients = new int[]{0};
                return;
            }
            int[] stripped = new int[coefficientsLength - firstNonZero];
            this.coefficients = stripped;
            System.arraycopy(coefficients, firstNonZero, stripped, 0, stripped.length);
            return;
        }
        this.coefficients = coefficients;
    }

    public final GaloisPoly addOrSubtract(GaloisPoly other) {
        GaloisField otherField = other.field;
        GaloisField thisField = this.field;
        if (!thisField.equals(otherField)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        return this.coefficients[0] == 0 ? other : other.coefficients[0] == 0 ? this : this.coefficients.length <= other.coefficients.length ? new GaloisPoly(thisField, addCoefficients(this.coefficients, other.coefficients)) : new GaloisPoly(thisField, addCoefficients(other.coefficients, this.coefficients));
    }

    private int[] addCoefficients(int[] smaller, int[] larger) {
        int[] sumDiff = new int[larger.length];
        int lengthDiff = larger.length - smaller.length;
        System.arraycopy(larger, 0, sumDiff, 0, lengthDiff);
        for (int i = lengthDiff; i < larger.length; i++) {
            sumDiff[i] = smaller[i - lengthDiff] ^ larger[i];
        }
        return sumDiff;
    }

    public final int getDegree() {
        return this.coefficients.length - 1;
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder(getDegree() * 8);
        for (int degree = getDegree(); degree >= 0; degree--) {
            int coefficient = this.coefficients[(this.coefficients.length - 1) - degree];
            if (coefficient != 0) {
                if (coefficient < 0) {
                    result.append(" - ");
                    coefficient = -coefficient;
                } else if (result.length() > 0) {
                    result.append(" + ");
                }
                if (degree == 0 || coefficient != 1) {
                    GaloisField field = this.field;
                    if (coefficient == 0) {
                        field.getClass();
                        throw new IllegalArgumentException();
                    }
                    int alphaPower = field.logTable[coefficient];
                    if (alphaPower == 0) {
                        result.append('1');
                    } else if (alphaPower == 1) {
                        result.append('a');
                    } else {
                        result.append("");
                        result.append(alphaPower);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("");
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }
}
