package app.barcode.encoder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import java.util.Map;

import encoding.EncodedBarcode;

/**
 * Shared contract for every per-format encoder; encoding failures surface as WriterException.
 */
public interface BarcodeEncoder {

  EncodedBarcode encode(String contents,
                      BarcodeFormat format,
                      Map hints) throws WriterException;

}
