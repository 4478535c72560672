/*
 * Iterates ints from first in fixed steps for as long as they have not passed last. isEmpty checks
 * the direction against the step's sign. The iterator keeps its cursor as a long, so stepping past
 * the int range cannot wrap around into the range again.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The ints from {@code first} towards {@code last} (inclusive) in steps of {@code step}.
 */
public class IntStepRange implements Iterable<Integer> {

    private final int first;
    private final int last;
    private final int step;

    public IntStepRange(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    public boolean isEmpty() {
        // With a positive step the range is empty when first > last, otherwise when first < last;
        // for example (1, 0, 1) is empty and (5, 1, -2) is not.
        return step > 0 ? first > last : first < last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new Iterator<Integer>() {
            // Kept as a long so that next += step cannot overflow: for first = Integer.MAX_VALUE -
            // 1, last = Integer.MAX_VALUE, step 1, the cursor reaches MAX_VALUE + 1 as a long and
            // iteration stops after two values.
            private long next = first;
            private boolean hasNext = !isEmpty();

            @Override
            public boolean hasNext() {
                return hasNext;
            }

            @Override
            public Integer next() {
                if (!hasNext) {
                    throw new NoSuchElementException();
                }
                int value = (int) next;
                next += step;
                hasNext = step > 0 ? next <= last : next >= last;
                return value;
            }
        };
    }
}
