/*
 * Dissects the identity type element. The constructor wraps a TVDissector built from the given
 * name, length, IEI and IEI size. dissectInternal returns a root field with one child, the type of
 * identity, which is decoded through TypeOfIdentityDecoder.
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

public class IdentitytypeDissector extends AbstractNasDissector {
    
    private final FieldInfo IT_INFO;
    private static final FieldInfo TOI_INFO = FieldUtility.createInfo("Typeofidentity", "string");
    /**
     * This type is static, so all instances share it, and every constructor call replaces its
     * decoder with a new TypeOfIdentityDecoder.
     */
    private static final IFieldType TOI_TYPE = FieldUtility.createType(3, false);
    
    
    public IdentitytypeDissector(String name, int length, int iei, int ieisize){
        super(new TVDissector(FieldUtility.createInfo(name), length, iei, ieisize));
        IT_INFO = FieldUtility.createInfo(name,"string");
        
        TOI_TYPE.setDecoder(new TypeOfIdentityDecoder());
    }

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field IT = createRootField(data, IT_INFO);
        
        //value part: 
        data.movePosition(1);
        // The child is read only after the position has moved on by one from where the root field
        // was created.
        IT.addChild(data.createField(TOI_INFO, TOI_TYPE));
        return IT;
    }

}
