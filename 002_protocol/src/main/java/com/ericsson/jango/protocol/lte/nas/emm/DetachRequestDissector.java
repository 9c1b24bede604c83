/*
 * Dissects a detach request by first letting an XML-configured dissector create the root field.
 * The context's "direction" entry then chooses which three fields are added beneath it. Uplink
 * ("UL") adds the NAS key set identifier, the detach type and the EPS mobile identity. Any other
 * non-null direction adds a spare, the detach type and the EMM cause. With no direction in the
 * context, only the root field is returned. The child dissectors are instance fields, created once
 * and reused for each message.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.DissectorBuilder;

/**
 * Implementation of the Detach request.
 */
public class DetachRequestDissector extends AbstractDissector {

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {

        Field detachRequestField = dissector.dissect(layer, parent, context, data);

        String direction = context.get(DIRECTION);
        // This early return also protects DetachTypeDissector, which calls equals on the direction
        // value and so needs it to be non-null.
        if (direction == null) {
            // We don't know how to dissect the parameters
            return detachRequestField;
        }

        // Any value other than "UL" takes the else branch, where a U4 spare fills the first
        // position that the uplink branch gives to the NAS key set identifier.
        if (UPLINK.equals(context.get(DIRECTION))) {
            Field field = nasKeySetIdentifierDissector.dissect(layer, detachRequestField, context, data);
            detachRequestField.addChild(field);

            field = detachTypeDissector.dissect(layer, detachRequestField, context, data);
            detachRequestField.addChild(field);

            field = epsMobileIdentityDissector.dissect(layer, detachRequestField, context, data);
            detachRequestField.addChild(field);

        } else {
            // add spare
            Field field = data.createField(spareInfo, FieldTypeRegistry.U4);
            detachRequestField.addChild(field);

            field = detachTypeDissector.dissect(layer, detachRequestField, context, data);
            detachRequestField.addChild(field);

            field = emmCauseDissector.dissect(layer, detachRequestField, context, data);
            detachRequestField.addChild(field);
        }

        return detachRequestField;
    }

    /**
     * Constructor that creates the protocol dissector.
     */
    public DetachRequestDissector() {
        super();
        dissector = DissectorBuilder.createDissector(DetachRequestDissector.class, "detach-request.cfg.xml");
    }

    private final IDissector dissector;

    private final IDissector nasKeySetIdentifierDissector = new NasKeySetIdentifierDissector();

    private final IDissector detachTypeDissector = new DetachTypeDissector("detachType");

    private final IDissector epsMobileIdentityDissector = new EPSMobileIdentityDissector("EPSMobileIdentity");

    private final IDissector emmCauseDissector = new EMMCauseDissector(FieldUtility.createInfo("EMMCause"), 0x53);

    private static final String DIRECTION = "direction";

    private static final String UPLINK = "UL";

    private final FieldInfo spareInfo = FieldUtility.createInfo("spare");
}
