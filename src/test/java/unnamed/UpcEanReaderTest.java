/*
 * Tests Ean13Reader on rows built module by module and on an image drawn by ZXing's EAN13Writer.
 * modules() turns the writer's pattern into a '0'/'1' string, and row() pads it with quiet zones
 * and an optional add-on before loading it into a BitArray. g and invert build the add-on digit
 * patterns from the L table. The cases cover the country metadata, 2- and 5-digit add-ons and the
 * metadata they yield, the allowed-extensions hint, and a changed check digit.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.oned.EAN13Writer;
import java.util.Collections;
import org.junit.Test;

public class UpcEanReaderTest {
    /**
     * The test expects this code's leading digits to report the country PL.
     */
    private static final String CODE = "5901234123457";
    // L code of each digit; G code is it inverted and reversed, R code it inverted.
    private static final String[] L = {"0001101", "0011001", "0010011", "0111101", "0100011",
        "0110001", "0101111", "0111011", "0110111", "0001011"};

    @Test
    public void decodesEan13FromARowAndFromAnImage() throws Exception {
        Result r = new Ean13Reader().decodeRow(0, row(modules(), ""), null);
        assertEquals(CODE, r.getText());
        assertEquals(BarcodeFormat.EAN_13, r.getBarcodeFormat());
        assertEquals("PL", r.getResultMetadata().get(ResultMetadataType.POSSIBLE_COUNTRY));

        // 250 px wide: 2 px a module and 30 px of quiet zone each side.
        BitMatrix m = new EAN13Writer().encode(CODE, BarcodeFormat.EAN_13, 250, 30);
        int[] pixels = new int[m.getWidth() * m.getHeight()];
        for (int i = 0; i < pixels.length; i++) {
            // Pixels are row-major, so with width 250 index 251 is x 1, y 1; set modules become
            // opaque black and the rest opaque white.
            pixels[i] = m.get(i % m.getWidth(), i / m.getWidth()) ? 0xFF000000 : 0xFFFFFFFF;
        }
        LuminanceSource image = new RGBLuminanceSource(m.getWidth(), m.getHeight(), pixels);
        assertEquals(CODE, new Ean13Reader().decode(new BinaryBitmap(new GlobalHistogramBinarizer(image))).getText());
    }

    @Test
    public void readsAddOnsAndHonoursAllowedExtensions() throws Exception {
        // Add-on 13 is the start "1011", then 1 in L, the separator "01" and 3 in G: 13 mod 4 = 1
        // calls for the parity L then G.
        Result two = new Ean13Reader().decodeRow(0, row(modules(), "1011" + L[1] + "01" + g(3)), null);
        assertEquals("13", two.getResultMetadata().get(ResultMetadataType.UPC_EAN_EXTENSION));
        assertEquals(13, two.getResultMetadata().get(ResultMetadataType.ISSUE_NUMBER));

        // For 52495 the checksum is (5+4+5)*3 + (2+9)*9 = 141, so 141 mod 10 = 1 selects the
        // parity G L G L L used here.
        String five = "1011" + g(5) + "01" + L[2] + "01" + g(4) + "01" + L[9] + "01" + L[5];
        Result price = new Ean13Reader().decodeRow(0, row(modules(), five), null);
        assertEquals("52495", price.getResultMetadata().get(ResultMetadataType.UPC_EAN_EXTENSION));
        // The leading 5 marks US dollars, and 2495 reads as 24.95.
        assertEquals("$24.95", price.getResultMetadata().get(ResultMetadataType.SUGGESTED_PRICE));

        try {
            // With only 5-digit add-ons allowed, a row that has no add-on must not decode.
            new Ean13Reader().decodeRow(0, row(modules(), ""),
                Collections.singletonMap(DecodeHintType.ALLOWED_EAN_EXTENSIONS, new int[] {5}));
            throw new AssertionError("decoded without the asked-for add-on");
        } catch (NotFoundException expected) {
        }
    }

    @Test(expected = ChecksumException.class)
    public void changedCheckDigitFails() throws Exception {
        String m = modules();
        // Modules 85 to 91 hold the last digit, just before the 3-module end guard; writing the R
        // code of 8 there changes the check digit from 7 to 8, so the checksum fails.
        new Ean13Reader().decodeRow(0, row(m.substring(0, 85) + invert(L[8]) + m.substring(92), ""), null);
    }

    /**
     * Returns the 95 modules: two 3-module end guards, a 5-module middle guard and 12 digits of 7
     * modules each.
     */
    private static String modules() {
        StringBuilder s = new StringBuilder();
        for (boolean b : new EAN13Writer().encode(CODE)) {
            s.append(b ? '1' : '0');
        }
        return s.toString();
    }

    private static BitArray row(String code, String addOn) {
        // 10 quiet modules go before, 9 between the code and the add-on, and 10 after.
        String all = "0000000000" + code + "000000000" + addOn + "0000000000";
        BitArray row = new BitArray(all.length());
        for (int i = 0; i < all.length(); i++) {
            if (all.charAt(i) == '1') {
                row.set(i);
            }
        }
        return row;
    }

    private static String g(int digit) {
        return new StringBuilder(invert(L[digit])).reverse().toString();
    }

    /**
     * The placeholder 'x' keeps zeros already turned into ones from being switched back by the
     * second replace.
     */
    private static String invert(String bits) {
        return bits.replace('0', 'x').replace('1', '0').replace('x', '1');
    }
}
