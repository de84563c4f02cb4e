/*
 * Routes an encode request to a writer chosen by barcode format, creating a fresh writer on every
 * call. Contents, format and hints are passed through unchanged, and the resulting matrix or any
 * WriterException comes straight from the chosen writer.
 */
package app.barcode.encoder;

import com.google.android.gms.internal.ads.ei_2;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import java.util.Map;

import datamatrix.DataMatrixEncoder;

import linear.CodabarEncoder;
import linear.Code39Encoder;
import linear.Code93Encoder;
import linear.Ean13Encoder;
import linear.Ean8Encoder;
import linear.ItfEncoder;
import linear.UpcAEncoder;
import linear.UpcEEncoder;

import pdf417.Pdf417Encoder;

import qr.QrCodeEncoder;

public final class MultiFormatEncoder implements BarcodeEncoder {

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, Map hints)
          throws WriterException {
    BarcodeEncoder encoder;
    // Thirteen formats are mapped here. Any other BarcodeFormat value reaches the default branch
    // and fails with IllegalArgumentException rather than WriterException, so a caller that
    // catches only WriterException sees it propagate. A null format throws NullPointerException
    // from the switch itself.
    switch (format) {
      case EAN_8:
        encoder = new Ean8Encoder();
        break;
      case UPC_E:
        encoder = new UpcEEncoder();
        break;
      case EAN_13:
        encoder = new Ean13Encoder();
        break;
      case UPC_A:
        encoder = new UpcAEncoder();
        break;
      case QR_CODE:
        encoder = new QrCodeEncoder();
        break;
      case CODE_39:
        encoder = new Code39Encoder();
        break;
      case CODE_93:
        encoder = new Code93Encoder();
        break;
      case CODE_128:
        encoder = new Code128Writer();
        break;
      case ITF:
        encoder = new ItfEncoder();
        break;
      case PDF_417:
        encoder = new Pdf417Encoder();
        break;
      case CODABAR:
        encoder = new CodabarEncoder();
        break;
      case DATA_MATRIX:
        encoder = new DataMatrixEncoder();
        break;
      case AZTEC:
        encoder = new ei_2();
        break;
      default:
        throw new IllegalArgumentException("No encoder available for format " + format);
    }
    // The same format is forwarded, so the writer sees exactly the value that was used to select
    // it.
    return encoder.encode(contents, format, hints);
  }
}
