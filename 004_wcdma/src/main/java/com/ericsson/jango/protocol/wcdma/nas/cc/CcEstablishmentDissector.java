/*
 * Decodes a CC ESTABLISHMENT message. A dissector built from cc-establishment.cfg.xml reads the
 * header, then the SETUP message container is read from the same data and added as a child of the
 * header field.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class CcEstablishmentDissector extends AbstractDissector {

  private final IDissector HEADER_DISSECTOR =
      DissectorBuilder.createDissector(CcEstablishmentDissector.class,
          "cc-establishment.cfg.xml");
  /**
   * Static, so a single container dissector serves every instance of this class.
   */
  private static final IDissector SETUP_CONTAINER_DISSECTOR = new SetupMessageContainerDissector();

  @Override
  public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
    /* Dissect the cc-establishment header */
    Field ccEstablishmentField = HEADER_DISSECTOR.dissect(layer, parent, context, data);

    /* Dissect the SETUP message container */
    Field SetupContainerField =
        SETUP_CONTAINER_DISSECTOR.dissect(layer, ccEstablishmentField, context, data);
    ccEstablishmentField.addChild(SetupContainerField);
    return ccEstablishmentField;
  }
}
