/*
 * Dissects the tracking area update reject message in two stages. A dissector built from
 * tracking-area-update-reject.cfg.xml first produces the message field. Then the T3346 timer and
 * extended EMM cause dissectors run in list order on the same data, and each result is added under
 * that field.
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

public class TrackingAreaUpdateRejectDissector extends AbstractDissector {

    private final IDissector dissector;

    private final List<IDissector> dissectors = new ArrayList<>();

    public TrackingAreaUpdateRejectDissector() {
        this.dissector = DissectorBuilder.createDissector(TrackingAreaUpdateRejectDissector.class,
                "tracking-area-update-reject.cfg.xml");
        // List order is dissection order: the timer is tried before the extended cause.
        dissectors.add(new GprsTimer2Dissector("t3346Value", 0x5F));
        dissectors.add(new ExtendedEMMCauseDissector(FieldUtility.createInfo("extendedEmmCause"), 0xA));
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field updateRejectField = dissector.dissect(layer, parent, context, data);

        for (IDissector listDissector : dissectors) {
            // Each optional dissector receives the message field as its parent, and its result is
            // also added to that field explicitly.
            Field field = listDissector.dissect(layer, updateRejectField, context, data);
            updateRejectField.addChild(field);
        }
        return (updateRejectField);
    }
}
