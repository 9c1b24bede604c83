/*
 * Reads an 8-bit suspension cause and shows it through SuspensionCauseDecoder as one named field.
 * The two-argument constructor places a tag-value wrapper before it for an 8-bit identifier,
 * matching a total of 16.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

public class SuspensionCauseDissector extends AbstractNasDissector {

  private final FieldInfo name_info;

  public SuspensionCauseDissector() {
    this.name_info = FieldUtility.createInfo("suspensionCause", "string");
  }

  public SuspensionCauseDissector(final String name) {
    this.name_info = FieldUtility.createInfo(name, "string");
  }

  public SuspensionCauseDissector(final String name, final int iei) {
    super(new TVDissector(FieldUtility.createInfo(name), 16, iei, 8));
    // The wrapper's info is created without the "string" argument, while the cause field itself
    // keeps it.
    this.name_info = FieldUtility.createInfo(name, "string");
  }

  @Override
  protected Field dissectInternal(final Layer layer, final Field parent,
      final MessageContext context, final IDataInfo data) {
    // Fewer than 8 remaining bits cannot hold the cause octet, so null is returned and no field is
    // built.
    if (data.getRemainingLength() < 8) {
      return null;
    }

    // Built per call so each field carries a fresh decoder, for example a value of 4 shows as "MO
    // Voice broadcast or group call".
    IFieldType SC_type = FieldUtility.createType(8, false);
    SC_type.setDecoder(new SuspensionCauseDecoder());
    return data.createField(name_info, SC_type);
  }
}
