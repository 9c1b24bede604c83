/*
 * Produces the GMM cause field, an 8-wide value whose text comes from GMMCauseDecoder. The two
 * shorter constructors leave the IEI handling to the superclass defaults. The two longer ones pass
 * a TVDissector to AbstractNasDissector, which then wraps the value. dissectInternal only creates
 * the value field and attaches the shared decoder.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

public class GMMCauseDissector extends AbstractNasDissector {
    
    /**
     * Default field info. It is used only by the no-argument constructor.
     */
    private static final FieldInfo GMM_CAUSE_FIELD_INFO = FieldUtility.createInfo("GMMCause", "string");
    private static final IFieldType CAUSE_VALUE_FIELD_TYPE = FieldUtility.createType(8, false);
    /**
     * A single decoder instance shared by every dissector of this class.
     */
    private static final IDecoder GMM_CAUSE_DECODER = new GMMCauseDecoder();
    
    private final FieldInfo fieldInfo;
    
    public GMMCauseDissector() {
        fieldInfo = GMM_CAUSE_FIELD_INFO;
    }
    
    public GMMCauseDissector(final FieldInfo fieldInfo) {
        this.fieldInfo = fieldInfo;
    }
    
    public GMMCauseDissector(final FieldInfo fieldInfo, final int iei) {
        // The length is 16 and the IEI size is 8; 16 equals the 8-wide IEI plus the 8-wide cause
        // type that dissectInternal creates.
        super(new TVDissector(fieldInfo, 16, iei, 8));
        this.fieldInfo = fieldInfo;
    }
    
    public GMMCauseDissector(final FieldInfo fieldInfo, final int length, final int iei, final int ieisize) {
        super(new TVDissector(fieldInfo, length, iei, ieisize));
        this.fieldInfo = fieldInfo;
    }

    @Override
    protected Field dissectInternal(final Layer layer, final Field parent, final MessageContext context,
            final IDataInfo data) {
        
        
        // Reads the cause value as an 8-wide field under whichever field info the constructor
        // chose.
        final Field gmmCauseField = data.createField(fieldInfo, CAUSE_VALUE_FIELD_TYPE);
        // Attaches the decoder on every call, so the returned field reports the cause text and not
        // just the number.
        gmmCauseField.getType().setDecoder(GMM_CAUSE_DECODER);
        
        return gmmCauseField;
        
    }

}
