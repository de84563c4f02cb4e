/*
 * Builds power and logarithm tables for a binary field of size elements by repeated doubling, then
 * multiplies through them; GaloisPoly relies on multiply for its coefficient arithmetic. Each
 * doubling that reaches size is reduced by XOR with primitive and masked to the low bits.
 */
package galois;

public final class GaloisField {

    public static final GaloisField FIELD_4096 = new GaloisField(0x1069, 4096, 1);
    public static final GaloisField FIELD_1024 = new GaloisField(0x409, 1024, 1);
    public static final GaloisField FIELD_64 = new GaloisField(0x43, 64, 1);
    public static final GaloisField FIELD_16 = new GaloisField(0x13, 16, 1);
    public static final GaloisField FIELD_256 = new GaloisField(0x11D, 256, 0);
    public static final GaloisField FIELD_256_DATA_MATRIX = new GaloisField(0x12D, 256, 1);

    public final int[] expTable;
    public final int[] logTable;
    public final GaloisPoly zero;
    public final int size;
    public final int primitive;
    public final int generatorBase;

    public GaloisField(
            int primitive,
            int size,
            int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;

        expTable = new int[size];
        logTable = new int[size];

        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1; // x = x * 2; we're assuming the generator alpha is 2
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }

        // Covers exponents 0 to size - 2. logTable[0] is never set, and multiply never reads it
        // because zero operands return early.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }

        zero = new GaloisPoly(this, new int[]{0});
        new GaloisPoly(this, new int[]{1});
    }


    @Override
    public String toString() {
        return "GF(0x" + Integer.toHexString(primitive) + ',' + size + ')';
    }


    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Example in FIELD_16: multiply(2, 8) = expTable[1 + 3] = 3, since 16 ^ 0x13 masked to
        // four bits is 3.
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

}
