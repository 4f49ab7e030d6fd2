/*
 * Sizes, writes and reads String values as UTF-8, and counts the encoded bytes without building a
 * byte array.
 */
package app.media;

public final class StringAdapter extends ValueAdapter {
  public StringAdapter() {
    super(3, String.class);
  }

  @Override public int size(Object o) {
    String value = (String) o;
    int sizeInBytes = 0;
    for (int i = 0, length = value.length(); i < length; i++) {
      char character = value.charAt(i);
      // For example, 'a' takes 1 byte, U+00E9 takes 2 and U+20AC takes 3.
      if (character < 0x80) {
        sizeInBytes++;
      } else if (character < 0x800) {
        sizeInBytes += 2;
      } else if (character < Character.MIN_SURROGATE
          || character > Character.MAX_SURROGATE) {
        sizeInBytes += 3;
      } else if (character <= Character.MAX_HIGH_SURROGATE
          && i + 1 < length
          && value.charAt(i + 1) >= Character.MIN_LOW_SURROGATE
          && value.charAt(i + 1) <= Character.MAX_LOW_SURROGATE) {
        sizeInBytes += 4;
        i++;
      } else {
        // An unpaired surrogate counts as 1 byte.
        sizeInBytes++;
      }
    }
    return sizeInBytes;
  }

  @Override public void encode(MessageWriter writer, Object o) {
    String value = (String) o;
    writer.sink.writeUtf8(value);
  }

  @Override public Object decode(MessageReader reader) {
    // beforeLengthDelimited is called first, and the value it returns becomes the bound passed to
    // readUtf8.
    long offset = reader.beforeLengthDelimited();
    return reader.source.readUtf8(offset);
  }
}
