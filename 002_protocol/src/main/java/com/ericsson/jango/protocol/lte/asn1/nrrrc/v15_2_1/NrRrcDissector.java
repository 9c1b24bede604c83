/*
 * Checks the NR RRC message name stored under "NR_RRC_MESSAGE" in the context against the release
 * 15.2.1 NrRrcMessage table before the shared ASN.1 dissection runs. An unknown name adds a
 * complete parsing-error layer to the current layer. A known name stores the message's direction
 * under "direction" in the context. Decoding is done by a new NrRrcObjectiveDecoder on each call,
 * which resolves the same name to an ASN.1 type.
 */
package com.ericsson.jango.protocol.lte.asn1.nrrrc.v15_2_1;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.protocol.ParsingErrorProtocol;
import com.ericsson.jango.core.stack.ILayerFactory;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.common.asn1.AbstractAsn1Dissector;
import com.ericsson.jango.protocol.common.asn1.AbstractObjectiveDecoder;

public class NrRrcDissector extends AbstractAsn1Dissector {

    @Override
    protected void preDissect(final Layer layer, final Field parent, final MessageContext context,
                              final IDataInfo data) {
        final String nrRrcMessage = getMessage(context);
        final NrRrcMessage nrRrcMessageType = NrRrcMessage.getMessageType(nrRrcMessage);
        // A null name and an unlisted name both end up here, because a HashMap lookup of null
        // returns null; in the null case the error text ends in "null".
        if (nrRrcMessageType == null) {
            final Layer parsingErrorLayer = createParsingErrorLayer(data, layer,
                    "Unknown NR_RRC message " + nrRrcMessage);
            layer.addLayer(parsingErrorLayer);
        } else {
            context.set("direction", nrRrcMessageType.getDirection());
        }
    }

    @Override
    protected AbstractObjectiveDecoder getDecoder(final MessageContext context) {
        return new NrRrcObjectiveDecoder();
    }

    @Override
    protected String getMessage(final MessageContext context) {
        return context.get("NR_RRC_MESSAGE");
    }

    private Layer createParsingErrorLayer(final IDataInfo data, final Layer parent, final String message) {
        // The error layer starts at the data's current read position and is marked complete, and
        // its message text goes in an "info" string field.
        final Layer errorLayer = createLayer(ParsingErrorProtocol.createParsingErrorProtocol().getLayerFactory(),
                parent, data, data.getCurrentPosition());
        errorLayer.addField(FieldUtility.createStringField("info", message));
        errorLayer.setComplete(true);
        return errorLayer;
    }

    private Layer createLayer(final ILayerFactory layerType,
                              final Layer parent, final IDataInfo data, final long offset) {
        final Layer layer = new Layer(layerType);

        layer.setDataInfo(data);
        layer.setOffset(offset);
        layer.setComplete(true);
        layer.setParent(parent);
        return layer;
    }
}
