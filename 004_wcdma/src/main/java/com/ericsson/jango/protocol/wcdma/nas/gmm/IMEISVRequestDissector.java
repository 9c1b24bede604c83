/*
 * Dissects an information element that holds the IMEISV request value. The constructor wraps a
 * TVDissector built from the given name, length, IEI and IEI size. dissectInternal then builds a
 * root field named after the element and adds one decoded child to it.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

public class IMEISVRequestDissector extends AbstractNasDissector {
    
    private final FieldInfo CA_INFO;
    private static final FieldInfo IMEISV_REQ_VALUE_INFO = FieldUtility.createInfo("IMEISVrequestvalue", "string");
    /**
     * This type is static, so every instance shares it, and each constructor call sets a fresh
     * IMEISVRequestValueDecoder on it again.
     */
    private static final IFieldType IMEISV_REQ_VALUE_TYPE = FieldUtility.createType(3, false);
    
    public IMEISVRequestDissector(String name, int length, int iei, int ieisize){
        super(new TVDissector(FieldUtility.createInfo(name), length, iei, ieisize));
        CA_INFO = FieldUtility.createInfo(name,"string");
        IMEISV_REQ_VALUE_TYPE.setDecoder(new IMEISVRequestValueDecoder());
    }
    
    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field IMEISVReq = createRootField(data, CA_INFO); 
        
        //Value part:
        data.movePosition(1);
        // The position is advanced by one before this read, so the value child starts one step
        // after the point where the root field was created.
        IMEISVReq.addChild(data.createField(IMEISV_REQ_VALUE_INFO, IMEISV_REQ_VALUE_TYPE));
        
        return IMEISVReq;
    }
}
