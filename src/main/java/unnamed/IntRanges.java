package unnamed;

import org.jetbrains.annotations.NotNull;

public final class IntRanges extends BaseIntRanges {

    public static int atLeast(int first, int second) {
        return BaseIntRanges.atLeast(first, second);
    }

    public static int atMost(int first, int second) {
        return BaseIntRanges.atMost(first, second);
    }

    @NotNull
    public static IntStepRange downTo(int first, int second) {
        return BaseIntRanges.downTo(first, second);
    }

    @NotNull
    public static IntSpanRange until(int first, int second) {
        return BaseIntRanges.until(first, second);
    }
}
