/*
 * Decides whether a layer carries M3AP by the layer's name, with one rule per source: a text
 * search for CPP, CTF and TRI, the SCTP payload protocol identifier for SCTP, an event name prefix
 * for LTEEvent, and the data info's message info for GteTrace. Unknown names and a null layer give
 * false.
 */
package com.ericsson.jango.protocol.lte.asn1.m3ap;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.stack.ISelector;

/**
 * Selector for M3apProtocol messages coming from different sources.
 * 
 * @see ISelector
 *
 */
public class M3apSelector implements ISelector {

	/**
	 * Required alongside the protocol name, so text such as M3AP-PDU matches while text naming
	 * M3AP without PDU does not.
	 */
	private static final String PDU_CAPITALS = "PDU";

	@Override
	public boolean isMatch(Layer layer, MessageContext context, IDataInfo dataInfo) {
		if (layer == null) {
			return false;
		}
		if ("CPP".equals(layer.getName())) {
			final Field field = layer.getField("message");
			final String message = (String) field.getValue(String.class);
			return message.contains(M3apProtocol.NAME) && message.contains(PDU_CAPITALS);
		}

		if ("SCTP".equals(layer.getName())) {
			// Scans chunks in order and stops at the first data chunk whose identifier matches;
			// chunks without payloadData are skipped, and if none match the later name checks fail
			// and false is returned.
			for (final IField chunk : layer.getField("chunks").getChildren()) {
				final IField payloadData = chunk.getField("payloadData");
				if (payloadData != null) {
					// SCTP payload protocol identifier 44 denotes M3AP
					final long payloadProtocolIdentifier = (Long) payloadData.getField("payloadProtocolIdentifier")
							.getValue(long.class);
					if (payloadProtocolIdentifier == 44) {
						return true;
					}
				}
			}
		}

		if ("CTF".equals(layer.getName())) {
			return handleCtfAndTriPayload(layer);
		}

		if ("TRI".equals(layer.getName())) {
			return handleCtfAndTriPayload(layer);
		}

		if ("LTEEvent".equals(layer.getName())) {
			return handleLteEvent(layer, context);
		}

		if ("GteTrace".equals(layer.getName())) {
			return dataInfo.hasMessageInfo(M3apProtocol.NAME);
		}

		return false;
	}

	private boolean handleCtfAndTriPayload(Layer layer) {
		// Only the layer's first field is inspected; a missing first field or missing msg child
		// means no match.
		final IField firstField = layer.getField(0);
		if (firstField == null) {
			return false;
		}
		final IField field = firstField.getField("msg");
		if (field == null) {
			return false;
		}
		return containsM3ap(field);
	}

	private boolean containsM3ap(IField messageField) {
		final String message = (String) messageField.getValue(String.class);
		if (message.contains(M3apProtocol.NAME) && message.contains(PDU_CAPITALS)) {
			return true;
		}
		return false;
	}

	private boolean handleLteEvent(Layer layer, MessageContext context) {
		// Matches as soon as any top-level field name starts with M3_; the context argument is not
		// consulted.
		for (final IField field : layer.getFields()) {
			final String eventName = field.getName();
			if (eventName.startsWith("M3_")) {
				return true;
			}
		}
		return false;
	}

}
