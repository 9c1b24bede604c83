/*
 * Recognises LPPa only inside an S1AP layer, by searching that layer's decoded pdu field for a
 * field named LPPa-PDU.
 */
package com.ericsson.jango.protocol.lte.asn1.lppa;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.stack.ISelector;
import com.ericsson.jango.protocol.common.asn1.ObjectiveSearcher;
import com.objsys.asn1j.runtime.Asn1Type;

/**
 * Selector for LPPa messages.
 * 
 * @see ISelector
 */
public class LppaSelector implements ISelector {

	@Override
	public boolean isMatch(Layer layer, MessageContext context, IDataInfo dataInfo) {
		if (layer == null) {
			return false;
		}

		// Any other layer name, or an S1AP pdu without that field, falls through to false.
		if ("S1AP".equals(layer.getName())) {
			final Asn1Type pdu = layer.getField("pdu").getValue(Asn1Type.class);
			if (ObjectiveSearcher.hasField("LPPa-PDU", pdu)) {
				return true;
			}
		}

		return false;
	}

}
