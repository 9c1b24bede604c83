/*
 * Dissects a TLV element into three children under a root named by the caller's FieldInfo: a 4-bit
 * ebi_7_4, a spare field, and an 8-bit ebi_15_8. The constructor wraps a TLVDissector with the
 * given IEI in AbstractNasDissector. dissectInternal builds the value-part children in the order
 * they are read.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

public class HeaderCompressionConfigurationStatus extends AbstractNasDissector {

    private static final FieldInfo EBI_7_4_VALUE_FIELD_INFO = FieldUtility.createInfo("ebi_7_4");
    private static final IFieldType EBI_7_4_VALUE_FIELD_TYPE = FieldUtility.createType(4, false);
    private static final FieldInfo SPARE_FIELD_INFO = FieldUtility.createInfo("spare");
    private static final FieldInfo EBI_15_8_VALUE_FIELD_INFO = FieldUtility.createInfo("ebi_15_8");
    private static final IFieldType EBI_15_8_VALUE_FIELD_TYPE = FieldUtility.createType(8, false);
    /**
     * The FieldInfo is stored so that dissectInternal names the root field the same as the TLV
     * element.
     */
    private final FieldInfo headerCompressionConfigurationStatusFiledInfo;


    public HeaderCompressionConfigurationStatus(FieldInfo fieldInfo, int iei) {
        super(new TLVDissector(fieldInfo, 8, iei, 8));
        headerCompressionConfigurationStatusFiledInfo = fieldInfo;
    }


    @Override
    public Field dissectInternal(Layer layer, Field parent, MessageContext state, IDataInfo data) {

        Field parentInfo = createRootField(data,headerCompressionConfigurationStatusFiledInfo);

        // The 4-bit ebi_7_4 field is created first, so it takes the leading bits of the value.
        final Field ebi17_4Value = data.createField(EBI_7_4_VALUE_FIELD_INFO,EBI_7_4_VALUE_FIELD_TYPE);
        parentInfo.addChild(ebi17_4Value);

        // The spare field sits between the two identifier groups. Removing it would shift ebi_15_8
        // onto the wrong bits.
        final Field spare = data.createField(SPARE_FIELD_INFO,FieldTypeRegistry.U4);
        parentInfo.addChild(spare);

        // The 8-bit ebi_15_8 field is created last and follows the spare field.
        final Field ebi15_8Value = data.createField(EBI_15_8_VALUE_FIELD_INFO,EBI_15_8_VALUE_FIELD_TYPE);

        parentInfo.addChild(ebi15_8Value);

        return parentInfo;
    }

}
