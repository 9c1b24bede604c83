/*
 * Decides whether RIM dissection applies to a layer. A CPP layer matches when its message text
 * contains both "RANAP" and "PDU". A RANAP layer matches when its decoded ASN.1 pdu has both an
 * InterSystemInformationTransferType and an rIMInformation field; only that path records WCDMA_RIM
 * under the RANAP key in the context. A null layer or any other name gives false.
 */
package com.ericsson.jango.protocol.wcdma.rim;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.stack.ISelector;
import com.ericsson.jango.protocol.common.asn1.ObjectiveSearcher;
import com.objsys.asn1j.runtime.Asn1Type;

public class RimSelector implements ISelector {

	/**
	 * Equals RimProtocol.NAME, so the context entry names this protocol.
	 */
	private static final String RIM = "WCDMA_RIM";
	private static final String RANAP = "RANAP";

	@Override
	public boolean isMatch(Layer layer, MessageContext context, IDataInfo dataInfo) {
		if (layer == null) {
			return false;
		}

		if ("CPP".equals(layer.getName())) {
			Field field = layer.getField("message");

			return containsRanap(field);
		} else if (RANAP.equals(layer.getName())) {
			return handleRanap(layer, context);
		}

		return false;
	}

	private boolean containsRanap(IField messageField) {
		String message = (String) messageField.getValue(String.class);

		return message.contains("RANAP") && message.contains("PDU");
	}

	private boolean handleRanap(Layer layer, MessageContext context) {
		Asn1Type pdu = (Asn1Type) layer.getField("pdu").getValue(Asn1Type.class);
		if (ObjectiveSearcher.hasField("InterSystemInformationTransferType", pdu)
				&& ObjectiveSearcher.hasField("rIMInformation", pdu)) {
			context.set(RANAP, RIM);
			return true;
		}

		return false;
	}

}
