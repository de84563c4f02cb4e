/*
 * Contract shared by the format dispatcher and the per-format writers: encode a string in one
 * barcode format into a BitMatrix, with optional hints.
 */
package app.barcode.encoder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

public interface BarcodeEncoder {

  BitMatrix encode(String contents,
                      BarcodeFormat format,
                      Map hints) throws WriterException;

}
