/*
 * Folds numbers together by XOR. It only feeds the unused key and mixed values of ConfigRegistry.
 */
package app.table;

final class BitKey {
  final long bits;

  private BitKey(long bits) {
    this.bits = bits;
  }

  static BitKey createRange(long from, long to, Object owner) {
    return new BitKey(from ^ to);
  }

  long mixWith(long value) {
    return bits ^ value;
  }
}
