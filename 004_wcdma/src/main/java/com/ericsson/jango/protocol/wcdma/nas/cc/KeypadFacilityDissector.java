/*
 * Dissects the keypad facility element by passing every call to one TVDissector built with 0x10,
 * 0x2C and 8. The result, null included, is whatever that dissector returns.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class KeypadFacilityDissector extends AbstractDissector {

  /**
   * Static, so every KeypadFacilityDissector instance shares this one dissector.
   */
  private static final IDissector TV_DISSECTOR = new TVDissector(FieldUtility.createInfo("keypadFacility"), 0x10, 0x2C, 8);

  @Override
  public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
    return TV_DISSECTOR.dissect(layer, parent, context, data);

  }

}
