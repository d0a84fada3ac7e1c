// Stands in for ExoPlayer 2.18.1's ShuffleOrder.DefaultShuffleOrder (ExoPlayer 2 is not served), as the VAST player reaches it. Plain.
package q5;

import java.util.Random;

public class C_2 {
    public final Random a;
    public final int[] b;

    public C_2(int[] shuffled, Random random) {
        this.b = shuffled;
        this.a = random;
    }

    // cloneAndInsert(0, insertionCount) on an order in index order
    public C_2 a(int insertionCount) {
        int[] shuffled = new int[b.length + insertionCount];
        for (int index = 0; index < shuffled.length; index++) {
            shuffled[index] = index;
        }
        return new C_2(shuffled, new Random(a.nextLong()));
    }
}
