/*
 * Dissects a daylight saving time element wrapped as type-length-value, using an IEI supplied by
 * the caller. Inside the value octet it skips six spare bits and decodes the last two bits through
 * DaylightSavingTimeValueDecoder, adding them as the root field's only child.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

public class DaylightSavingTimeDissector extends AbstractNasDissector {

  private final FieldInfo DLST_INFO;

 
  private final FieldInfo DLSTV_INFO = FieldUtility.createInfo("DaylightSavingTimevalue", "string");



  public DaylightSavingTimeDissector(String name,int iei) {
    // Following the (name, length, iei, ieisize) order of the other dissectors, the first 8 is the
    // length and the second 8 is the IEI size.
    super(new TLVDissector(FieldUtility.createInfo(name), 8, iei, 8));
    DLST_INFO = FieldUtility.createInfo(name, "string");
    
  }
  @Override
  protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
    
    Field DLST = createRootField(data, DLST_INFO);
    // Six spare bits plus the 2-bit value fill exactly one octet.
    data.movePosition(6);
    //spare bits
    IFieldType DLSTV_TYPE = FieldUtility.createType(2L, false);
    // A new type is created on each call, so this decoder is not shared between calls or
    // instances.
    DLSTV_TYPE.setDecoder(new DaylightSavingTimeValueDecoder());
    DLST.addChild(data.createField(DLSTV_INFO, DLSTV_TYPE));
    
    return DLST;
  }
}
