/*
 * Decodes bytes as big-endian 16-bit characters into a String; any other requested type gives
 * null.
 */
package com.ericsson.jango.core.decode;

import com.ericsson.jango.core.message.IFieldType;

import java.nio.ByteOrder;

/**
 * {@inheritDoc}
 */
public class CharSequenceDecoder implements IDecoder
{
  /**
   * {@inheritDoc}
   */
  @SuppressWarnings("unchecked")
  @Override
  public <T> T decode(Class<T> dataType, IFieldType type, ByteOrder byteOrder, byte[] data)
  {
    if (dataType == String.class)
    {
      // An odd trailing byte is ignored. For {0, 0x41, 0, 0x42, 0, 0}, decoding stops at the zero
      // pair and returns "AB".
      int noChars = data.length / 2;
      final char[] chars = new char[noChars];

      for (int i = 0; i + 1 < data.length; i += 2)
      {
        // Decoding stops at the first pair whose high and low bytes are both
        // zero.
        if (data[i] == 0 && data[i + 1] == 0)
        {
          noChars = i / 2;
          break;
        }
        chars[i / 2] = (char) (((data[i] & 0xFF) << 8) | (data[i + 1] & 0xFF));
      }

      return (T) new String(chars, 0, noChars);
    }

    return null;
  }
}
