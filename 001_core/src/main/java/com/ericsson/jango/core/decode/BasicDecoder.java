/*
 * Turns raw binary field bytes into the Java type the caller asks for, choosing by class. Integer
 * and floating-point types go to Convert routines picked by byte order and, for long and int, by
 * the field type's signedness. Strings end at the first zero byte, and IP addresses are built from
 * the raw bytes. Subclasses reuse the protected isX type checks.
 */
package com.ericsson.jango.core.decode;

import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.util.Convert;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

/**
 * {@inheritDoc}
 */
public class BasicDecoder implements IDecoder
{
  @Override
  @SuppressWarnings({"unchecked", "PMD.NPathComplexity"})
  public <T> T decode(Class<T> dataType, IFieldType fieldType, ByteOrder byteOrder, byte[] data)
  {
    if (isByteArray(dataType))
    {
      // The input array is handed back as is.
      return (T) data;
    } else if (isLong(dataType))
    {
      return (T) getLong(fieldType, byteOrder, data);
    } else if (isInt(dataType))
    {
      return (T) getInt(fieldType, byteOrder, data);
    } else if (isByte(dataType))
    {
      return (T) getByte(byteOrder, data);
    } else if (isChar(dataType))
    {
      return (T) getChar(byteOrder, data);
    } else if (isBoolean(dataType))
    {
      return (T) getBoolean(data);
    } else if (isDouble(dataType))
    {
      return (T) getDouble(byteOrder, data);
    } else if (isString(dataType))
    {
      return (T) getString(data);
    } else if (isInetAddress(dataType))
    {
      return (T) getInetAddress(data);
    } else if (isFloat(dataType))
    {
      return (T) getFloat(byteOrder, data);
    }

    // Unlisted classes yield null rather than an exception.
    return null;
  }

  protected boolean isByteArray(Class<?> dataType)
  {
    return dataType == byte[].class || dataType == Byte[].class;
  }

  protected boolean isLong(Class<?> dataType)
  {
    return dataType == long.class || dataType == Long.class;
  }

  protected boolean isInt(Class<?> dataType)
  {
    return dataType == int.class || dataType == Integer.class;
  }

  protected boolean isByte(Class<?> dataType)
  {
    return dataType == byte.class || dataType == Byte.class;
  }

  protected boolean isChar(Class<?> dataType)
  {
    return dataType == char.class || dataType == Character.class;
  }

  protected boolean isBoolean(Class<?> dataType)
  {
    return dataType == boolean.class || dataType == Boolean.class;
  }

  protected boolean isDouble(Class<?> dataType)
  {
    return dataType == double.class || dataType == Double.class;
  }

  protected boolean isFloat(Class<?> dataType)
  {
    return dataType == float.class || dataType == Float.class;
  }

  protected boolean isString(Class<?> dataType)
  {
    return dataType == String.class;
  }

  protected boolean isInetAddress(Class<?> dataType)
  {
    return dataType == InetAddress.class;
  }

  private Long getLong(IFieldType fieldType, ByteOrder byteOrder, byte[] data)
  {
    long value;
    // fieldType must be non-null for long and int. Any byte order other than BIG_ENDIAN, null
    // included, takes the little-endian path.
    if (fieldType.isSigned())
    {
      if (byteOrder == ByteOrder.BIG_ENDIAN)
      {
        value = Convert.toLong(data);
      } else
      {
        value = Convert.toLongLe(data);
      }
    } else
    {
      if (byteOrder == ByteOrder.BIG_ENDIAN)
      {
        value = Convert.toULong(data);
      } else
      {
        value = Convert.toULongLe(data);
      }
    }
    return value;
  }

  private Integer getInt(IFieldType fieldType, ByteOrder byteOrder, byte[] data)
  {
    int value;
    if (fieldType.isSigned())
    {
      if (byteOrder == ByteOrder.BIG_ENDIAN)
      {
        value = Convert.toInt(data);
      } else
      {
        value = Convert.toIntLe(data);
      }
    } else
    {
      if (byteOrder == ByteOrder.BIG_ENDIAN)
      {
        value = Convert.toUInt(data);
      } else
      {
        value = Convert.toUIntLe(data);
      }
    }
    return value;
  }

  /**
   * The byte, char, double and float paths ignore the field type and depend only on byte order.
   */
  private Byte getByte(ByteOrder byteOrder, byte[] data)
  {
    byte value;
    if (byteOrder == ByteOrder.BIG_ENDIAN)
    {
      value = Convert.toByte(data);
    } else
    {
      value = Convert.toByteLe(data);
    }

    return value;
  }

  private Character getChar(ByteOrder byteOrder, byte[] data)
  {
    char value;
    if (byteOrder == ByteOrder.BIG_ENDIAN)
    {
      value = Convert.toChar(data);
    } else
    {
      value = Convert.toCharLe(data);
    }

    return value;
  }

  private Boolean getBoolean(byte[] data)
  {
    return Convert.toBoolean(data);
  }

  private Double getDouble(ByteOrder byteOrder, byte[] data)
  {
    double value;
    if (byteOrder == ByteOrder.BIG_ENDIAN)
    {
      value = Convert.toDouble(data);
    } else
    {
      value = Convert.toDoubleLe(data);
    }

    return value;
  }

  private Float getFloat(ByteOrder byteOrder, byte[] data)
  {
    if (byteOrder == ByteOrder.BIG_ENDIAN)
    {
      return Convert.toFloat(data);
    } else
    {
      return Convert.toFloatLe(data);
    }
  }

  private String getString(byte[] data)
  {
    int length = data.length;
    // The text stops at the first zero byte, so {0x41, 0, 0x42} gives "A". It is read in the
    // platform default charset.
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

  private InetAddress getInetAddress(byte[] data)
  {
    try
    {
      // Only 4-byte or 16-byte input forms an address; other lengths raise UnknownHostException,
      // which is rethrown unchecked as IllegalStateException.
      return InetAddress.getByAddress(data);
    } catch (UnknownHostException e)
    {
      throw new IllegalStateException(e);
    }
  }
}
