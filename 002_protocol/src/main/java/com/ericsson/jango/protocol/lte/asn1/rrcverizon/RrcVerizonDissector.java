/*
 * Dissects RRC messages whose type name is carried in the message context: preDissect looks the
 * name up in RrcVerizonMessage and either records its direction in the context or attaches a
 * completed parsing-error child layer, and getDecoder supplies a decoder that resolves the same
 * name to an ASN.1 type.
 */
package com.ericsson.jango.protocol.lte.asn1.rrcverizon;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.protocol.ParsingErrorProtocol;
import com.ericsson.jango.core.stack.ILayerFactory;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.common.asn1.AbstractAsn1Dissector;
import com.ericsson.jango.protocol.common.asn1.AbstractObjectiveDecoder;

public class RrcVerizonDissector extends AbstractAsn1Dissector
{

	@Override
	protected void preDissect(Layer layer, Field parent, MessageContext context, IDataInfo data)
	{
		String rrcMessage = getMessage(context);

		RrcVerizonMessage rrcMessageType = RrcVerizonMessage.getMessageType(rrcMessage);
		// An unknown name, including a null one, yields a parsing-error layer and no direction is
		// set in that case.
		if (rrcMessageType == null)
		{
			Layer parsingErrorLayer = createParsingErrorLayer(data, layer,
					"Unknown Verizon RRC message " + rrcMessage);

			layer.addLayer(parsingErrorLayer);
		}

		else
		{
			// Entries with an empty direction exist, so "direction" may be set to an empty string,
			// not only "DL" or "UL".
			context.set("direction", rrcMessageType.getDirection());
		}
	}

	@Override
	protected AbstractObjectiveDecoder getDecoder(MessageContext context)
	{
		return new RrcVerizonObjectiveDecoder();
	}

	@Override
	protected String getMessage(MessageContext context)
	{
		return context.get("RRC_MESSAGE");
	}

	private Layer createParsingErrorLayer(IDataInfo data, Layer parent, String message)
	{
		// The error layer starts at the data's current read position and holds the message text in
		// a string field named "info".
		Layer errorLayer = createLayer(ParsingErrorProtocol.createParsingErrorProtocol().getLayerFactory(),
				parent, data, data.getCurrentPosition());
		errorLayer.addField(FieldUtility.createStringField("info", message));
		errorLayer.setComplete(true);

		return errorLayer;
	}

	private Layer createLayer(ILayerFactory layerType, Layer parent, IDataInfo data, long offset)
	{
		Layer layer = new Layer(layerType);
		layer.setDataInfo(data);
		layer.setOffset(offset);
		layer.setComplete(true);
		layer.setParent(parent);

		return layer;
	}

}
