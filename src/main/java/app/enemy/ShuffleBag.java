/*
 * Hands out the numbers 0 to size - 1 in random order without repeats, then refills. next moves
 * the last live value into the drawn slot and shrinks the live part. reset restores items[k] = k.
 */
package app.enemy;

import java.util.Random;

public final class ShuffleBag {
    public final Random random;
    public final int size;
    public final int[] items;
    public final int[] order;

    public int remaining;
    public int current;
    public int lastIndex;
    public boolean needsReset;


    public ShuffleBag(int i) {
        this.size = i;
        this.random = new Random();
        this.items = new int[i];
        this.order = new int[i];
        reset();
    }


    /**
     * Draws randomly while more than one value remains, then returns the last one and refills.
     * After a refill each index holds its own value, so the first draw avoids the value just
     * returned: with size 4 and last value 2, a draw of 2 becomes 1. A draw of 0 after last value
     * 0 becomes 1. A bag of size 1 always returns 0.
     */
    public final int next() {
        int random;
        if (this.remaining > 1) {
            if (this.needsReset) {
                // first draw after a refill: avoid repeating the value handed out last
                this.needsReset = false;
                random = this.random.nextInt(this.remaining);
                if (random == this.lastIndex) {
                    int i = this.lastIndex - 1;
                    random = i >= 0 ? i : 1;
                }
                this.current = this.items[random];
                this.items[random] = this.items[this.remaining - 1];
            } else {
                random = this.random.nextInt(this.remaining);
                this.current = this.items[random];
                this.items[random] = this.items[this.remaining - 1];
            }
            this.remaining--;
        } else {
            random = this.items[0];
            this.current = random;
            this.lastIndex = random;
            this.needsReset = true;
            reset();
        }
        return this.current;
    }

    public final void reset() {
        this.remaining = this.size;
        if (this.size > 0) {
            int i = 0;
            while (true) {
                int i2 = i + 1;
                this.items[i] = i;
                this.order[i] = i;
                if (i2 >= this.size) {
                    break;
                }
                i = i2;
            }
        }
    }
}
