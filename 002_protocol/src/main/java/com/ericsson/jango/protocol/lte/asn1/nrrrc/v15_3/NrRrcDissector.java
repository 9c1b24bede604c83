/*
 * Decodes an NR RRC payload through AbstractAsn1Dissector, using the message name that
 * NrRrcSelector left under NR_RRC_MESSAGE. Before decoding, preDissect checks the name against
 * NrRrcMessage. A known name puts its direction into the context; an unknown one attaches a
 * finished parsing-error child layer that describes it.
 */
package com.ericsson.jango.protocol.lte.asn1.nrrrc.v15_3;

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
	protected void preDissect(Layer layer, Field field, MessageContext lctx, IDataInfo di) {
		String message = getMessage(lctx);
		NrRrcMessage messageType = NrRrcMessage.getMessageType(message);
		// A name missing from NrRrcMessage, null included, ends up here, and no direction is set
		// in that case.
		if (messageType == null) {
			Layer parsingErrorLayer = createParsingErrorLayer(di, layer, "Unknown NR_RRC message " + message);
			layer.addLayer(parsingErrorLayer);
		} else {
			lctx.set("direction", messageType.getDirection());
		}
	}

	@Override
	protected AbstractObjectiveDecoder getDecoder(MessageContext lctx) {
		// A new decoder per call, so no decoder state carries over between messages.
		return new NrRrcObjectiveDecoder();
	}

	@Override
	protected String getMessage(MessageContext lctx) {
		return lctx.get("NR_RRC_MESSAGE");
	}
	
	private Layer createParsingErrorLayer(IDataInfo di, Layer parentLayer, String info) {
		Layer parsingErrorLayer = createLayer(ParsingErrorProtocol.createParsingErrorProtocol().getLayerFactory(),
				parentLayer, di, di.getCurrentPosition());
		parsingErrorLayer.addField(FieldUtility.createStringField("info", info));
		parsingErrorLayer.setComplete(true);
		return parsingErrorLayer;
	}
	
	/**
	 * Only links the new layer up to its parent; the caller must still call addLayer for the
	 * parent to list it.
	 */
	private Layer createLayer(ILayerFactory layerType, Layer parentLayer, IDataInfo di, long offset) {
		Layer layer = new Layer(layerType);
		layer.setDataInfo(di);
		layer.setOffset(offset);
		layer.setComplete(true);
		layer.setParent(parentLayer);
		return layer;
	}
}
