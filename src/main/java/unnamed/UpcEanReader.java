package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.BitArray;
import com.google.zxing.oned.OneDReader;

import java.util.Arrays;
import java.util.Map;

/**
 * <p>Encapsulates functionality and implementation that is common to UPC and EAN families
 * of one-dimensional barcodes.</p>
 */
public abstract class UpcEanReader extends OneDReader {

  static final int[] startEndPattern = { 1, 1, 1 };
  static final int[] middlePattern = { 1, 1, 1, 1, 1 };

  static final int[][] lPatterns;

  static final int[][] lAndGPatterns;

  private final StringBuilder resultBuilder = new StringBuilder(20);
  private final UpcEanExtensionReader extensionReader = new UpcEanExtensionReader();
  private final CountryCodeLookup countryLookup = new CountryCodeLookup();

  static {
    lPatterns = new int[][] {
        {3, 2, 1, 1}, {2, 2, 2, 1}, {2, 1, 2, 2}, {1, 4, 1, 1}, {1, 1, 3, 2}, {1, 2, 3, 1},
        {1, 1, 1, 4}, {1, 3, 1, 2}, {1, 2, 1, 3}, {3, 1, 1, 2}
    };

    // The first ten entries are the L patterns, the last ten are the same patterns reversed
    lAndGPatterns = new int[20][];
    System.arraycopy(lPatterns, 0, lAndGPatterns, 0, 10);
    for (int i = 10; i < 20; i++) {
      int[] widths = lPatterns[i - 10];
      int reversedWidths[] = new int[widths.length];
      for (int j = 0; j < widths.length; j++) {
        reversedWidths[j] = widths[widths.length - j - 1];
      }
      lAndGPatterns[i] = reversedWidths;
    }
  }

  protected UpcEanReader() {
  }

  static boolean isValidChecksum(CharSequence s)
      throws FormatException {
    int length = s.length();
    if (length == 0) {
      return false;
    }

    int sum = 0;
    for (int i = length - 2; i >= 0; i -= 2) {
      int digit = s.charAt(i) - '0';
      if (digit < 0 || digit > 9) {
        throw FormatException.getFormatInstance();
      }
      sum += digit;
    }
    sum *= 3;
    for (int i = length - 1; i >= 0; i -= 2) {
      int digit = s.charAt(i) - '0';
      if (digit < 0 || digit > 9) {
        throw FormatException.getFormatInstance();
      }
      sum += digit;
    }
    return sum % 10 == 0;
  }

  abstract BarcodeFormat getBarcodeFormat();

  /**
   * @param row row of black/white values to search
   * @param counters array of counters
   * @param rowOffset position to start search
   * @param patterns List of patterns
   * @return index of the best-matching pattern
   * @throws NotFoundException if no pattern matches well enough
   */
  static int decodeDigit(BitArray row,
                             int[] counters,
                             int rowOffset,
                             int[][] patterns) throws NotFoundException {
    recordPattern(row, rowOffset, counters);
    int bestVariance = 122; // worst variance we'll accept
    int bestMatch = -1;
    int max = patterns.length;
    for (int i = 0; i < max; i++) {
      int[] pattern = patterns[i];
      int variance = patternMatchVariance(counters, pattern, 179);
      if (variance < bestVariance) {
        bestVariance = variance;
        bestMatch = i;
      }
    }
    if (bestMatch >= 0) {
      return bestMatch;
    } else {
      throw NotFoundException.getNotFoundInstance();
    }
  }

  static int[] findGuardPattern(BitArray row,
                                             int rowOffset,
                                             boolean whiteFirst,
                                             int[] pattern) throws NotFoundException {
    return findGuardPatternInto(row, rowOffset, whiteFirst, pattern, new int[pattern.length]);
  }

  /**
   * @param row row of black/white values to search
   * @param rowOffset position to start search
   * @param whiteFirst if true, indicates that the pattern specifies white/black/white/...
   * pixel counts, otherwise, it is interpreted as black/white/black/...
   * @param pattern pattern of counts of number of black and white pixels that are being
   * searched for as a pattern
   * @param counters array of counters, as long as pattern, to re-use
   * @return start/end horizontal offset of guard pattern, as an array of two ints
   * @throws NotFoundException if pattern is not found
   */
  private static int[] findGuardPatternInto(BitArray row,
                                            int rowOffset,
                                            boolean whiteFirst,
                                            int[] pattern,
                                            int[] counters) throws NotFoundException {
    int patternLength = pattern.length;
    int width = row.getSize();
    boolean isWhite = whiteFirst;
    rowOffset = whiteFirst ? row.getNextUnset(rowOffset) : row.getNextSet(rowOffset);
    int counterPosition = 0;
    int patternStart = rowOffset;
    for (int x = rowOffset; x < width; x++) {
      boolean pixel = row.get(x);
      if (pixel ^ isWhite) {
        counters[counterPosition]++;
      } else {
        if (counterPosition == patternLength - 1) {
          if (patternMatchVariance(counters, pattern, 179) < 122) {
            return new int[]{patternStart, x};
          }
          patternStart += counters[0] + counters[1];
          System.arraycopy(counters, 2, counters, 0, patternLength - 2);
          counters[patternLength - 2] = 0;
          counters[patternLength - 1] = 0;
          counterPosition--;
        } else {
          counterPosition++;
        }
        counters[counterPosition] = 1;
        isWhite = !isWhite;
      }
    }
    throw NotFoundException.getNotFoundInstance();
  }

