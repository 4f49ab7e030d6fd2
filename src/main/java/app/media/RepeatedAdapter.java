/*
 * Adapts a List by handing each element to a wrapped element adapter, which writes every element
 * as its own tagged field. Only the tagged forms work: the untagged size and encode throw
 * UnsupportedOperationException.
 */
package app.media;

import java.util.Collections;
import java.util.List;

public final class RepeatedAdapter extends ValueAdapter {
  public final ValueAdapter elementAdapter;

  public RepeatedAdapter(ValueAdapter elementAdapter, int declaredClass) {
    super(declaredClass, List.class);
    this.elementAdapter = elementAdapter;
  }

  /**
   * Sums the tagged size of each element, so an empty list gives 0 and three elements of 4 bytes
   * each give 12.
   */
  @Override public int sizeWithTag(int tag, Object value) {
    List list = (List) value;
    int size = 0;
    for (int i = 0, count = list.size(); i < count; i++) {
      Object element = list.get(i);
      size += elementAdapter.sizeWithTag(tag, element);
    }
    return size;
  }

  @Override public int size(Object value) {
    List list = (List) value;
    throw new UnsupportedOperationException(
        "Repeated values can only be sized with a tag.");
  }

  /**
   * Each call reads one element and returns it wrapped in an immutable one-item list.
   */
  @Override public Object decode(MessageReader reader) {
    return Collections.singletonList(elementAdapter.decode(reader));
  }

  @Override public void encodeWithTag(MessageWriter writer, int tag, Object value) {
    List list = (List) value;
    for (int i = 0, count = list.size(); i < count; i++) {
      Object element = list.get(i);
      elementAdapter.encodeWithTag(writer, tag, element);
    }
  }

  @Override public void encode(MessageWriter writer, Object value) {
    List list = (List) value;
    throw new UnsupportedOperationException(
        "Repeated values can only be encoded with a tag.");
  }
}
