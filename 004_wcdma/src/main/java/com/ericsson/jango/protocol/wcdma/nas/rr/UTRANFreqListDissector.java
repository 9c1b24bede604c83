package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * UTRAN Frequency List Dissector class
 *
 */
public class UTRANFreqListDissector extends AbstractDissector {
  
  /**
   * The name of the IE
   */
  private final FieldInfo name_info;
  /**
   * The UTRAN Frequency List dissector
   */
  private final IDissector DISSECTOR;

  /**
   * Creates a UTRANFreqListDissector for an UTRANFreqList field without IEI.
   * 
   * @param name The name of the IE
   */
  public UTRANFreqListDissector(String name) {
    // Without an IEI the element is a plain length-value pair with an 8-bit length.
    name_info = FieldUtility.createInfo(name);
    DISSECTOR = new LVDissector(name_info, 8);
    
  }

  /**
   * Creates a UTRANFreqListDissector for an UTRANFreqList field with IEI.
   * 
   * @param name The name of the IE
   * @param iei The IEI
   */
  public UTRANFreqListDissector(String name, int iei) {
    // With an IEI an 8-bit tag comes before the 8-bit length, and the tag is checked against the
    // given iei.
    name_info = FieldUtility.createInfo(name);
    DISSECTOR = new TLVDissector(name_info, 8, iei, 8);
  }
  
  @Override
  public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
      Field field = DISSECTOR.dissect(layer, parent, context, data);
      return field;
    
  }
}