  // Finds the start guard, which must be preceded by a quiet zone as wide as the guard itself.
  static int[] findStartGuard(BitArray row) throws NotFoundException {
    int[] counters = new int[startEndPattern.length];
    int rowOffset = 0;
    while (true) {
      Arrays.fill(counters, 0, startEndPattern.length, 0);
      int[] guardRange = findGuardPatternInto(row, rowOffset, false, startEndPattern, counters);
      int start = guardRange[0];
      rowOffset = guardRange[1];
      // Require the region immediately before the guard to be background
      int quietStart = start - (rowOffset - start);
      if (quietStart >= 0 && row.isRange(quietStart, start, false)) {
        return guardRange;
      }
    }
  }

  @Override
  public Result decodeRow(int rowNumber,
                          BitArray row,
                          Map<DecodeHintType,?> hints)
      throws NotFoundException, ChecksumException, FormatException {
    return decodeRowWithStart(rowNumber, row, findStartGuard(row), hints);
  }

  /**
   * Like {@link #decodeRow(int, BitArray, Map)} but accepts a pre-found start guard.
   */
  public Result decodeRowWithStart(int rowNumber,
                                                BitArray row,
                                                int[] startGuardRange,
                                                Map<DecodeHintType,?> hints)
      throws NotFoundException, ChecksumException, FormatException {

    final ResultPointCallback resultPointCallback =
        hints == null ? null : (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);

    if (resultPointCallback != null) {
      resultPointCallback.foundPossibleResultPoint(new ResultPoint(
          (float) (startGuardRange[0] + startGuardRange[1]) / 2.0f, rowNumber));
    }

    StringBuilder result = resultBuilder;
    result.setLength(0);
    int endStart = decodeMiddle(row, startGuardRange, result);

    if (resultPointCallback != null) {
      resultPointCallback.foundPossibleResultPoint(new ResultPoint(endStart, rowNumber));
    }

    int[] endRange = decodeEnd(row, endStart);

    if (resultPointCallback != null) {
      resultPointCallback.foundPossibleResultPoint(new ResultPoint(
          (float) (endRange[0] + endRange[1]) / 2.0f, rowNumber));
    }

    int end = endRange[1];
    int quietEnd = end + (end - endRange[0]);
    if (quietEnd >= row.getSize() || !row.isRange(end, quietEnd, false)) {
      throw NotFoundException.getNotFoundInstance();
    }

    String resultString = result.toString();
    if (resultString.length() < 8) {
      throw FormatException.getFormatInstance();
    }
    if (!checkChecksum(resultString)) {
      throw ChecksumException.getChecksumInstance();
    }

    float left = (float) (startGuardRange[1] + startGuardRange[0]) / 2.0f;
    float right = (float) (endRange[1] + endRange[0]) / 2.0f;
    BarcodeFormat format = getBarcodeFormat();
    Result decodeResult = new Result(resultString,
        null, // no natural byte representation for these barcodes
        new ResultPoint[]{ new ResultPoint(left, (float) rowNumber),
                           new ResultPoint(right, (float) rowNumber)},
        format);

    int extensionLength = 0;

    try {
      Result extensionResult = extensionReader.decodeRow(rowNumber, row, endRange[1]);
      decodeResult.putMetadata(ResultMetadataType.UPC_EAN_EXTENSION, extensionResult.getText());
      decodeResult.putAllMetadata(extensionResult.getResultMetadata());
      decodeResult.addResultPoints(extensionResult.getResultPoints());
      extensionLength = extensionResult.getText().length();
    } catch (ReaderException re) {
      // continue
    }

    int[] allowedExtensions =
        hints == null ? null : (int[]) hints.get(DecodeHintType.ALLOWED_EAN_EXTENSIONS);
    if (allowedExtensions != null) {
      boolean valid = false;
      for (int length : allowedExtensions) {
        if (extensionLength == length) {
          valid = true;
          break;
        }
      }
      if (!valid) {
        throw NotFoundException.getNotFoundInstance();
      }
    }

    if (format == BarcodeFormat.EAN_13 || format == BarcodeFormat.UPC_A) {
      String countryID = countryLookup.lookupCountryIdentifier(resultString);
      if (countryID != null) {
        decodeResult.putMetadata(ResultMetadataType.POSSIBLE_COUNTRY, countryID);
      }
    }

    return decodeResult;
  }

  boolean checkChecksum(String s) throws FormatException {
    return isValidChecksum(s);
  }

  int[] decodeEnd(BitArray row, int endStart) throws NotFoundException {
    return findGuardPattern(row, endStart, false, startEndPattern);
  }

  protected abstract int decodeMiddle(BitArray row,
                                int[] startRange,
                                StringBuilder resultString) throws NotFoundException;
}
