/*
 * Dissects the LSA Identity element through a TLVDissector built from the given name and IEI, with
 * 8 passed as both the second and the fourth argument. dissectInternal returns the root field
 * alone when no data remains. Otherwise it adds one three-byte binary child that holds the area
 * identification.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

public class LSAIdentityDissector extends AbstractNasDissector{
    
    
    private final FieldInfo LSA_ID_INFO;
    private final FieldInfo LSAID_INFO = FieldUtility.createInfo("Identification of Localised Service Area", "binary");
    
    
    public LSAIdentityDissector(String name, int iei) {
        super(new TLVDissector(FieldUtility.createInfo(name), 8, iei, 8));
        LSA_ID_INFO = FieldUtility.createInfo(name,"string");        
    }

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field LSAID = createRootField(data, LSA_ID_INFO);
        
        // An element with no value bytes yields the bare root field, and no attempt is made to
        // read the three-byte value.
        if(!data.hasRemainingData()){
            return LSAID;
        }
        LSAID.addChild(data.createField(LSAID_INFO, FieldTypeRegistry.U24)); // 3 bytes
        
        return LSAID;
    }
}
