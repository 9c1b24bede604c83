/*
 * Dissects a TLV element whose value is split into two 4-bit children, pagingTimeWindow and then
 * eDrxValue, under a root field named by the FieldInfo the caller passes in. The constructor hands
 * a TLVDissector built with that FieldInfo and IEI to AbstractNasDissector. dissectInternal then
 * only builds the children of the value part.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

public class ExtendedDrxParametersDissector extends AbstractNasDissector {

    private static final FieldInfo PAGING_TIME_WINDOW_FIELD_INFO = FieldUtility.createInfo("pagingTimeWindow");
    private static final IFieldType PAGING_TIME_WINDOW_FIELD_TYPE = FieldUtility.createType(4, false);
    private static final FieldInfo EXTENDED_DRX_PARAMETERS_VALUE_FIELD_INFO = FieldUtility.createInfo("eDrxValue");
    private static final IFieldType EXTENDED_DRX_PARAMETERS_VALUE_FIELD_TYPE = FieldUtility.createType(4, false);

    /**
     * The caller's FieldInfo is kept so that the root field created in dissectInternal carries the
     * same name as the TLV element.
     */
    private final FieldInfo UENetworkCapabilityFiledInfo;


    public ExtendedDrxParametersDissector(FieldInfo fieldInfo, int iei) {
        super(new TLVDissector(fieldInfo, 8, iei, 8));
        UENetworkCapabilityFiledInfo = fieldInfo;
    }


    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext state, IDataInfo data) {

        // Every child below is added to this root, so the result is a single field holding both
        // halves of the value.
        Field rootParent = createRootField(data, UENetworkCapabilityFiledInfo);

        // createField is called in wire order, so the paging time window is taken before the eDRX
        // value. Reordering these calls would swap the two labels.
        final Field pagingTimeWindow = data.createField(PAGING_TIME_WINDOW_FIELD_INFO,PAGING_TIME_WINDOW_FIELD_TYPE);
        rootParent.addChild(pagingTimeWindow);

        final Field value = data.createField(EXTENDED_DRX_PARAMETERS_VALUE_FIELD_INFO,EXTENDED_DRX_PARAMETERS_VALUE_FIELD_TYPE);

        rootParent.addChild(value);

        return rootParent;
    }

}
