/*
 * Dissects a RIM PDU from its one-byte PDU type. Only types 0x70 to 0x74 are accepted; any other
 * value makes dissect return null without building a field. For an accepted type, it reads the
 * destination cell routing information, then the source cell routing information, then a container
 * that depends on the type. The type table, the routing dissector list and the container
 * dissectors are static, so all instances share them.
 */
package com.ericsson.jango.protocol.lte.rim;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.rim.ack.RimContainerAck;
import com.ericsson.jango.protocol.lte.rim.applicationerror.RimContainerApplicationError;
import com.ericsson.jango.protocol.lte.rim.error.RimContainerError;
import com.ericsson.jango.protocol.lte.rim.message.RimContainer;
import com.ericsson.jango.protocol.lte.rim.request.RimContainerRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * RIM dissector
 * 
 */
public class RimDissector extends AbstractDissector {

    /**
     * The field name that the first routing information element is given.
     */
    public static final String DESTINATION_CELL = "destinationCell";

    /**
     * Filled in the static block; a lookup here decides both the root field name and whether
     * dissection goes on.
     */
    private static final Map<Integer, FieldInfo> PDU_TYPES = new HashMap<Integer, FieldInfo>();

    private static final FieldInfo PDU_TYPE_INFO = FieldUtility.createInfo("pduType");

    /**
     * Run in list order, so the destination cell is always read before the source cell.
     */
    private static final List<IDissector> DISSECTORS = new ArrayList<IDissector>();

    /**
     * One shared instance of each container dissector, used for every PDU of the matching type.
     */
    private static final IDissector RIM_CONTAINER_DISSECTOR = new RimContainer();

    private static final IDissector RIM_CONTAINER_REQUEST_DISSECTOR = new RimContainerRequest();

    private static final IDissector RIM_CONTAINER_ACK_DISSECTOR = new RimContainerAck();

    private static final IDissector RIM_CONTAINER_ERROR_DISSECTOR = new RimContainerError();

    private static final IDissector RIM_CONTAINER_APPLICATION_ERROR_DISSECTOR = new RimContainerApplicationError();

    static {
        PDU_TYPES.put(0x70, FieldUtility.createInfo("RAN-INFORMATION"));
        PDU_TYPES.put(0x71, FieldUtility.createInfo("RAN-INFORMATION-REQUEST"));
        PDU_TYPES.put(0x72, FieldUtility.createInfo("RAN-INFORMATION-ACK"));
        PDU_TYPES.put(0x73, FieldUtility.createInfo("RAN-INFORMATION-ERROR"));
        PDU_TYPES.put(0x74, FieldUtility.createInfo("RAN-INFORMATION-APPLICATION-ERROR"));

        DISSECTORS.add(new RimRoutingInformation(DESTINATION_CELL));
        DISSECTORS.add(new RimRoutingInformation("sourceCell"));

    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field pduTypeField = data.createField(PDU_TYPE_INFO, FieldTypeRegistry.U8);
        // The type byte as an int; for example 0x71 (113) looks up "RAN-INFORMATION-REQUEST".
        int pduType = (Integer) pduTypeField.getValue(int.class);

        FieldInfo pduTypeName = PDU_TYPES.get(pduType);
        // An unknown type such as 0x75 returns null, and the pduType field just created is
        // discarded.
        if (pduTypeName == null) {
            return null;
        }
        Field rim = createRootField(data, pduTypeName);
        // The type byte becomes the first child, so the root field starts with it.
        rim.addChild(pduTypeField);

        for (IDissector dissector : DISSECTORS) {
            rim.addChild(dissector.dissect(layer, rim, context, data));
        }

        // The container is read after both routing information elements.
        dissectContainer(layer, rim, context, data, pduType);

        return rim;
    }

    private void dissectContainer(Layer layer, Field rim, MessageContext context,
            IDataInfo data, int pduType) {
        // The cases match the PDU_TYPES keys, and dissect has already returned for any other
        // value, so the default branch is not reached from this class.
        switch (pduType) {
        case 0x70:
            rim.addChild(RIM_CONTAINER_DISSECTOR.dissect(layer, rim, context, data));
            break;
        case 0x71:
            rim.addChild(RIM_CONTAINER_REQUEST_DISSECTOR.dissect(layer, rim, context, data));
            break;
        case 0x72:

            rim.addChild(RIM_CONTAINER_ACK_DISSECTOR.dissect(layer, rim, context, data));
            break;

        case 0x73:

            rim.addChild(RIM_CONTAINER_ERROR_DISSECTOR.dissect(layer, rim, context, data));
            break;

        case 0x74:

            rim.addChild(RIM_CONTAINER_APPLICATION_ERROR_DISSECTOR.dissect(layer, rim, context,
                    data));
            break;

        default:
            break;
        }

    }

}
