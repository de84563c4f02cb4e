/*
 * Holds one fixed-width bit field as a link in a Step chain. encode hands value and width to the
 * writer and ignores the byte buffer.
 */
package app.codec;

import bits.BitWriter;

public final class BitRun extends Step {

  public final short value, width;

  public BitRun(Step tail, int value, int width) {
    super(tail);
    this.value = (short) value;
    this.width = (short) width;
  }

  @Override
  public final String toString() {
    // The extra top bit pads the output to width digits: value 5 with width 4 masks to 0101, gains
    // bit 4 to become 10101, and substring(1) leaves 0101.
    return "<"
        + Integer.toBinaryString(value & ((1 << this.width) - 1) | (1 << this.width) | (1 << width))
        .substring(1)
        + ">";
  }

  @Override
  public final void encode(BitWriter writer, byte[] ignore) {
    writer.writeBits(value, width);
  }
}
