/*
 * Dissects a Deactivate AA PDP context accept message by running only the dissector built from its
 * XML configuration file and returning that field, with no further information elements appended.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

/**
 * GSM message: Deactivate AA PDP context accept
 */
public class DeactivateAAPDPContextAcceptDissector extends AbstractDissector {

    private final IDissector dissector = DissectorBuilder
            .createDissector(DeactivateAAPDPContextAcceptDissector.class,
                    "deactivate-aa-pdp-context-accept.cfg.xml");

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext ctx,
                         IDataInfo data) {

        // The field is returned without children, so everything shown for this message comes from
        // the configuration file.
        Field DeactAAPDPConAccField = this.dissector.dissect(layer, parent, ctx,
                data);
        // Do not dissect any other IE;

        return DeactAAPDPConAccField;
    }
}
