package com.ericsson.jango.core.decode;

import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.util.Convert;
import com.ericsson.jango.core.util.FormatSupport;

import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

/**
 * {@inheritDoc}
 */
public class ValueMapDecoder implements IDecoder
{
  private static final IDecoder BASIC_DECODER = new BasicDecoder();

  private final Map<Integer, String> valueMap;

  private String valueFormat;

  /**
   * Constructor.
   */
  public ValueMapDecoder()
  {
    valueMap = new HashMap<>();
  }

  /**
   * Constructor.
   *
   * @param valueMap value map
   */
  public ValueMapDecoder(Map<Integer, String> valueMap)
  {
    // The map is used as given, not copied, so register changes the caller's map.
    this.valueMap = valueMap;
  }

  /**
   * method for registering values
   * @param value value to register
   * @param result result for defined value
   */
  public void register(int value, String result)
  {
    valueMap.put(value, result);
  }

  /**
   * method for registering all values from interval
   * @param startValue value to start with
   * @param endValue value to end with
   * @param result result for defined values
   */
  public void registerInterval(int startValue, int endValue, String result)
  {
    // Both ends are included. If endValue is Integer.MAX_VALUE, i overflows and the loop never
    // ends.
    for (int i = startValue; i <= endValue; i++)
    {
      register(i, result);
    }
  }

  /**
   * Sets format of the value.
   *
   * @param valueFormat value format
   */
  public void setValueFormat(String valueFormat)
  {
    this.valueFormat = valueFormat;
  }

  /**
   * @param value value to get
   * @return result based on given value
   */
  public String get(int value)
  {
    return valueMap.get(value);
  }

  /**
   * {@inheritDoc}
   */
  @SuppressWarnings("unchecked")
  @Override
  public <T> T decode(Class<T> dataType, IFieldType type, ByteOrder byteOrder, byte[] data)
  {
    if (dataType == String.class)
    {
      // The lookup always reads the bytes as big-endian unsigned, whatever the byte order.
      int value = Convert.toUInt(data);
      String result = valueMap.get(value);
      if (result == null)
      {
        // An unmapped value is shown as a plain number, decoded using the field's own sign and
        // byte order.
        value = BASIC_DECODER.decode(int.class, type, byteOrder, data);
        return (T) Integer.toString(value);
      } else
      {
        StringBuilder strBuilder = new StringBuilder(result);
        strBuilder.append(" (");
        // Without a format the lookup key is shown; with "binary", hex digits are shown; any other
        // format leaves the parentheses empty.
        if (valueFormat == null)
        {
          strBuilder.append(value);
        } else
        {
          strBuilder.append(getValue(data));
        }
        strBuilder.append(")");
        return (T)strBuilder.toString();
      }
    }

    return BASIC_DECODER.decode(dataType, type, byteOrder, data);
  }

  private String getValue(byte[] data)
  {
    StringBuilder strBuilder = new StringBuilder();

    if ("binary".equals(valueFormat))
    {
      FormatSupport.writeHexString(data, 0, data.length, strBuilder);
    }

    return strBuilder.toString();
  }
}
