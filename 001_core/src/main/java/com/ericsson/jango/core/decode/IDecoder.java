package com.ericsson.jango.core.decode;

import com.ericsson.jango.core.message.IFieldType;

import java.nio.ByteOrder;

/**
 * Turns a raw byte slice into a typed value.
 */
public interface IDecoder
{
  /**
   * Convert bytes to the desired type.
   *
   * @param dataType data type
   * @param type field type
   * @param byteOrder byte order
   * @param data raw data array
   * @param <T> decoder type
   *
   * @return decoded typed value
   */
  @SuppressWarnings("checkstyle:GenericWhitespace")
  <T> T decode(Class<T> dataType, IFieldType type, ByteOrder byteOrder, byte[] data);
}
