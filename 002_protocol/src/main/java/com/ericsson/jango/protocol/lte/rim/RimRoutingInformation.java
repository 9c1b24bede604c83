/*
 * Reads a routing information TLV, then decodes its content through a data view built from that
 * TLV field. A routing address discriminator picks the cell identity layout. Instances differ only
 * in the output field name; RimDissector creates one for the destination cell and one for the
 * source cell. The TLV dissector, sub-dissectors and discriminator type are static and shared.
 */
package com.ericsson.jango.protocol.lte.rim;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.common.CellIdentifier;
import com.ericsson.jango.protocol.lte.common.GlobalEnbId;
import com.ericsson.jango.protocol.lte.common.RoutingAreaIdentification;
import com.ericsson.jango.protocol.lte.common.TrackingAreaIdentity;

/**
 * RIM routing information IE
 * 
 */
public class RimRoutingInformation extends AbstractDissector {

    /**
     * Public because the same name is used to read the discriminator back after it is created.
     */
    public static final String ROUTING_ADDRESS_DISCRIMINATOR = "routingAddressDiscriminator";

    private static final TLVDissector RIM_ROUTING_INFORMATION_DISSECTOR = new TLVDissector(
            FieldUtility.createInfo("RimRoutingInformation"), 8, 84, 8, 127);

    private static final IDissector CELL_IDENTIFIER_DISSECTOR = new CellIdentifier();

    private static final IDissector ROUTING_AREA_IDENTIFICATION_DISSECTOR = new RoutingAreaIdentification();

    private static final IDissector TRACKING_AREA_IDENTITY_DISSECTOR = new TrackingAreaIdentity();

    private static final IDissector GLOBAL_ENB_ID_DISSECTOR = new GlobalEnbId();

    private static final FieldInfo DISCRIMINATOR_INFO = FieldUtility.createInfo(ROUTING_ADDRESS_DISCRIMINATOR,
            "string");

    /**
     * The discriminator type is 4 wide. RatDecoder is attached to it in the static block so its
     * value shows the RAT name.
     */
    private static final IFieldType DISCRIMINATOR_TYPE = FieldUtility.createType(4L, false);

    private static final FieldInfo RNC_ID_INFO = FieldUtility.createInfo("rncID", "int");

    static {
        DISCRIMINATOR_TYPE.setDecoder(new RatDecoder());
    }

    /**
     * The root field name for this instance, set once in the constructor.
     */
    private final FieldInfo name;

    public RimRoutingInformation(String name) {
        this.name = FieldUtility.createInfo(name);
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {

        Field field = RIM_ROUTING_INFORMATION_DISSECTOR.dissect(layer, parent, context, data);
        // Reads after this point go through routingData, built from the TLV field, rather than
        // through the outer data.
        IDataInfo routingData = data.create(field);
        // parent is passed on unchanged, so the sub-dissectors receive the caller's parent and not
        // the new root field.
        return dissectInternal(layer, parent, context, routingData);

    }

    private Field dissectInternal(Layer layer, Field parent, MessageContext context,
            IDataInfo routingData) {

        Field routingInformation = createRootField(routingData, name);

        // discriminator
        routingData.movePosition(4L);
        // The position was moved forward by 4 just above, so the discriminator is read after those
        // skipped units.
        routingInformation.addChild(routingData.createField(DISCRIMINATOR_INFO, DISCRIMINATOR_TYPE));
        // Reads the discriminator back by name from the root field instead of keeping the created
        // field.
        Field discriminator = routingInformation.getField(ROUTING_ADDRESS_DISCRIMINATOR);

        // For example, a value of 2 takes the E-UTRAN branch below.
        int rat = (Integer) discriminator.getValue(int.class);

        // Case 0 reads a cell identifier. Case 1 reads a routing area identification followed by a
        // 16-bit RNC ID. Case 2 reads a tracking area identity, skips 8, then reads a global eNB
        // ID.
        switch (rat) {
        case 0: // GERAN
            // The sub-dissectors read from routingData, so they continue just after the
            // discriminator.
            routingInformation.addChild(CELL_IDENTIFIER_DISSECTOR.dissect(layer, parent, context,
                    routingData));
            break;

        case 1: // UTRAN
            routingInformation.addChild(ROUTING_AREA_IDENTIFICATION_DISSECTOR.dissect(layer,
                    parent, context, routingData));
            // In the UTRAN case the RNC ID comes straight after the routing area identification.
            routingInformation.addChild(routingData.createField(RNC_ID_INFO, FieldTypeRegistry.U16));
            break;

        case 2: // E-UTRAN
            routingInformation.addChild(TRACKING_AREA_IDENTITY_DISSECTOR.dissect(layer, parent,
                    context, routingData));
            // Skips 8 between the tracking area identity and the global eNB ID.
            routingData.movePosition(8L);
            routingInformation.addChild(GLOBAL_ENB_ID_DISSECTOR
                    .dissect(layer, parent, context, routingData));
            break;

        default:
            // Any other discriminator value, such as 3, returns a field that holds only the
            // discriminator, and the rest of the TLV is not read.
            break;
        }

        return routingInformation;
    }

}
