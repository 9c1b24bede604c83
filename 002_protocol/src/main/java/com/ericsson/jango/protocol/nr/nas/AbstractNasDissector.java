/*
 * Dissects a NAS element in two stages: an optional wrapped dissector first cuts out the element's
 * field, then the subclass's dissectInternal parses a data view built from that field. Without a
 * wrapped dissector, dissectInternal receives the incoming data unchanged.
 */
package com.ericsson.jango.protocol.nr.nas;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;

public abstract class AbstractNasDissector extends AbstractDissector {

  private final IDissector dissector;

  /**
   * Leaves the wrapper null, so no envelope is stripped before dissectInternal runs.
   */
  public AbstractNasDissector() {
    dissector = null;
  }

  public AbstractNasDissector(IDissector dissector) {
    this.dissector = dissector;
  }

  @Override
  public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
    IDataInfo valueDataInfo;

    if (dissector == null) {
      valueDataInfo = data;
    } else {
      final Field valueField = dissector.dissect(layer, parent, context, data);
      // A null result from the wrapper ends dissection with null, and dissectInternal is never
      // called.
      if (valueField == null) {
        return null;
      }

      valueDataInfo = data.create(valueField);
    }

    return dissectInternal(layer, parent, context, valueDataInfo);
  }

  protected abstract Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data);

}
