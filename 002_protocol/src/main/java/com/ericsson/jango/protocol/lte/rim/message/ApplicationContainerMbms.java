/*
 * Decodes an MBMS data channel application container: the base cell identifier, followed by one
 * mbmsDataChannelReport field covering all the data left after it.
 */
package com.ericsson.jango.protocol.lte.rim.message;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class ApplicationContainerMbms extends ApplicationContainerBase {
    private static final FieldInfo MBMS_INFO = FieldUtility.createInfo("mbmsDataChannelReport");

    /**
     * @see com.ericsson.jango.protocol.lte.rim.message.ApplicationContainerBase#dissect(com.ericsson.jango.core.message.Layer, com.ericsson.jango.core.message.Field,
     *      com.ericsson.jango.core.message.MessageContext, com.ericsson.jango.core.data.IDataInfo)
     */
    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
        final Field appContainer = super.dissect(layer, parent, context, data);
        // Sized from getRemainingLength after the cell identifier is read, so the report takes
        // whatever follows; if nothing is left, the size passed in is zero.
        appContainer.addChild(data.createField(MBMS_INFO, FieldUtility.createType(data.getRemainingLength(), false)));
        return appContainer;
    }
}
