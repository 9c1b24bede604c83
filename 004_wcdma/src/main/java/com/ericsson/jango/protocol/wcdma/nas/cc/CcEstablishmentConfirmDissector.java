/*
 * Decodes a CC ESTABLISHMENT CONFIRM message. A header dissector built from
 * cc-establishment-confirm.cfg.xml reads the header. Then each element dissector in DISSECTORS
 * runs in list order on the same data, with the header field as parent, and its result is added as
 * a child.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

import java.util.ArrayList;
import java.util.List;

public class CcEstablishmentConfirmDissector extends AbstractDissector {

  /* CC-ESTABLISHMENT-CONFIRM header dissector */
  private final IDissector HEADER_DISSECTOR =
      DissectorBuilder.createDissector(CcEstablishmentConfirmDissector.class,
          "cc-establishment-confirm.cfg.xml");

  private final List<IDissector> DISSECTORS = new ArrayList<IDissector>();

  /**
   * List order is the order in which elements are looked for in the data, so it must follow the
   * message layout. Bearer capability is tried twice, under the names 1 and 2, and cause uses
   * identifier 8.
   */
  public CcEstablishmentConfirmDissector() {
    /* Add dissectors for the complex information elements */
    DISSECTORS.add(new RepeatIndicatorDissector());
    DISSECTORS.add(new BearerCapabilityDissector("Bearer capability 1", 0x4));
    DISSECTORS.add(new BearerCapabilityDissector("Bearer capability 2", 0x4));
    DISSECTORS.add(new CauseDissector("Cause", 8));
    DISSECTORS.add(new SupportedCodecListDissector());
  }

  @Override
  public Field dissect(
      Layer layer, Field parent, MessageContext context, IDataInfo data) {

    /* Dissect the cc-establishment-confirm header */
    Field ccEstablishmentConfirmField =
        HEADER_DISSECTOR.dissect(layer, parent, context, data);
    for (IDissector childDissector : DISSECTORS) {
      Field field = childDissector.dissect(layer, ccEstablishmentConfirmField, context, data);
      ccEstablishmentConfirmField.addChild(field);
    }
    return ccEstablishmentConfirmField;
  }
}
