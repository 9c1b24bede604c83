/*
 * Puts all the remaining data into one "link-info" string field under a "Link-file" root, so a
 * link record consumes the rest of the input without further parsing.
 */
package com.ericsson.jango.protocol.wcdma.event;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class LinkDissector extends AbstractDissector {

    /**
     * Instance field, so each dissector creates its own info.
     */
    private FieldInfo LINK_INFO = FieldUtility.createInfo("link-info", "string");

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field rc = createRootField(data, FieldUtility.createInfo("Link-file"));
        // Built on every call because its length depends on how much data remains.
        IFieldType LINK_TYPE = FieldUtility.createType(data.getRemainingLength(), false);
        rc.addChild(data.createField(LINK_INFO, LINK_TYPE));
        return rc;
    }
}
