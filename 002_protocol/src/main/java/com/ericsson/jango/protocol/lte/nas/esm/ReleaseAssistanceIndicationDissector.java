/*
 * Decodes a release assistance indication framed by a TVDissector rather than a TLVDissector. It
 * reads two spare bits, then a 2-bit DDX value given DdxDecoder, and adds both as children of a
 * root field named by the given fieldInfo.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

/**
 * Dissects the Release Assistance Indication information element.
 */
public class ReleaseAssistanceIndicationDissector extends AbstractNasDissector {

    private static final FieldInfo SPARE_FIELD_INFO = FieldUtility.createInfo("spare");
    private static final FieldInfo DDX_INFO = FieldUtility.createInfo("ddx", "string");
    private static final IFieldType DDX_TYPE = FieldUtility.createType(2, false);
    private static final IDecoder DDX_DECODER = new DdxDecoder();
    private final FieldInfo fieldInfo;

    public ReleaseAssistanceIndicationDissector(FieldInfo fieldInfo, int iei) {
        // The last argument here is 4, where the TLV-framed elements beside it pass 8; the 2 spare
        // and 2 DDX bits read below add up to those 4 bits.
        super(new TVDissector(fieldInfo, 8, iei, 4));
        this.fieldInfo = fieldInfo;
    }

    /**
     * dissect the bits and put every field into a new root field as its children
     */
    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field parentInfo = createRootField(data, this.fieldInfo);

        Field spare = data.createField(SPARE_FIELD_INFO, FieldTypeRegistry.U2);
        parentInfo.addChild(spare);

        // DDX is read right after the spare bits, from the same position; with 2 bits it can take
        // the values 0 to 3.
        Field ddx = data.createField(DDX_INFO, DDX_TYPE);
        ddx.getType().setDecoder(DDX_DECODER);
        parentInfo.addChild(ddx);

        return parentInfo;
    }

}
