/*
 * Dissects a downlink generic NAS transport message. A dissector built from
 * downlink-generic-nas-transport.cfg.xml creates the root field. Two more dissectors then run
 * against the same data and add their fields under it. The first is a length-value dissector for
 * the generic message container. The second is a tag-length-value dissector for the additional
 * information element with IEI 0x65. The list is filled only in the constructor, so the order of
 * the add calls is the order in which these elements are dissected.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.DissectorBuilder;

import java.util.ArrayList;
import java.util.List;

public class DownlinkGenericNASTransportDissector extends AbstractDissector {

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {

        Field downlinkGenericNASTransportField = dissector.dissect(layer, parent, context, data);

        // Runs the children in list order, so the generic message container is always dissected
        // before the additional information.
        for (IDissector childDissector : dissectors) {
            Field field = childDissector.dissect(layer, downlinkGenericNASTransportField, context, data);
            downlinkGenericNASTransportField.addChild(field);
        }

        return downlinkGenericNASTransportField;
    }

    public DownlinkGenericNASTransportDissector() {
        super();
        dissector = DissectorBuilder.createDissector(DownlinkGenericNASTransportDissector.class,
                                                     "downlink-generic-nas-transport.cfg.xml");
        dissectors.add(new LVDissector(FieldUtility.createInfo("genericMessageContainer"),
                                       GENERIC_MESSAGE_CONTAINER_LENGTH));
        dissectors.add(new TLVDissector(FieldUtility.createInfo("additionalInformation"),
                                        ADDITIONAL_INFORMATION_LENGTH,
                                        ADDITIONAL_INFORMATION_IEI,
                                        ADDITIONAL_INFORMATION_MINIMUM_LENGTH));
    }

    private final IDissector dissector;

    private final List<IDissector> dissectors = new ArrayList<IDissector>();

    /**
     * Length of generic message container field.
     */
    private static final int GENERIC_MESSAGE_CONTAINER_LENGTH = 16;

    /**
     * Length of additional information field.
     */
    private static final int ADDITIONAL_INFORMATION_LENGTH = 8;

    /**
     * IEI of additional information field.
     */
    private static final int ADDITIONAL_INFORMATION_IEI = 0x65;

    /**
     * Minimum length of additional information field.
     */
    private static final int ADDITIONAL_INFORMATION_MINIMUM_LENGTH = 8;
}
