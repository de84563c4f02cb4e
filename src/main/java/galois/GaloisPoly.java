/*
 * Holds a polynomial over a GaloisField as coefficients ordered from the highest power down. The
 * constructor normalises them so the leading coefficient is non-zero except for the constant 0,
 * and isZero and toString rely on that. Addition is coefficient-wise XOR, so adding and
 * subtracting coincide. multiplyByMonomial scales and shifts the coefficients, and both operations
 * build their results through the constructor.
 */
package galois;

public final class GaloisPoly {


    public final GaloisField field;
    public final int[] coefficients;

    /**
     * @param field    the {@link GaloisField} instance representing the field to use
     *                 to perform computations
     * @param coefficients coefficients as ints representing elements of GF(size), arranged
     *                 from most significant (highest-power term) coefficient to least significant;
     *                 leading zero coefficients are stripped
     * @throws IllegalArgumentException if coefficients is empty
     */
    public GaloisPoly(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int coefficientsLength = coefficients.length;
        // Example: {0, 0, 5} becomes {5} and {0, 0} becomes {0}. When there is no leading zero,
        // the caller's array is kept as is, so later writes to it change this polynomial.
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            // Leading term must be non-zero for anything except the constant polynomial "0"
            int firstNonZero = 1;
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == coefficientsLength) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[coefficientsLength - firstNonZero];
                System.arraycopy(coefficients,
                        firstNonZero,
                        this.coefficients,
                        0,
                        this.coefficients.length);
            }
        } else {
            this.coefficients = coefficients;
        }
    }


    public GaloisPoly add(GaloisPoly other) {
        // GaloisField does not override equals, so both polynomials must share the same field
        // instance, such as one of its static constants.
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        // Returns the other operand itself, not a copy.
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }

        int[] smallerCoefficients = this.coefficients;
        int[] largerCoefficients = other.coefficients;
        if (smallerCoefficients.length > largerCoefficients.length) {
            int[] temp = smallerCoefficients;
            //noinspection SuspiciousNameCombination
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
        }
        int[] sumDiff = new int[largerCoefficients.length];
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        // Copy high-order terms only found in higher-degree polynomial's coefficients
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);

        // Example: {1, 2} + {3, 4, 5} has lengthDiff 1 and gives {3, 1 ^ 4, 2 ^ 5} = {3, 5, 7}.
        for (int i = lengthDiff; i < largerCoefficients.length; i++) {
            sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
        }

        return new GaloisPoly(field, sumDiff);
    }

    public GaloisPoly multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return field.zero;
        }
        int size = coefficients.length;
        // The extra degree slots stay 0, which shifts every term up by degree. Example in
        // FIELD_16: {3, 1} times 2x gives {6, 2, 0}, that is 6x^2 + 2x.
        int[] product = new int[size + degree];
        for (int i = 0; i < size; i++) {
            product[i] = field.multiply(coefficients[i], coefficient);
        }
        return new GaloisPoly(field, product);
    }


    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(8 * (coefficients.length - 1));
        // Prints each non-zero coefficient as a power of a via logTable and omits a coefficient of
        // 1 except on the constant term. For example, {6, 2, 0} in FIELD_16 prints a^5x^2 + ax.
        for (int degree = coefficients.length - 1; degree >= 0; degree--) {
            int coefficient = getCoefficient(degree);
            if (coefficient != 0) {
                if (coefficient < 0) {
                    result.append(" - ");
                    coefficient = -coefficient;
                } else {
                    if (result.length() > 0) {
                        result.append(" + ");
                    }
                }
                if (degree == 0 || coefficient != 1) {
                    if (coefficient == 0) {
                        throw new IllegalArgumentException();
                    }
                    int alphaPower = field.logTable[coefficient];
                    if (alphaPower == 0) {
                        result.append('1');
                    } else if (alphaPower == 1) {
                        result.append('a');
                    } else {
                        result.append("a^");
                        result.append(alphaPower);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }


    /**
     * @return coefficient of x^degree term in this polynomial
     */
    public int getCoefficient(int degree) {
        // Indexes from the end of the array, so a degree below zero or above the polynomial's
        // degree throws ArrayIndexOutOfBoundsException.
        return coefficients[coefficients.length - 1 - degree];
    }

    /**
     * @return true iff this polynomial is the monomial "0"
     */
    public boolean isZero() {
        // Valid only because the constructor strips leading zeros.
        return coefficients[0] == 0;
    }

}
