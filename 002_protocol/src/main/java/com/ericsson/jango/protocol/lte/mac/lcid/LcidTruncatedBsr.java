/*
 * Describes the truncated buffer status report control element as a tree. dissect makes a
 * "truncatedBsr" root and puts two integer children under it, lcgId and then bufferSize. Each
 * child is read from the same data with its own registry type.
 */
package com.ericsson.jango.protocol.lte.mac.lcid;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

public class LcidTruncatedBsr extends AbstractDissector {

    private static final FieldInfo FIELD_MAC_CONTROL_TRUNCATED_BSR = FieldUtility.createInfo("truncatedBsr");
    private static final FieldInfo FIELD_MAC_CONTROL_LCG_ID = FieldUtility.createInfo("lcgId", "int");
    private static final FieldInfo FIELD_MAC_CONTROL_BUFFER_SIZE = FieldUtility.createInfo("bufferSize", "int");

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {

        Field root = createRootField(data, FIELD_MAC_CONTROL_TRUNCATED_BSR);
		// lcgId is created before bufferSize. Swapping these two lines would swap which part of
		// the element each name is given to.
		root.addChild(data.createField(FIELD_MAC_CONTROL_LCG_ID, FieldTypeRegistry.U2));
		root.addChild(data.createField(FIELD_MAC_CONTROL_BUFFER_SIZE, FieldTypeRegistry.U6));

        return root;
    }
}
