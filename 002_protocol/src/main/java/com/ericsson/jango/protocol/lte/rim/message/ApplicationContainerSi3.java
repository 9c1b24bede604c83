/*
 * Extends the base container decoding with one fixed-length field read just after the cell
 * identifier; its size does not depend on how much data is left.
 */
package com.ericsson.jango.protocol.lte.rim.message;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * SI3 application container: cell identifier followed by a fixed 21-octet SI3 field.
 */
public class ApplicationContainerSi3 extends ApplicationContainerBase {
    private static final FieldInfo SI3_INFO = FieldUtility.createInfo("si3");

    /**
     * @see com.ericsson.jango.protocol.lte.rim.message.ApplicationContainerBase#dissect(com.ericsson.jango.core.message.Layer, com.ericsson.jango.core.message.Field,
     *      com.ericsson.jango.core.message.MessageContext, com.ericsson.jango.core.data.IDataInfo)
     */
    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
        final Field appContainer = super.dissect(layer, parent, context, data);
        // 21 * 8 is 168 bits. Unlike the MBMS and UTRA SI containers, this size is fixed and does
        // not follow getRemainingLength, so any data after those 168 bits is not covered here.
        appContainer.addChild(data.createField(SI3_INFO, FieldUtility.createType(21 * 8, false)));
        return appContainer;
    }
}
