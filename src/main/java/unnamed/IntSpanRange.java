package unnamed;

/**
 * The ints from {@code first} to {@code last}, both included, in steps of one.
 */
public class IntSpanRange extends IntStepRange {

    /**
     * Empty because first 1 is above last 0 with step 1, so iteration yields nothing.
     */
    public static final IntSpanRange EMPTY = new IntSpanRange(1, 0);

    public IntSpanRange(int first, int last) {
        super(first, last, 1);
    }
}
