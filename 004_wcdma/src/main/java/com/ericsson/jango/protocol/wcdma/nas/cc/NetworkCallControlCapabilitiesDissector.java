/*
 * Decodes the network call control capabilities element in two stages. A TLV dissector first
 * extracts the element. Its contents are then reread as a separate data view, and a single MCS
 * field is decoded from it. When the TLV dissector returns null, the whole result is null, so
 * callers must handle a missing element.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class NetworkCallControlCapabilitiesDissector extends AbstractDissector {

	private static final IDissector DISSECTOR;

	private static final FieldInfo NW_CC_CAPA_INFO = FieldUtility.createInfo("Network Call Control Capabilities"); //$NON-NLS-1$

	private static final IFieldType MCS_TYPE = FieldUtility.createType(1, false);

	static {
		DISSECTOR = new TLVDissector(NW_CC_CAPA_INFO, 8, 47, 8);
		// The decoder is attached to the shared type once, so every MCS field created later is
		// rendered through MCSDecoder.
		MCS_TYPE.setDecoder(new MCSDecoder());
	}

	private static final FieldInfo MCS_INFO = FieldUtility.createInfo("MCS", "string"); //$NON-NLS-1$

	/**
	 * @see IDissector#dissect(Layer, Field, MessageContext, IDataInfo)
	 */
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {

		Field tlvField = DISSECTOR.dissect(layer, parent, context, data);

		if (tlvField == null) {
			return null;
		}

		IDataInfo tlvData = data.create(tlvField);
		return dissectInternal(tlvData, context, layer);
	}

	/**
	 * Public so a caller that already holds the element's contents can decode them without the TLV
	 * step. The root field is created from tlvData under the element's info.
	 */
	public Field dissectInternal(IDataInfo tlvData, MessageContext context, Layer layer) {
		Field alert = createRootField(tlvData, NW_CC_CAPA_INFO);
		if (tlvData.hasRemainingData()) {
			// Skips 7 positions before the 1-bit MCS field. With no remaining data, nothing is
			// skipped and only the root field is returned.
			tlvData.movePosition(7);
			alert.addChild(tlvData.createField(MCS_INFO, MCS_TYPE));
		}

		return alert;
	}

}
