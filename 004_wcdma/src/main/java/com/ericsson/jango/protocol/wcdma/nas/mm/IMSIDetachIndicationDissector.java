/*
 * Dissects an IMSI detach indication entirely through a dissector built from the
 * IMSI-detach-indication.cfg.xml layout, returning that dissector's field as it is.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class IMSIDetachIndicationDissector extends AbstractDissector {
  private final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(IMSIDetachIndicationDissector.class,
      "IMSI-detach-indication.cfg.xml");

  @Override
  public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {

    // Layer, parent, context and data cursor pass straight through, so the cursor moves only as
    // far as the built dissector reads.
    Field Identity = HEADER_DISSECTOR.dissect(layer, parent, context, data);
    return Identity;
  }
}
