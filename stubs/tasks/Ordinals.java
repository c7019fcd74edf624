// Stand-in for the optimiser's int-enum helper under a renamed name: values(n) is the ordinals
// 1 to n.
package tasks;

public final class Ordinals {
    private Ordinals() {
    }

    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
