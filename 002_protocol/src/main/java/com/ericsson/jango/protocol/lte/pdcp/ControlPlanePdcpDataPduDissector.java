/*
 * Splits a control-plane PDCP data PDU into a 3-bit reserved field, a 5-bit sequence number, a
 * data field and a trailing MAC-I field, all added in order as children of one root field.
 */
package com.ericsson.jango.protocol.lte.pdcp;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

public class ControlPlanePdcpDataPduDissector extends AbstractDissector implements IDissector {

  private static final FieldInfo FIELD_CONTROL_PLANE_PDCP_DATA_PDU = FieldUtility
      .createInfo("controlPlanePdcpDataPdu");
  private static final FieldInfo FIELD_MAC_I = FieldUtility.createInfo("macI");

  @Override
  public Field dissect(final Layer layer, final Field parent, final MessageContext context,
      final IDataInfo data) {
    Field root = createRootField(data, FIELD_CONTROL_PLANE_PDCP_DATA_PDU);
    root.addChild(data.createField(PdcpDissectorHelper.FIELD_RESERVED, FieldTypeRegistry.U3));
    root.addChild(data.createField(PdcpDissectorHelper.FIELD_PDCP_SN, FieldTypeRegistry.U5));
    // The data field takes every bit between the current position and the last 32; e.g. an 80-bit
    // PDU, after 8 header bits, gives 80 - 8 - 32 = 40 data bits.
    root.addChild(data.createField(PdcpDissectorHelper.FIELD_DATA,
        FieldUtility.createType(data.getLength() - data.getCurrentPosition() - 32, false)));
    // MAC-I takes whatever is left, the final 32 bits.
    root.addChild(
        data.createField(FIELD_MAC_I, FieldUtility.createType(data.getRemainingLength(), false)));
    return root;
  }
}
