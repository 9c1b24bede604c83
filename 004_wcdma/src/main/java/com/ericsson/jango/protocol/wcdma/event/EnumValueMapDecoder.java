/*
 * Decodes a field's bytes into a labelled string by looking its value up in two integer-to-label
 * maps, the internal map first and then the external one. Requests for any type other than String
 * go straight to the basic decoder. register writes the same label into both maps, so the two maps
 * can only differ when they are passed in through the second constructor. A value found in neither
 * map is rendered as "Out of Range (n)".
 */
package com.ericsson.jango.protocol.wcdma.event;

import com.ericsson.jango.core.decode.BasicDecoder;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.util.Convert;
import com.ericsson.jango.core.util.FormatSupport;

import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

public class EnumValueMapDecoder implements IDecoder {
  private static final IDecoder BASIC_DECODER = new BasicDecoder();
  private final Map<Integer, String> valueMapInternal;
  private final Map<Integer, String> valueMapExternal;
  private String valueFormat;

  public EnumValueMapDecoder() {
    valueMapExternal = new HashMap<Integer, String>();
    valueMapInternal = new HashMap<Integer, String>();
  }

  /**
   * Both maps are kept as given and register writes into them, so maps passed here must accept put
   * calls.
   */
  public EnumValueMapDecoder(Map<Integer, String> valueMapInternal, Map<Integer, String> valueMapExternal) {
    this.valueMapInternal = valueMapInternal;
    this.valueMapExternal = valueMapExternal;
  }

  public void register(int value, String result) {
    valueMapExternal.put(value, result);
    valueMapInternal.put(value, result);
  }

  /**
   * Both bounds are inclusive: registerInterval(1, 3, "x") registers 1, 2 and 3. When startValue
   * is greater than endValue nothing is registered.
   */
  public void registerInterval(int startValue, int endValue, String result) {
    for (int i = startValue; i <= endValue; i++) {
      register(i, result);
    }
  }

  /**
   * A null format shows the lookup key in the brackets. "binary" shows the raw bytes through
   * FormatSupport.writeHexString. Any other format leaves the brackets empty.
   */
  public void setValueFormat(String valueFormat) {
    this.valueFormat = valueFormat;
  }

  public String getInernal(int value) {
    return valueMapInternal.get(value);
  }

  public String getExternal(int value) {
    return valueMapExternal.get(value);
  }

  @Override
  public <T> T decode(Class<T> dataType, IFieldType type, ByteOrder byteOrder, byte[] data) {
    if (dataType == String.class) {
      // The value Convert.toUInt gives for the raw bytes is the key for both maps.
      int value = Convert.toUInt(data);
      String result = valueMapInternal.get(value);
      if (result == null) {
        result = valueMapExternal.get(value);
      }
      if (result == null) {
        // The number in this message comes from the basic decoder, using the field type and byte
        // order, rather than from the lookup key.
        value = BASIC_DECODER.decode(Integer.TYPE, type, byteOrder, data);
        StringBuilder strBuilder = new StringBuilder("Out of Range (");
        strBuilder.append(value);
        strBuilder.append(")");
        return (T) strBuilder.toString();
      }
      StringBuilder strBuilder = new StringBuilder(result);
      strBuilder.append(" (");
      // For example, key 3 mapped to "X" with no format gives "X (3)".
      if (valueFormat == null) {
        strBuilder.append(value);
      } else {
        strBuilder.append(getValue(data));
      }
      strBuilder.append(")");
      return (T) strBuilder.toString();
    }
    return BASIC_DECODER.decode(dataType, type, byteOrder, data);
  }

  private String getValue(byte[] data) {
    StringBuilder strBuilder = new StringBuilder();
    if ("binary".equals(valueFormat)) {
      FormatSupport.writeHexString(data, 0, data.length, strBuilder);
    }
    return strBuilder.toString();
  }
}
