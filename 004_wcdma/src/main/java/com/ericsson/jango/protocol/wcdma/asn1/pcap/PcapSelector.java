/*
 * Decides whether PCAP decoding applies to a layer by looking for the words PCAP and PDU in the
 * text of an already decoded trace message. CPP layers are checked through their "message" field,
 * and CTF and TRI layers through the "msg" field inside their first field. Any other layer name,
 * or a null layer, does not match.
 */
package com.ericsson.jango.protocol.wcdma.asn1.pcap;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.stack.ISelector;

/**
 * Implements selector for PCAP
 * Select PCAP decoding if message is sent over CPP, CTF or TRI and contains PCAP and PDU 
 */
public class PcapSelector implements ISelector {

    @Override
    public boolean isMatch(Layer layer, MessageContext context, IDataInfo dataInfo) {

        if (layer == null) {
            return false;
        }

        if ("CPP".equals(layer.getName())) {
            //  For CPP trace (PDU is not decoded)
            Field field = layer.getField("message");
            return containsPcap(field);
        }
        if ("CTF".equals(layer.getName())) {
        	return hasPcapPayload(layer);
        }
        if ("TRI".equals(layer.getName())) {
            return hasPcapPayload(layer);
        }

        return false;
    }

	/**
	 * Returns false when the layer has no first field or that field has no "msg" child.
	 */
	private boolean hasPcapPayload(Layer layer) {
		IField firstField = layer.getField(0);
        if(firstField == null){
            return false;
        }
        
        IField field = firstField.getField("msg");
        if(field == null){
            return false;
        }

        return containsPcap(field);
	}

	private boolean containsPcap(IField messageField) {
		String message = messageField.getValue(String.class);
		// Both substrings must appear and the check is case-sensitive; e.g. "PCAP PDU" matches
		// while "RANAP PDU" does not.
		if (message.contains("PCAP") && message.contains("PDU")) {
		    return true;
		}
		return false;
	}
}
