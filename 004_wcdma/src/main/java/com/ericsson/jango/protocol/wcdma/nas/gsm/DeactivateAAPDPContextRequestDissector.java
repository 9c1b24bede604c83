/*
 * Dissects a Deactivate AA PDP context request message in two stages. The dissector built from its
 * XML configuration file produces the message field first. Then each element dissector in the list
 * runs, in list order, on the same data with that field as parent, and each result is added as a
 * child of it.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.DissectorBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * GSM message: Deactivate AA PDP context request
 */
public class DeactivateAAPDPContextRequestDissector extends AbstractDissector {

    private final IDissector dissector = DissectorBuilder
            .createDissector(DeactivateAAPDPContextRequestDissector.class,
                    "deactivate-aa-pdp-context-request.cfg.xml");

    /**
     * Filled once by the constructor; the order of entries is the order in which dissect applies
     * them.
     */
    private final List<IDissector> dissectors = new ArrayList<IDissector>();

    public DeactivateAAPDPContextRequestDissector() {

        dissectors.add(new TVDissector(FieldUtility
                .createInfo("Sparehalfoctet"), 4, 0, 0));

        dissectors.add(new AADeactivationCauseDissector(
                "AADeactivationCause", 4, 0, 0));
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext ctx,
                         IDataInfo data) {

        Field DeactAAPDPConReqField = this.dissector.dissect(layer, parent, ctx,
                data);
        for (IDissector dissector : dissectors) {
            Field field = dissector.dissect(layer, DeactAAPDPConReqField, ctx,
                    data);
            // Each child is added as soon as it is produced, so the children keep the order of the
            // list.
            DeactAAPDPConReqField.addChild(field);
        }

        return DeactAAPDPConReqField;
    }
}
