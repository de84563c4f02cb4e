/*
 * Writes length headers and then raw bytes taken from the buffer beginning at index start. A
 * second header is written partway through short runs.
 */
package app.codec;

import bits.BitWriter;

public final class LiteralBlock extends Step {

  public final short start, length;

  public LiteralBlock(Step tail, int start, int length) {
    super(tail);
    this.start = (short) start;
    this.length = (short) length;
  }

  @Override
  public final void encode(BitWriter writer, byte[] buffer) {
    for (int x = 0; x < length; x++) {
      // Length 40 writes 31 and 31 in 5 bits each, then bytes 0 to 30, then 31 and 9, then bytes
      // 31 to 39. Length 100 writes 31 and 69 once, in 5 and 16 bits.
      if (x == 0 || (x == 31 && length <= 62)) {
        writer.writeBits(31, 5);
        int l = length;
        if (l > 62) {
          writer.writeBits(l - 31, 16);
        } else if (x == 0) {
          writer.writeBits(Math.min(l, 31), 5);
        } else {
          writer.writeBits(l - 31, 5);
        }
      }
      writer.writeBits(buffer[start + x], 8);
    }
  }

  @Override
  public final String toString() {
    return "<" + start + "::" + (start + length - 1) + ">";
  }
}
