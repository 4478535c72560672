package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitArray;

/**
 * Reads the 5-digit UPC/EAN add-on (a book's suggested retail price). Its check digit is not
 * printed: it picks which digits are in G code.
 */
final class PrimaryQrReader {

    // Which of the five digits are in G code (bit 4 = leftmost), for each check digit 0-9.
    private static final int[] CHECK_DIGIT_PARITIES = {
        0x18, 0x14, 0x12, 0x11, 0x0C, 0x06, 0x03, 0x0A, 0x09, 0x05
    };

    /**
     * Reused by every decodeDigit call, so one reader must not decode two rows at once.
     */
    private final int[] counters = new int[4];

    Result decodeRow(int rowNumber, BitArray row, int[] extensionStartRange) throws NotFoundException {
        StringBuilder digits = new StringBuilder(5);
        int[] end = new int[1];
        int gDigits = decodeDigits(row, extensionStartRange[1], 5, counters, digits, end);
        // The check digit chosen from the digits must give the G-code pattern read. "12345" has
        // check digit 1, giving 0x14: G code at the first and third digits.
        if (CHECK_DIGIT_PARITIES[checkDigit(digits)] != gDigits) {
            throw NotFoundException.getNotFoundInstance();
        }
        Result result = extensionResult(rowNumber, extensionStartRange, end[0], digits);
        String price = suggestedPrice(digits.toString());
        // A null price means no suggested price, so no metadata is stored.
        if (price != null) {
            result.putMetadata(ResultMetadataType.SUGGESTED_PRICE, price);
        }
        return result;
    }

    /**
     * Reads {@code count} L/G digits from {@code offset}, each but the last followed by the
     * 01 separator, into {@code digits}; puts the offset after the last digit in {@code endOffset[0]} and
     * returns the G-code digits as bits (leftmost highest).
     */
    static int decodeDigits(BitArray row, int offset, int count, int[] counters, StringBuilder digits,
                            int[] endOffset) throws NotFoundException {
        int end = row.getSize();
        int gDigits = 0;
        // Stops early if the row ends. The length check below then rejects the read.
        for (int i = 0; i < count && offset < end; i++) {
            int match = UpcEanReader.decodeDigit(row, counters, offset, UpcEanReader.lAndGPatterns);
            digits.append((char) ('0' + match % 10));
            offset += Ean13Reader.width(counters);
            if (match >= 10) {
                // The leftmost digit lands in the top bit: bit 4 for five digits, bit 1 for two.
                // This matches the modulo-4 check of the 2-digit reader.
                gDigits |= 1 << (count - 1 - i);
            }
            if (i < count - 1) {
                // Skips the 01 separator: first to its bar, then past that bar to where the next
                // digit starts.
                offset = row.getNextUnset(row.getNextSet(offset));
            }
        }
        // Fewer digits than asked for means the row ended too early.
        if (digits.length() != count) {
            throw NotFoundException.getNotFoundInstance();
        }
        endOffset[0] = offset;
        return gDigits;
    }

    static Result extensionResult(int rowNumber, int[] extensionStartRange, int end, CharSequence digits) {
        float y = rowNumber;
        // Both points lie on this row: the middle of the start guard and the end of the last
        // digit.
        return new Result(digits.toString(), null, new ResultPoint[] {
            new ResultPoint((extensionStartRange[0] + extensionStartRange[1]) / 2.0f, y),
            new ResultPoint(end, y)}, BarcodeFormat.UPC_EAN_EXTENSION);
    }

    // Three times the digits in odd places plus nine times those in even places, modulo 10.
    private static int checkDigit(CharSequence digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            // Digits in odd places weigh 3 and those in even places weigh 9. For "12345" that is
            // 3+18+9+36+15 = 81, so the check digit is 1.
            sum += (digits.charAt(i) - '0') * (i % 2 == 0 ? 3 : 9);
        }
        return sum % 10;
    }

    /**
     * The first digit gives the currency (0 pound, 5 dollar, 9 special codes), the other four the
     * price in hundredths; null when there is no price.
     */
    private static String suggestedPrice(String text) {
        String currency;
        // The first digit picks the symbol, and the last four give the amount.
        switch (text.charAt(0)) {
            case '0':
                currency = "\u00a3";
                break;
            case '5':
                currency = "$";
                break;
            case '9':
                // "90000" means no price, so no metadata is stored.
                if ("90000".equals(text)) {
                    return null;
                }
                // These two codes return fixed text instead of an amount.
                if ("99991".equals(text)) {
                    return "0.00";
                }
                if ("99990".equals(text)) {
                    return "Used";
                }
                // Other 9xxxx codes get an amount with no symbol.
                currency = "";
                break;
            default:
                currency = "";
                break;
        }
        // "51299" gives 1299 hundredths, which reads "$12.99"; "00505" reads "£5.05".
        int hundredths = Integer.parseInt(text.substring(1));
        int cents = hundredths % 100;
        // Cents below 10 get a leading zero so there are always two decimals.
        return currency + (hundredths / 100) + "." + (cents < 10 ? "0" + cents : String.valueOf(cents));
    }
}
