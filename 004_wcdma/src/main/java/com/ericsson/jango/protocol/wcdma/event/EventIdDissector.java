/*
 * Passes event header dissection to a dissector that DissectorBuilder creates from this class and
 * the "record/event.cfg.xml" configuration, and returns its field unchanged.
 */
package com.ericsson.jango.protocol.wcdma.event;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

/**
 * EventId dissector.
 * 
 */
public class EventIdDissector extends AbstractDissector {
  private final IDissector eventHeaderDissector;

  public EventIdDissector() {
    // Built once in the constructor so that every dissect call reuses the same configured
    // dissector.
    eventHeaderDissector = DissectorBuilder.createDissector(EventIdDissector.class, "record/event.cfg.xml");
  }

  @Override
  public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {

    Field field = null;
    field = eventHeaderDissector.dissect(layer, parent, context, data);
    return field;
  }

}
