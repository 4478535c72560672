package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;

/**
 * Reads EAN-13: six digits in L or G code left of the middle guard (their L/G order gives the
 * first digit), six in R code right of it.
 */
public final class Ean13Reader extends UpcEanReader {

    // Which of the six left digits are in G code (bit 5 = leftmost), for each first digit 0-9.
    private static final int[] FIRST_DIGIT_PARITIES = {
        0x00, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A
    };

    /**
     * Reused by every decodeDigit call, so one reader must not decode two rows at once.
     */
    private final int[] counters = new int[4];

    @Override
    BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.EAN_13;
    }

    @Override
    protected int decodeMiddle(BitArray row, int[] startRange, StringBuilder resultString)
        throws NotFoundException {
        int end = row.getSize();
        int offset = startRange[1];
        int gDigits = 0;
        // Stops early if the row ends before six digits are read.
        for (int i = 0; i < 6 && offset < end; i++) {
            int match = decodeDigit(row, counters, offset, lAndGPatterns);
            // G-code matches come back as 10-19, so modulo 10 gives the digit and match >= 10
            // marks G code; e.g. 13 is a 3 in G code.
            resultString.append((char) ('0' + match % 10));
            offset += width(counters);
            if (match >= 10) {
                // The leftmost digit lands in bit 5. With G code at the 3rd, 5th and 6th digits
                // that gives 0x0B, so the first digit is 1.
                gDigits |= 1 << (5 - i);
            }
        }
        // Goes in front, because the first digit is known only once all six left digits are read.
        resultString.insert(0, (char) ('0' + firstDigit(gDigits)));

        // The right half begins where the middle guard ends.
        offset = findGuardPattern(row, offset, true, middlePattern)[1];
        for (int i = 0; i < 6 && offset < end; i++) {
            // R digits have the same bar widths as L digits, so the L patterns match them.
            int match = decodeDigit(row, counters, offset, lPatterns);
            resultString.append((char) ('0' + match));
            offset += width(counters);
        }
        return offset;
    }

    /**
     * A G-code pattern that is in no table entry means a misread row.
     */
    private static int firstDigit(int gDigits) throws NotFoundException {
        for (int d = 0; d < FIRST_DIGIT_PARITIES.length; d++) {
            if (FIRST_DIGIT_PARITIES[d] == gDigits) {
                return d;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    /**
     * The width of the digit just read, which moves the offset to the next digit.
     */
    static int width(int[] counters) {
        int sum = 0;
        for (int c : counters) {
            sum += c;
        }
        return sum;
    }
}
