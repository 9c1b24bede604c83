/*
 * Reads an EAP message element, with or without a leading IEI, and keeps its contents as one raw
 * binary field under the given name, with no further decoding.
 */
package com.ericsson.jango.protocol.nr.nas.common;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

public class EAPMessageDissector extends AbstractNasDissector {

  private final FieldInfo name;

  public EAPMessageDissector(FieldInfo name) {
    // The length-value form, for an element without an IEI; both constructors pass 16 as the
    // second argument of their envelope dissector.
    super(new LVDissector(name, 16));
    this.name = name;
  }

  public EAPMessageDissector(FieldInfo name, int iei) {
    super(new TLVDissector(name, 16, iei, 8));
    this.name = name;
  }

  @Override
  protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
    return createBinaryField(data, name);
  }

}
