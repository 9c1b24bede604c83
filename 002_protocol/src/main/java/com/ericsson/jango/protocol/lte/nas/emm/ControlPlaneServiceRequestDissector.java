/*
 * Dissects a control plane service request in two stages. A dissector built from an XML config
 * file produces the message's root field. A fixed list of child dissectors then runs against the
 * same data, each attaching its result under that root. The children run in the order they were
 * added: ESM message container, NAS message container, EPS bearer context status, then device
 * properties. The constructor's order therefore sets the order in which these fields are read and
 * shown. Both the root dissector and the list are built once in the constructor and reused for
 * every message.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.DissectorBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of the Control plane service request.
 */
public class ControlPlaneServiceRequestDissector extends AbstractDissector {

    /**
     * Built from control-plane-service-request.cfg.xml; its output is the parent that every child
     * field is attached to.
     */
    private final IDissector dissector;

    private final List<IDissector> dissectors = new ArrayList<IDissector>();

    public ControlPlaneServiceRequestDissector() {
        super();
        dissector = DissectorBuilder.createDissector(ControlPlaneServiceRequestDissector.class,
                                                     "control-plane-service-request.cfg.xml");
        dissectors.add(new ESMMessageContainerDissector(ESM_MESSAGE_CONTAINER_IEI));
        dissectors.add(new NasMessageContainerDissector(FieldUtility.createInfo("nasMessageContainer"),
                                                        NAS_MESSAGE_CONTAINER_IEI));
        dissectors.add(new TLVDissector(FieldUtility.createInfo("epsBearerContextStatus"),
                                        EPS_BEARER_CONTEXT_STATUS_LENGTH,
                                        EPS_BEARER_CONTEXT_STATUS_IEI,
                                        8));
        // Uses the ESM package's device properties dissector rather than the class of the same
        // simple name in this package, hence the fully qualified name.
        dissectors.add(new com.ericsson.jango.protocol.lte.nas.esm.DevicePropertiesDissector(
                FieldUtility.createInfo("deviceProperties", "string"), DEVICE_PROPERTIES_IEI));
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field controlPlaneServiceRequestField = dissector.dissect(layer, parent, context, data);

        for (IDissector childDissector : dissectors) {
            // Each child gets the root as its parent and shares the same data object as the root
            // dissector and every earlier child.
            Field field = childDissector.dissect(layer, controlPlaneServiceRequestField, context, data);
            controlPlaneServiceRequestField.addChild(field);
        }

        return controlPlaneServiceRequestField;
    }

    /**
     * EPS bearer context status IEI.
     */
    private static final int EPS_BEARER_CONTEXT_STATUS_IEI = 0x57;

    /**
     * EPS bearer context status length.
     */
    private static final int EPS_BEARER_CONTEXT_STATUS_LENGTH = 8;

    /**
     * NAS message container IEI.
     */
    private static final int NAS_MESSAGE_CONTAINER_IEI = 0x67;

    /**
     * ESM message container IEI.
     */
    private static final int ESM_MESSAGE_CONTAINER_IEI = 0x78;

    /**
     * Device properties IEI.
     */
    private static final int DEVICE_PROPERTIES_IEI = 0x0D;

}
