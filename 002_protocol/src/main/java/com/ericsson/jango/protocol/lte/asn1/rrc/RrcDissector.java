package com.ericsson.jango.protocol.lte.asn1.rrc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.protocol.ParsingErrorProtocol;
import com.ericsson.jango.core.stack.ILayerFactory;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.common.asn1.AbstractAsn1Dissector;
import com.ericsson.jango.protocol.common.asn1.AbstractObjectiveDecoder;

/**
 * ASN.1 dissector for RRC messages.
 *
 *
 */
public class RrcDissector extends AbstractAsn1Dissector {

	/**
	 * Looks up the RRC message type; stores its direction in the context or adds a parsing error layer if unknown.
	 * 
	 * @param layer
	 *            - Layer
	 * @param parent
	 *            - Field
	 * @param context
	 *            - MessageContext
	 * @param data
	 *            - IDataInfo
	 */
	@Override
	protected void preDissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {

		// The name comes from the "RRC_MESSAGE" context key; a missing key gives null, which no
		// entry matches, so it is reported as unknown.
		String message = getMessage(context);
		RrcMessage rrcMessage = RrcMessage.getMessageType(message);
		if (rrcMessage == null) {
			// An unknown name does not stop dissection here; it only attaches a completed parsing
			// error layer under this layer and leaves "direction" unset.
			Layer parsingErrorLayer = createParsingErrorLayer(data, layer, "Unknown RRC message " + message);
			layer.addLayer(parsingErrorLayer);
		} else {
			// Direction is "DL", "UL" or an empty string for types with no fixed direction; an
			// empty value is still stored.
			context.set("direction", rrcMessage.getDirection());
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ericsson.jango.protocol.common.asn1.AbstractAsn1Dissector#getDecoder()
	 */
	@Override
	protected AbstractObjectiveDecoder getDecoder(final MessageContext context) {

		// A fresh decoder is created for every message, so no decoder state is carried between
		// calls.
		return new RrcObjectiveDecoder();
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ericsson.jango.protocol.common.asn1.AbstractAsn1Dissector#getMessage()
	 */
	@Override
	protected String getMessage(final MessageContext context) {

		return context.get("RRC_MESSAGE");
	}

	/*
	 * Builds a completed parsing error layer carrying the given message.
	 */
	private Layer createParsingErrorLayer(final IDataInfo data, final Layer parent, final String message) {

		// The error layer starts at the data's current position, so it marks where dissection was
		// when the type lookup failed.
		Layer errorLayer = createLayer(ParsingErrorProtocol.createParsingErrorProtocol().getLayerFactory(), parent, data, data.getCurrentPosition());
		errorLayer.addField(FieldUtility.createStringField("info", message));
		errorLayer.setComplete(true);
		return errorLayer;
	}

	private Layer createLayer(final ILayerFactory layerType, final Layer parent, final IDataInfo data, final long offset) {

		Layer layer = new Layer(layerType);
		layer.setDataInfo(data);
		layer.setOffset(offset);
		// Layers built here are already complete; callers do not fill them in further.
		layer.setComplete(true);
		layer.setParent(parent);
		return layer;
	}


}
