/*
 * Picks a dissector for a radio resource NAS message from the octet after the first one, and falls
 * back to one raw field when the data is too short or the type is unknown. Lengths and positions
 * here count bits, matching the 8-bit tags and 16-bit bodies used by the element dissectors in
 * this package.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class RrDissector extends AbstractDissector {

  private static final FieldInfo DATA_FIELD_INFO = FieldUtility.createInfo("NASMessage");

  @Override
  public Field dissect(final Layer layer, final Field parent, final MessageContext context,
      final IDataInfo data) {
    return dissectNasMessage(layer, parent, context, data);
  }

  private Field dissectNasMessage(final Layer layer, final Field parent,
      final MessageContext context, final IDataInfo data) {
    // Fewer than 16 bits means there is no full second octet to read a message type from, so the
    // whole remainder becomes one binary field.
    if (data.getRemainingLength() < 16) {
      return createBinaryField(data);
    }

    byte temp[] = new byte[1];
    // Reads the second octet, bits 8 to 15 past the current position, at an explicit offset, so
    // the chosen dissector is handed the data still positioned at the message start.
    data.get(temp, data.getCurrentPosition() + 8, 8);
    // Masking with 0xff keeps types of 0x80 and above positive, so a byte of -128 looks up key 128
    // rather than -128.
    int messageType = temp[0] & 0xff;

    IDissector dissector = RrDissectorEnum.getDissector(messageType);
    // A null here covers message types absent from RrDissectorEnum and types whose dissector
    // failed to instantiate, for example 0x01.
    if (dissector == null) {
      return createBinaryField(data);
    }

    return dissector.dissect(layer, parent, context, data);
  }

  /**
   * Wraps all remaining data in a single NASMessage field, used for both the short-data case and
   * the unknown-type case.
   */
  private Field createBinaryField(final IDataInfo data) {
    IFieldType fieldType = FieldUtility.createType(data.getRemainingLength(), false);
    return data.createField(DATA_FIELD_INFO, fieldType);
  }

}
