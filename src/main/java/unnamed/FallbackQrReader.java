package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.common.BitArray;

/**
 * Reads the 2-digit UPC/EAN add-on (a periodical's issue number). The value modulo 4 says which
 * digits are in G code: bit 1 the first, bit 0 the second.
 */
final class FallbackQrReader {

    private final int[] counters = new int[4];

    /**
     * The start range is that of the add-on's start guard; the digits begin at its end.
     */
    Result decodeRow(int rowNumber, BitArray row, int[] extensionStartRange) throws NotFoundException {
        StringBuilder digits = new StringBuilder(2);
        int[] end = new int[1];
        int gDigits = PrimaryQrReader.decodeDigits(row, extensionStartRange[1], 2, counters, digits, end);
        int value = Integer.parseInt(digits.toString());
        // The value modulo 4 must equal the G-code bits: for "37", 37 % 4 = 1, so only the second
        // digit may be in G code.
        if (value % 4 != gDigits) {
            throw NotFoundException.getNotFoundInstance();
        }
        Result result = PrimaryQrReader.extensionResult(rowNumber, extensionStartRange, end[0], digits);
        // Stored as an int, so "05" becomes 5.
        result.putMetadata(ResultMetadataType.ISSUE_NUMBER, value);
        return result;
    }
}
