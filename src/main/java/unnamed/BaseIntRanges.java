package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Int clamping and range building.
 */
public class BaseIntRanges {

    public BaseIntRanges() {
    }

    /** {@code value}, or {@code minimum} if it is less. */
    public static int atLeast(int value, int minimum) {
        return value < minimum ? minimum : value;
    }

    /** {@code value}, or {@code maximum} if it is greater. */
    public static int atMost(int value, int maximum) {
        return value > maximum ? maximum : value;
    }

    /** {@code from}, {@code from - 1}, ... down to {@code to}. */
    @NotNull
    public static IntStepRange downTo(int from, int to) {
        return new IntStepRange(from, to, -1);
    }

    /** {@code from} up to {@code to}, {@code to} left out. */
    @NotNull
    public static IntSpanRange until(int from, int to) {
        if (to == Integer.MIN_VALUE) {
            return IntSpanRange.EMPTY;
        }
        return new IntSpanRange(from, to - 1);
    }
}
