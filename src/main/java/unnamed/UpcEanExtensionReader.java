/*
 * Decodes one barcode row by first locating a start guard pattern. It then tries the primary
 * reader and, if that throws any ReaderException, the fallback reader with the same row and guard
 * range.
 */
package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.BitArray;

final class UpcEanExtensionReader {

  /**
   * Module widths passed to findGuardPattern as the start guard to search for.
   */
  private static final int[] PATTERN = {1, 1, 2};

  private final FallbackQrReader fallbackReader = new FallbackQrReader();
  private final PrimaryQrReader primaryReader = new PrimaryQrReader();

  Result decodeRow(int rowNumber, BitArray row, int rowOffset) throws NotFoundException {
    // Located once and shared by both readers, so the fallback does not search again.
    int[] qrStartRange = UpcEanReader.findGuardPattern(row, rowOffset, false, PATTERN);
    try {
      return primaryReader.decodeRow(rowNumber, row, qrStartRange);
    } catch (ReaderException re) {
      return fallbackReader.decodeRow(rowNumber, row, qrStartRange);
    }
  }
}
