/*
 * Builds a CMServiceType field from a bare 4-bit type-value element with one 4-bit child, service
 * type, whose text comes from ServiceTypeDecoder. The constructor sets that decoder on a static
 * type that every instance shares, so dissectInternal relies on at least one instance having been
 * constructed first.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

public class CMServiceTypeDissector extends AbstractNasDissector {
  
  private final FieldInfo CMSERVICETYPE_INFO = FieldUtility.createInfo("CMServiceType");
  
  private static final FieldInfo SERVICE_TYPE_INFO = FieldUtility.createInfo("service type", "string");
  
  private static final IFieldType SERVICE_TYPE_TYPE = FieldUtility.createType(4L, false);
  
  public CMServiceTypeDissector(){
    
    // The wrapper gets a 4-bit length, IEI 0 and IEI size 0, so the element has no identifier and
    // fills one half-octet.
    super(new TVDissector(FieldUtility.createInfo("CMServiceType"), 4, 0, 0));
    SERVICE_TYPE_TYPE.setDecoder(new ServiceTypeDecoder());;
  }
  
  @Override
  protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data){
    
    Field cmst = createRootField(data,CMSERVICETYPE_INFO);


    
    // The 4-bit child uses the shared static type and reads the whole element.
    Field SERVICETYPE = data.createField(SERVICE_TYPE_INFO, SERVICE_TYPE_TYPE );
    cmst.addChild(SERVICETYPE); 
 
    return cmst;
  }

}
