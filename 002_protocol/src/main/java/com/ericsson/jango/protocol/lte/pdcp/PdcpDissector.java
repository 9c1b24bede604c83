/*
 * Routes each PDCP PDU to the control-plane dissector when the message context's "SRB" entry
 * equals "true", and to the user-plane dissector otherwise; both delegates are shared static
 * instances.
 */
package com.ericsson.jango.protocol.lte.pdcp;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;

public class PdcpDissector extends AbstractDissector implements IDissector {
  public static final String BEARER = "SRB";
  private static final IDissector CONTROL_PLANE_PDCP_DATA_PDU_DISSECTOR = new ControlPlanePdcpDataPduDissector();
  private static final IDissector USER_PLANE_PDCP_DATA_PDU_DISSECTOR = new UserPlanePdcpDataPduDissector();

  @Override
  public Field dissect(final Layer layer, final Field parent, final MessageContext context,
      final IDataInfo data) {

    // An absent entry or any other value, such as "TRUE", takes the user-plane branch.
    if ("true".equals(context.get(BEARER))) {
      return CONTROL_PLANE_PDCP_DATA_PDU_DISSECTOR.dissect(layer, parent, context, data);
    } else {
      return USER_PLANE_PDCP_DATA_PDU_DISSECTOR.dissect(layer, parent, context, data);
    }
  }
}
