/*
 * Dissects an attach complete message. The XML-configured dissector yields the message field, then
 * one ESM message container dissector runs with that field as parent and its result becomes a
 * child.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class AttachCompleteDissector extends AbstractDissector {

    private final IDissector dissector = DissectorBuilder.createDissector(AttachCompleteDissector.class,
            "attach-complete.cfg.xml");
    private final IDissector esmMsgContainerDissector = new ESMMessageContainerDissector();

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field attachCompleteField = dissector.dissect(layer, parent, context, data);
        // Runs after the configured part so it gets the message field as parent; the ESM container
        // dissector is built with no iei argument here.
        Field esmMsgContainerField = esmMsgContainerDissector.dissect(layer, attachCompleteField, context, data);
        attachCompleteField.addChild(esmMsgContainerField);
        return attachCompleteField;
    }

}
