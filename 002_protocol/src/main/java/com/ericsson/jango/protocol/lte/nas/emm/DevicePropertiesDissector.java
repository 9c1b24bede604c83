/*
 * Dissects the device properties element, wrapped in a TVDissector for the given IEI, into a U3
 * spare followed by a single low-priority flag that LowPriorityDecoder turns into text. The root
 * field takes the name passed in. The children's infos, type and decoder are static and shared by
 * every instance.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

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
 * Dissector for the device properties IE.
 */
public class DevicePropertiesDissector extends AbstractNasDissector {

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field parentInfo = createRootField(data, name);

        Field spare = data.createField(SPARE_INFO, FieldTypeRegistry.U3);
        parentInfo.addChild(spare);

        Field lowPriority = data.createField(LOW_PRIORITY_INFO, LOW_PRIORITY_TYPE);
        // Sets the decoder on the shared static type at every call; it is always the same decoder
        // object, so repeated calls leave the type as it was.
        lowPriority.getType().setDecoder(LOW_PRIORITY_DECODER);
        parentInfo.addChild(lowPriority);

        return parentInfo;
    }

    public DevicePropertiesDissector(FieldInfo name, int iei) {
        super(new TVDissector(name, 8, iei, 4));
        this.name = name;
    }

    private final FieldInfo name;

    private static final FieldInfo SPARE_INFO = FieldUtility.createInfo("spare");

    private static final FieldInfo LOW_PRIORITY_INFO = FieldUtility.createInfo("lowPriority", "string");

    private static final IFieldType LOW_PRIORITY_TYPE = FieldUtility.createType(1L, false);

    private static final IDecoder LOW_PRIORITY_DECODER = new LowPriorityDecoder();
}
