/*
 * Decodes data that holds numbers or values written as text: the bytes are turned into a string
 * first, then parsed into the requested type. The fieldType and byteOrder arguments play no part.
 * Subclasses supply only decodeBytes and can use parseHexData to turn hex text into bytes.
 */
package com.ericsson.jango.core.decode;

import com.ericsson.jango.core.message.IFieldType;

import java.math.BigInteger;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Objects;

/**
 * {@inheritDoc}
 */
public abstract class AbstractTextDecoder extends BasicDecoder
{
  private static final String HEX_PREFIX = "0x";
  private static final int HEX_VALUE_START = 2;
  private static final int HEX_RADIX = 16;

  /**
   * {@inheritDoc}
   */
  @SuppressWarnings({"unchecked", "PMD.NPathComplexity"})
  @Override
  public <T> T decode(Class<T> dataType, IFieldType fieldType, ByteOrder byteOrder, byte[] data)
  {
    // InetAddress is not among the handled types, so requesting it, or any other unlisted class,
    // returns null.
    if (isByteArray(dataType))
    {
      return (T) decodeBytes(data);
    } else if (isLong(dataType))
    {
      return (T) decodeLong(data);
    } else if (isBigInteger(dataType))
    {
      return (T) decodeBigInteger(data);
    } else if (isInt(dataType))
    {
      return (T) decodeInt(data);
    } else if (isByte(dataType))
    {
      return (T) decodeByte(data);
    } else if (isChar(dataType))
    {
      return (T) decodeChar(data);
    } else if (isBoolean(dataType))
    {
      return (T) decodeBoolean(data);
    } else if (isDouble(dataType))
    {
      return (T) decodeDouble(data);
    } else if (isString(dataType))
    {
      return (T) decodeString(data);
    } else if (isFloat(dataType))
    {
      return (T) decodeFloat(data);
    }

    return null;
  }

  protected abstract byte[] decodeBytes(byte[] data);

  protected byte[] parseHexData(String hexData)
  {
    String correctedHexData = hexData;
    if (hexData.length() % 2 != 0)
    {
      // An odd digit count gets a leading zero, so "abc" becomes "0abc" and yields {0x0a, 0xbc}.
      correctedHexData = "0" + hexData;
    }

    final byte[] data = new byte[correctedHexData.length() / 2];
    for (int i = 0; i < correctedHexData.length(); i = i + 2)
    {
      final String hexByte = String.valueOf(correctedHexData.charAt(i)) + correctedHexData.charAt(i + 1);
      data[i / 2] = (byte) Integer.parseInt(hexByte, HEX_RADIX);
    }

    return data;
  }

  protected String decodeString(byte[] data)
  {
    // The text ends at the first zero byte; without one, every byte is used. Bytes are read in the
    // platform default charset.
    int length = data.length;
    for (int i = 0; i < data.length; i++)
    {
      if (data[i] == 0)
      {
        length = i;
        break;
      }
    }

    return new String(data, 0, length, Charset.defaultCharset());
  }

  private boolean isBigInteger(Class<?> dataType)
  {
    return Objects.equals(dataType, BigInteger.class);
  }

  private Long decodeLong(byte[] data)
  {
    String stringValue = decodeString(data);
    if (stringValue.startsWith(HEX_PREFIX))
    {
      String hexValue = stringValue.substring(HEX_VALUE_START);
      // Hex text is parsed as unsigned, so "0xffffffffffffffff" gives -1. Anything without the
      // prefix must be plain decimal; bad text throws NumberFormatException.
      return Long.parseUnsignedLong(hexValue, HEX_RADIX);
    }

    return Long.parseLong(stringValue);
  }

  private BigInteger decodeBigInteger(byte[] data)
  {
    return new BigInteger(decodeString(data));
  }

  private Integer decodeInt(byte[] data)
  {
    String stringValue = decodeString(data);

    // Integer.decode accepts "0x", "0X" or "#" for hex and a leading "0" for octal, so "010" gives
    // 8.
    return Integer.decode(stringValue);
  }

  private Byte decodeByte(byte[] data)
  {
    String stringValue = decodeString(data);

    return Byte.decode(stringValue);
  }

  private Character decodeChar(byte[] data)
  {
    String stringValue = decodeString(data);
    if (!stringValue.isEmpty())
    {
      return stringValue.charAt(0);
    }

    // Empty text gives null rather than a character.
    return null;
  }

  private Boolean decodeBoolean(byte[] data)
  {
    String stringValue = decodeString(data);
    // Only "true", in any letter case, gives true; every other string gives false.
    return Boolean.valueOf(stringValue);
  }

  private Double decodeDouble(byte[] data)
  {
    String stringValue = decodeString(data);
    return Double.valueOf(stringValue);
  }

  private Float decodeFloat(byte[] data)
  {
    String stringValue = decodeString(data);
    return Float.valueOf(stringValue);
  }
}
