/*
 * Produces an 8-wide cause field whose type decodes the value through a shared GSMCauseDecoder.
 * Three constructors choose how the cause is framed. With no argument, no wrapping dissector is
 * passed to AbstractNasDissector. With a FieldInfo and an IEI, the cause is wrapped in a
 * TVDissector. With only an IEI, it is wrapped in a TLVDissector that uses the default GSMCause
 * field info. In every case dissectInternal builds the value field itself.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

/**
 * GSM message: Cause
 */
public class GSMCauseDissector extends AbstractNasDissector {
    private static final FieldInfo GSM_CAUSE_FIELD_INFO = FieldUtility.createInfo("GSMCause", "string");
    private static final IFieldType CAUSE_VALUE_FIELD_TYPE = FieldUtility.createType(8L, false);
    /**
     * One decoder instance is shared by every GSMCauseDissector and by every field they create.
     */
    private static final IDecoder GSM_CAUSE_DECODER = new GSMCauseDecoder();

    private final FieldInfo fieldInfo;

    public GSMCauseDissector() {
        super();
        this.fieldInfo = GSM_CAUSE_FIELD_INFO;
    }

    /**
     * Creates a Cause dissector object
     * with the specified Field info
     *
     * @param fieldInfo fieldInfo of the dissector result
     * @param iei       IEI of the "Cause" part which shall be dissected
     */
    public GSMCauseDissector(final FieldInfo fieldInfo, int iei) {
        // The same fieldInfo names both the wrapper and the inner cause field.
        super(new TVDissector(fieldInfo, 16, iei, 8));
        this.fieldInfo = fieldInfo;
    }

    public GSMCauseDissector(final int iei) {
        super(new TLVDissector(GSM_CAUSE_FIELD_INFO, 8, iei, 8));
        this.fieldInfo = GSM_CAUSE_FIELD_INFO;
    }

    @Override
    protected Field dissectInternal(final Layer layer, final Field parent, final MessageContext ctx, final IDataInfo data) {
        // The decoder set on this field's type on the next line is what turns the raw 8-wide value
        // into cause text.
        Field gsmCauseField = data.createField(this.fieldInfo, GSMCauseDissector.CAUSE_VALUE_FIELD_TYPE);
        gsmCauseField.getType().setDecoder(GSMCauseDissector.GSM_CAUSE_DECODER);
        return gsmCauseField;
    }

}
