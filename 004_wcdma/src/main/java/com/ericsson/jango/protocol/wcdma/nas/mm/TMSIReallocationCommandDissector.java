/*
 * Dissects a TMSI reallocation command by passing all of the input to a dissector built from an
 * XML configuration, and returns that dissector's field unchanged.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class TMSIReallocationCommandDissector extends AbstractDissector {
  /**
   * Built once per instance, at construction, from the named configuration file and this class.
   */
  private final IDissector HEADER_DISSECTOR =
      DissectorBuilder.createDissector(TMSIReallocationCommandDissector.class,
                                       "TMSI-reallocation-commandDissector.cfg.xml");

  public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
    Field Identity = HEADER_DISSECTOR.dissect(layer, parent, context, data);
   
    return Identity;
  }
}
