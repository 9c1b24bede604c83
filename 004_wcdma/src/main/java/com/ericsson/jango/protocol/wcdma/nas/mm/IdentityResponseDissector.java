/*
 * Dissects an identity response. The header comes from the Identity-response.cfg.xml layout, then
 * three element dissectors run on the same data cursor: P-TMSI type with IEI 14, routing area
 * identification, and P-TMSI signature 2. Each element's field is added under the header field,
 * which is returned.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

import java.util.ArrayList;
import java.util.List;

public class IdentityResponseDissector extends AbstractDissector {
  private final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(IdentityResponseDissector.class,
      "Identity-response.cfg.xml");

  private final List<IDissector> DISSECTORS = new ArrayList<>();

  public IdentityResponseDissector() {
    DISSECTORS.add(new PTMSITypeTDissector("P-TMSI type", 14));
    DISSECTORS.add(new RoutingAreaIdentificationDissector());
    DISSECTORS.add(new PTMSISignature2Dissector());

  }

  @Override
  public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {

    Field Identity = HEADER_DISSECTOR.dissect(layer, parent, context, data);

    // List order is read order, because every dissector works on the one shared data cursor.
    for (IDissector childDissector : DISSECTORS) {
      Field field = childDissector.dissect(layer, Identity, context, data);
      Identity.addChild(field);
    }

    return Identity;
  }

}
