/*
 * Collects typed entries in four parallel pairs of growable arrays, one pair per value kind: float
 * (d, e, f), int (a, b, c), String (g, h, i) and boolean (j, k, l). Each pair keeps an int type
 * array and a value array at matching indexes plus a count of used slots, and each append method
 * writes the next slot of its own pair.
 */
package unnamed;

import java.util.Arrays;

public final class e00
{
    public int[] a;
    public int[] b;
    public int c;
    public int[] d;
    public float[] e;
    public int f;
    public int[] g;
    public String[] h;
    public int i;
    public int[] j;
    public boolean[] k;
    public int l;

    /**
     * Appends a float entry; when the count reaches the array length both arrays double together,
     * so indexes stay aligned. Example: length 4 and count 4 grow to length 8, the entry lands at
     * index 4 and the count becomes 5. A zero-length array would double to zero and the write
     * would fail, so the arrays need a length of at least one.
     */
    public final void a(final int type, final float value) {
        final int count = this.f;
        final int[] types = this.d;
        if (count >= types.length) {
            this.d = Arrays.copyOf(types, types.length * 2);
            final float[] values = this.e;
            this.e = Arrays.copyOf(values, values.length * 2);
        }
        final int[] typeArray = this.d;
        final int index = this.f;
        typeArray[index] = type;
        final float[] valueArray = this.e;
        this.f = index + 1;
        valueArray[index] = value;
    }

    public final void b(final int type, final int value) {
        final int count = this.c;
        final int[] types = this.a;
        if (count >= types.length) {
            this.a = Arrays.copyOf(types, types.length * 2);
            final int[] values = this.b;
            this.b = Arrays.copyOf(values, values.length * 2);
        }
        final int[] typeArray = this.a;
        final int index = this.c;
        typeArray[index] = type;
        final int[] valueArray = this.b;
        this.c = index + 1;
        valueArray[index] = value;
    }

    public final void c(final int type, final String value) {
        final int count = this.i;
        final int[] types = this.g;
        if (count >= types.length) {
            this.g = Arrays.copyOf(types, types.length * 2);
            final String[] values = this.h;
            this.h = Arrays.copyOf(values, values.length * 2);
        }
        final int[] typeArray = this.g;
        final int index = this.i;
        typeArray[index] = type;
        final String[] valueArray = this.h;
        this.i = index + 1;
        valueArray[index] = value;
    }

    public final void d(final int type, final boolean value) {
        final int count = this.l;
        final int[] types = this.j;
        if (count >= types.length) {
            this.j = Arrays.copyOf(types, types.length * 2);
            final boolean[] values = this.k;
            this.k = Arrays.copyOf(values, values.length * 2);
        }
        final int[] typeArray = this.j;
        final int index = this.l;
        typeArray[index] = type;
        final boolean[] valueArray = this.k;
        this.l = index + 1;
        valueArray[index] = value;
    }
}
