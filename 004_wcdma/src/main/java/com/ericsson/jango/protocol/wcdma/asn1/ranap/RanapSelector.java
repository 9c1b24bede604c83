/*
 * Decides whether RANAP decoding applies to a layer and, for handover containers, which RANAP type
 * to decode. Decoded S1AP and RANAP layers are searched for transparent containers. On a match,
 * the chosen RanapMessage name is stored in the context under RANAP_MESSAGE for RanapDissector to
 * read, and a non-match leaves the context unchanged. CPP, TRI and CTF traces match on the words
 * RANAP and PDU in their message text, and a WCDMAEvent layer matches when its data carries RANAP
 * message info.
 */
package com.ericsson.jango.protocol.wcdma.asn1.ranap;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.stack.ISelector;
import com.ericsson.jango.protocol.common.asn1.ObjectiveSearcher;
import com.objsys.asn1j.runtime.Asn1Enumerated;
import com.objsys.asn1j.runtime.Asn1Type;

/**
 * Implements selector for Ranap
 * Select Ranap decoding if message is sent over CPP and contains Ranap and PDU
 * We get Ranap message contained in Ranap and handover type
 * if handover is ltetoutran, then message is chosen to be SRC_TO_TARGET_TRANSPARENT_CONTAINER or TARGET_TO_SRC_TRANSPARENT_CONTAINER
 */
public class RanapSelector implements ISelector {

    /**
     * Context key shared with RanapDissector; its value is a RanapMessage name.
     */
    static final public String RANAP_MESSAGE = "RANAP_MESSAGE";
    private static final String S1AP = "S1AP";
    private static final String LTE_TO_UTRAN = "ltetoutran";
    private static final String RANAP = "RANAP";


    @Override
    public boolean isMatch(Layer layer, MessageContext context, IDataInfo dataInfo) {

        if (layer == null) {
            return false;
        }

        if (S1AP.equals(layer.getName())){
            return handleS1ap(layer, context);
        }

        if (RANAP.equals(layer.getName())) {
            return handleRanap(layer, context)
                    ;
        }

        if ("CPP".equals(layer.getName())) {
            //  For CPP trace (PDU is not decoded)
            Field field = layer.getField("message");
            return containsRanap(field);
        }

        if ("TRI".equals(layer.getName())) {
            return hasRanapPayload(layer);
        }

        if ("CTF".equals(layer.getName())) {
        	return hasRanapPayload(layer);
        }
        
        if ("WCDMAEvent".equals(layer.getName())) {
        	if (dataInfo.hasMessageInfo(RANAP)) {
        		return true;
        	}
        }

        return false;
    }

	private boolean hasRanapPayload(Layer layer) {
		IField firstField = layer.getField(0);
        if(firstField == null){
            return false;
        }
        
        IField field = firstField.getField("msg");
        if(field == null){
            return false;
        }
        
        // Ranap paging is recognised from the process name, without checking the message text
        IField traceType = layer.getField(0);
        IField procField = traceType.getField("processAndObjIf");
        if(procField != null) {
        	String procAndObj = procField.getValue(String.class);
        	if(procAndObj.contains("Ranap") && procAndObj.contains("PAGING")) {
        		return true;
        	}
        } 

        return containsRanap(field);
	}

    /**
     * Matches only when the S1AP PDU has a HandoverType whose text is exactly "ltetoutran" and
     * carries a source-to-target or target-to-source container. The source container is checked
     * first, so a PDU with both is decoded as SRC_TO_TARGET_TRANSPARENT_CONTAINER.
     */
    private boolean handleS1ap(Layer layer, MessageContext context){

        Asn1Type pdu = layer.getField("pdu").getValue(Asn1Type.class);

        Asn1Enumerated handoverType = (Asn1Enumerated) ObjectiveSearcher.getField("HandoverType", pdu);
        if (handoverType == null)
            return false;

        String typeName = handoverType.toString();

        if (!LTE_TO_UTRAN.equals(typeName))
            return false;

        if(ObjectiveSearcher.hasField("Source-ToTarget-TransparentContainer",pdu)){
            context.set(RANAP_MESSAGE, RanapMessage.SRC_TO_TARGET_TRANSPARENT_CONTAINER.getName());
            return true;
        }
        if(ObjectiveSearcher.hasField("Target-ToSource-TransparentContainer",pdu)){
            context.set(RANAP_MESSAGE, RanapMessage.TARGET_TO_SRC_TRANSPARENT_CONTAINER.getName());
            return true;
        }
        return false;
    }

    /**
     * Requires the "handoverType" context value to equal "pd1". A PDU with a Source-ToTarget
     * container matches only when RelocationRequired is also present, and its Target-ToSource
     * container is then never checked. Otherwise, a Target-ToSource container matches only
     * alongside RelocationCommand.
     */
    private boolean handleRanap(Layer layer, MessageContext context){

        Asn1Type pdu = layer.getField("pdu").getValue(Asn1Type.class);

        if (ObjectiveSearcher.hasField("Source-ToTarget-TransparentContainer",pdu)){
            if(ObjectiveSearcher.hasField("RelocationRequired",pdu) && context.get("handoverType").equals("pd1")){
                context.set(RANAP_MESSAGE, RanapMessage.SRC_TO_TARGET_TRANSPARENT_CONTAINER.getName());
                return true;
            }
            return false;
        }
        if (ObjectiveSearcher.hasField("Target-ToSource-TransparentContainer",pdu)){
            if(ObjectiveSearcher.hasField("RelocationCommand",pdu) && context.get("handoverType").equals("pd1")){
                context.set(RANAP_MESSAGE, RanapMessage.TARGET_TO_SRC_TRANSPARENT_CONTAINER.getName());
                return true;
            }
            return false;
        }
        return false;

    }


    /**
     * Case-sensitive; e.g. "RANAP_PDU" matches, while "PCAP PDU" does not.
     */
    private boolean containsRanap(IField messageField) {
        String message = messageField.getValue(String.class);
        return message.contains("RANAP") && message.contains("PDU");
    }
}
