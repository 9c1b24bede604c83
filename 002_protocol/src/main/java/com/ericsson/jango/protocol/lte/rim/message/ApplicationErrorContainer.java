/*
 * Decodes an application error container element. dissect reads the outer TLV element and derives
 * the data its contents are read from. internalDissect builds an applicationErrorContainer field
 * from that data, holding an 8-bit cause and then an erraneousApplicationContainer field covering
 * whatever is left.
 */
package com.ericsson.jango.protocol.lte.rim.message;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

public class ApplicationErrorContainer extends AbstractDissector {
    private static final TLVDissector ERROR_DISSECTOR = new TLVDissector(FieldUtility.createInfo("ApplicationErrorContainer"), 8, 86, 8, 127);
    private static final FieldInfo APP_ERROR_CONTAINER = FieldUtility.createInfo("applicationErrorContainer");
    private static final FieldInfo CAUSE_INFO = FieldUtility.createInfo("cause");
    private static final FieldInfo ERRANEOUS_APP_CONTAINER = FieldUtility.createInfo("erraneousApplicationContainer");

    /**
     * @see com.ericsson.jango.core.dissect.IDissector#dissect(com.ericsson.jango.core.message.Layer, com.ericsson.jango.core.message.Field,
     *      com.ericsson.jango.core.message.MessageContext, com.ericsson.jango.core.data.IDataInfo)
     */
    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
        final Field field = ERROR_DISSECTOR.dissect(layer, parent, context, data);
        // internalDissect needs only this derived data; layer, parent and context are used just
        // for reading the outer element.
        final IDataInfo errorData = data.create(field);
        return internalDissect(errorData);
    }

    private Field internalDissect(final IDataInfo errorData) {
        final Field appErrorContainer = createRootField(errorData, APP_ERROR_CONTAINER);
        appErrorContainer.addChild(errorData.createField(CAUSE_INFO, FieldTypeRegistry.U8));
        // Sized after the cause has been read: if the derived data holds 40 bits, the cause takes
        // 8 and this field gets the remaining 32.
        appErrorContainer.addChild(errorData.createField(ERRANEOUS_APP_CONTAINER, FieldUtility.createType(errorData.getRemainingLength(), false)));
        return appErrorContainer;
    }
}
