/*
 * Dissects the type of integrity algorithm element by wrapping a TVDissector built from the
 * constructor's name, length, IEI and IEI size. dissectInternal creates the root field and steps
 * the position on by one. It then adds one child, decoded through TypeOfIntegrityAlgorithmDecoder
 * and labelled "keysequence" by TYPE_OF_IA_INFO.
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

public class IntegrityAlgorithmDissector extends AbstractNasDissector{
    
    private final FieldInfo IA_INFO;
    private static final FieldInfo TYPE_OF_IA_INFO = FieldUtility.createInfo("keysequence", "string");
    /**
     * This type is shared by all instances, and each constructor call sets a new decoder on it.
     */
    private static final IFieldType TYPE_OF_IA_TYPE = FieldUtility.createType(3, false);
    
    
    public IntegrityAlgorithmDissector(String name, int length, int iei, int ieisize) {
        super(new TVDissector(FieldUtility.createInfo(name), length, iei, ieisize));
        // Unlike the other element dissectors here, this root info is created without the "string"
        // type argument.
        IA_INFO = FieldUtility.createInfo(name);        
        TYPE_OF_IA_TYPE.setDecoder(new TypeOfIntegrityAlgorithmDecoder());
    }

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field IA = createRootField(data, IA_INFO);
        data.movePosition(1);
        Field Keysequence = data.createField(TYPE_OF_IA_INFO, TYPE_OF_IA_TYPE);
        IA.addChild(Keysequence);
        
        return IA;
    }
}
