package com.ericsson.jango.protocol.wcdma.nas.sms.rpdu;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

/**
 * CP Cause Element Dissector
 *
 */
public class CpCauseElementDissector extends AbstractNasDissector {
    /** Field name */
    private final FieldInfo name_info;
    
    /**
     * Creates a new CpCauseDissector without IEI.
     * 
     * @param name The name of the IE
     */
    public CpCauseElementDissector(String name) {
        // Without an IEI no wrapping dissector is passed to the superclass, so dissectInternal
        // reads the bare cause octet.
        name_info = FieldUtility.createInfo(name, "string");
    }
    
    /**
     * Creates a new CpCauseDissector with IEI.
     * 
     * @param name The name of the IE
     * @param iei the value of the IEI
     */
    public CpCauseElementDissector(String name, int iei) { 
        // With an IEI the element is tag-value: an 8-bit tag with 16 bits in total.
        super(new TVDissector(FieldUtility.createInfo(name), 16, iei, 8));
        name_info = FieldUtility.createInfo(name, "string");
    }
    
    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context,
            IDataInfo data) {
        // A whole octet is required even though only 7 bits are decoded. Shorter data gives no
        // field.
        if (data.getRemainingLength() < 8) {
            return null;
        }
        // The first bit of the octet is skipped and only the 7-bit cause value is decoded.
        data.movePosition(1);
        
        IFieldType cause_type = FieldUtility.createType(7, false);
        cause_type.setDecoder(new CpCauseElementDecoder());
        
        return data.createField(name_info, cause_type);
    }
}
