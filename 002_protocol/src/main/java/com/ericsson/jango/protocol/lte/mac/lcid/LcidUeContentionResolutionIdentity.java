/*
 * Describes the UE contention resolution identity control element as a "macControlElement" root
 * holding a single integer field.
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

public class LcidUeContentionResolutionIdentity extends AbstractDissector {

    private static final FieldInfo FIELD_MAC_CONTROL_ELEMENT = FieldUtility.createInfo("macControlElement");
    private static final FieldInfo FIELD_MAC_CONTROL_UE_CONTENTION_RESOLUTION_IDENTITY = FieldUtility.createInfo("ueContentionResolutionIdentity", "int");

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {

        Field root = createRootField(data, FIELD_MAC_CONTROL_ELEMENT);
        // The whole identity is read as one field of type U48 rather than split into sub-fields. A
        // change here alters what appears under the root.
        root.addChild(data.createField(FIELD_MAC_CONTROL_UE_CONTENTION_RESOLUTION_IDENTITY, FieldTypeRegistry.U48));

        return root;
    }
}
