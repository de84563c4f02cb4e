/*
 * Holds an immutable encoding state: each add method returns a new state whose head prepends new
 * steps onto the old chain. It also tracks mode, a count of literal bytes not yet wrapped in a
 * LiteralBlock, and a running bit cost. flush wraps those pending bytes.
 */
package app.codec;

public final class CodeState {

  public static final CodeState EMPTY = new CodeState(Step.ROOT, 0, 0, 0);
  public final Step head;
  public final int mode;
  public final int count;
  public final int cost;

  public CodeState(Step head, int mode, int count, int cost) {
    this.head = head;
    this.mode = mode;
    this.count = count;
    this.cost = cost;
  }

  public final CodeState addLiteral(int end) {
    int count = this.count;
    int cost = this.cost;
    Step head = this.head;
    int mode = this.mode;
    if (mode == 4 || mode == 2) {
      // Each entry packs a bit width in its high 16 bits and the bits to write in its low 16.
      int encoding = EXO.TRANSITION_COSTS[mode][0];
      int size = encoding >> 16;
      head = new BitRun(head, 0xFFFF & encoding, size);
      cost += size;

      mode = 0;
    }

    // These costs match LiteralBlock.encode. Bytes 1 and 32 each bring a 10-bit header plus 8 data
    // bits, and byte 63 adds one bit because the header grows from 20 to 21 bits.
    cost += (count == 0 || count == 31) ? 18 : (count == 62) ? 9 : 8;
    CodeState next = new CodeState(head, mode, count + 1, cost);
    // a literal run is closed once it reaches 2078 bytes
    return count + 1 == 2078 ? next.flush(end + 1) : next;
  }

  public final boolean isCheaperThan(CodeState that) {
    int cost = this.cost + (EXO.TRANSITION_COSTS[mode][that.mode] >> 16);
    // Example: cost 100, transition width 3, and that has pending literals while this has none.
    // The total is 113, so this wins only if that.cost is at least 113.
    if (that.count > 0 && (this.count == 0 || this.count > that.count)) {
      cost += 10;
    }

    return cost <= that.cost;
  }

  public final CodeState addMatch(int distance, int length) {
    int cost = this.cost;
    int mode = this.mode;
    Step head = this.head;
    int extraBits = mode == 2 ? 4 : 5;
    BitRun d_code = new BitRun(head, EXO.DISTANCE_CODES[mode][distance], extraBits);
    BitRun d_extra = new BitRun(d_code, length, 5);
    // Pending literals are not written here, and count resets to 0, so a caller holding any must
    // flush first.
    return new CodeState(d_extra, this.mode, 0, cost + extraBits + 5);
  }

  public final CodeState addSymbol(int log_m, int sym) {
    int cost = this.cost;
    Step head = this.head;
    int mode = this.mode;
    if (log_m != mode) {
      int encoding = EXO.TRANSITION_COSTS[mode][log_m];
      int size = encoding >> 16;
      head = new BitRun(head, 0xFFFF & encoding, size);
      cost += size;
    }
    int width = (log_m == 2) ? 4 : 5;
    head = new BitRun(head, sym, width);
    return new CodeState(head, log_m, 0, cost + width);
  }

  public final CodeState flush(int start) {
    int count = this.count;
    if (count == 0) {
      return this;
    }
    Step head = new LiteralBlock(this.head, start - count, count);
    // start is one past the last pending byte: count 3 and start 10 make a block of bytes 7 to 9.
    return new CodeState(head, this.mode, 0, this.cost);
  }

  @Override
  public final String toString() {
    return String.format("%s bits=%d bytes=%d", EXO.M_NAMES[mode], cost, count);
  }

}
