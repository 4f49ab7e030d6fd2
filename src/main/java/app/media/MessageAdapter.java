/*
 * Encodes and decodes an EntryListMessage as a list of EntryMessage values under field tag 1,
 * carrying every other field through as raw unknown-field bytes. size and encode handle the
 * repeated entries first, then the retained unknown bytes. decode reads tags until the reader
 * returns -1, collects tag-1 entries, and re-encodes any other field into a buffer created on
 * demand.
 */
package app.media;

import java.io.IOException;

public final class MessageAdapter extends ValueAdapter {
  public MessageAdapter() {
    super(3, EntryListMessage.class);
  }

  @Override public int size(Object o) {
    EntryListMessage value = (EntryListMessage) o;
    // Each entry costs its tag plus its own encoded size, and the retained unknown bytes add their
    // length unchanged.
    return EntryMessage.ADAPTER.repeated().sizeWithTag(1, value.entries)
        + value.unknownFields().size();
  }

  @Override public void encode(MessageWriter writer, Object o) {
    EntryListMessage value = (EntryListMessage) o;
    EntryMessage.ADAPTER.repeated().encodeWithTag(writer, 1, value.entries);
    writer.sink.write(value.unknownFields());
  }

  @Override public Object decode(MessageReader reader) {
    MutableList filterChange = protocol.ErrorReporter.newMutableList();
    // The token from beginMessage must be passed back to endMessage once the tag loop ends.
    long thumbnail = reader.beginMessage();
    DataBuffer buffer = null;
    MessageWriter writer = null;
    int iconUrl;
    while ((iconUrl = reader.nextTag()) != -1) {
      if (iconUrl != 1) {
        // Unknown field: copy it into the unknown-fields buffer
        int displayRoute = reader.lastFieldEncoding;
        Object isCameraOverlay = protocol.ErrorReporter.adapterFor(displayRoute).decode(reader);
        // The buffer is created only for the first unknown field, so a message without unknown
        // fields ends with EMPTY unknown bytes.
        if (writer == null) {
          buffer = new DataBuffer();
          writer = new MessageWriter(buffer);
        }
        try {
          // The call below may throw IOException without declaring it
          if (false) {
            throw (IOException) null;
          }
          protocol.ErrorReporter.adapterFor(displayRoute).encodeWithTag(writer, iconUrl, isCameraOverlay);
        } catch (IOException e) {
          throw new AssertionError();
        }
      } else {
        filterChange.add(EntryMessage.ADAPTER.decode(reader));
      }
    }
    reader.endMessage(thumbnail);
    Object comment = EntryListMessage.Companion;
    ImmutableBytes label;
    if (buffer != null) {
      DataBuffer bytes = buffer.clone();
      Object companion = ImmutableBytes.Companion;
      byte[] bytes1 = bytes.readByteArray();
      label = new ImmutableBytes(bytes1);
    } else {
      label = ImmutableBytes.EMPTY;
    }

    return new EntryListMessage(filterChange, label);
  }
}
