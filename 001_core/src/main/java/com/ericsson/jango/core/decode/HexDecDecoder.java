package com.ericsson.jango.core.decode;

import com.ericsson.jango.core.message.IFieldType;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.ByteOrder;

/**
 * Decodes byte array into integer first, then
 * returns hex and decimal representation of the number.
 */
public class HexDecDecoder implements IDecoder
{
  private static final IDecoder BASIC_DECODER = new BasicDecoder();

  private boolean padWithZeros;

  /**
   * Constructor.
   *
   * @param padWithZeros should the hex output be padded with 0s
   */
  public HexDecDecoder(boolean padWithZeros)
  {
    this.padWithZeros = padWithZeros;
  }

  /**
   * {@inheritDoc}
   */
  @SuppressWarnings({"unchecked", "PMD.NPathComplexity"})
  @Override
  public <T> T decode(Class<T> dataType, IFieldType type, ByteOrder byteOrder, byte[] data)
  {
    // Types other than String go straight to the basic decoder.
    if (dataType != String.class)
    {
      return BASIC_DECODER.decode(dataType, type, byteOrder, data);
    }

    // The value is decoded as an int, so the field type must not be null.
    final int value = BASIC_DECODER.decode(Integer.class, type, byteOrder, data);
    final StringWriter sw = new StringWriter();
    final PrintWriter pw = new PrintWriter(sw);
    // With padding, the hex width is two digits per byte; for example, 2 bytes holding 10 print
    // "0x000a (10)".
    pw.printf("0x%0" + (padWithZeros ? data.length * 2 : 1) + "x (%d)", value, value);
    return (T)sw.toString();
  }
}
