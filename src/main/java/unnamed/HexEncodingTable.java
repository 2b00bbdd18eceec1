package unnamed;

/**
 * Binary to hex lookup table.
 */
public final class HexEncodingTable extends ByteArrayEncoder {

  // Digit for the high nibble of each byte at [0, 256), for the low nibble at [256, 512).
  public final char[] hexChars = new char[2 * 256];

  public HexEncodingTable(EncodingAlphabet encoding) {
    super(encoding, null);
    char[] chars = encoding.chars;
    // A hex table needs exactly 16 digits. Any other alphabet length is rejected.
    if (chars.length != 16) {
      throw new IllegalArgumentException();
    }
    for (int i = 0; i < 256; i++) {
      // For example, byte 0xA7 stores chars[10] at index 0xA7 and chars[7] at index 0x1A7.
      hexChars[i] = chars[i >>> 4];
      hexChars[i | 0x100] = chars[i & 0xF];
    }
  }
}
