package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;

/**
 * Base of the one-dimensional readers here: ZXing's row scanner ({@code decode(BinaryBitmap)} tries
 * rows of the image and hands each to {@code decodeRow}), with its pattern helpers under the names
 * the readers call.
 */
public abstract class OneDReader extends com.google.zxing.oned.OneDReader {

    /** Fills {@code counters} with the widths of the runs that start at {@code start}. */
    static void OneDReader_recordPattern(BitArray row, int start, int[] counters) throws NotFoundException {
        recordPattern(row, start, counters);
    }

    /**
     * How far the run widths are from the pattern, in 1/256ths of a module ({@code Integer.MAX_VALUE}
     * when a run is off by more than {@code maxIndividualVariance}).
     */
    static int OneDReader_patternMatchVariance(int[] counters, int[] pattern, int maxIndividualVariance) {
        return patternMatchVariance(counters, pattern, maxIndividualVariance);
    }
}
