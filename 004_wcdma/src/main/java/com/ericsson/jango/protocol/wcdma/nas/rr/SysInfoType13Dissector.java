/*
 * Dissects System Information Type 13 by passing the call straight to a dissector built from
 * SIT-13.cfg.xml.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class SysInfoType13Dissector extends AbstractDissector {

  /**
   * Built once when the class loads and shared by every instance and call.
   */
  private static final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(
      SysInfoType13Dissector.class, "SIT-13.cfg.xml");

  @Override
  public Field dissect(final Layer layer, final Field parent, final MessageContext context,
      final IDataInfo data) {
    // The configured dissector's field is returned unchanged, including null if it returns null.
    Field SIT13 = HEADER_DISSECTOR.dissect(layer, parent, context, data);

    return SIT13;
  }

}
