/*
 * Dissects an attach reject message. The XML-configured part yields the message field, then four
 * element dissectors run in list order with that field as parent, and each result is added as a
 * child.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.DissectorBuilder;
import com.ericsson.jango.protocol.lte.common.GprsTimer2Dissector;

import java.util.ArrayList;
import java.util.List;

public class AttachRejectDissector extends AbstractDissector {
    /**
     * Read from attach-reject.cfg.xml; its field is the parent for all four entries below.
     */
    private final IDissector dissector = DissectorBuilder.createDissector(AttachRejectDissector.class, "attach-reject.cfg.xml");
    private final List<IDissector> dissectors = new ArrayList<IDissector>();

    public AttachRejectDissector() {
        // Unlike in the attach accept and attach complete dissectors, the ESM message container
        // here is given an iei, 0x78; the other three entries receive the decimal iei numbers 95,
        // 22 and 10.
        dissectors.add(new ESMMessageContainerDissector(0x78));
        dissectors.add(new GprsTimer2Dissector("t3346Value", 95));
        dissectors.add(new GprsTimer2Dissector("t3402Value", 22));
        dissectors.add(new ExtendedEMMCauseDissector(FieldUtility.createInfo("extendedEmmCause"), 10));
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field attachRejectField = dissector.dissect(layer, parent, context, data);
        for (IDissector d : dissectors) {
            Field field = d.dissect(layer, attachRejectField, context, data);
            attachRejectField.addChild(field);
        }
        return attachRejectField;
    }
}
