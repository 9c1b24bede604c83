/*
 * Decides whether the current data should be dissected as S1AP and, if so, which ASN.1 type to
 * use. isMatch checks the layer name and hands off to one handler per carrier: text message layers
 * (CPP, CTF, TRI), LTE events, SCTP chunks, or already decoded S1AP, X2AP, NGAP and RANAP PDUs. A
 * matching handler writes the message name under S1AP_MESSAGE in the shared MessageContext, which
 * S1apDissector reads and S1apMessage maps to a class; several handlers also set "direction" and
 * "RadioType". A handler that returns false leaves the context unchanged.
 */
package com.ericsson.jango.protocol.lte.asn1.s1ap;

import com.ericsson.asn1.s1ap.S1AP_IEs.HandoverType;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.ILayer;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.message.MessageInfo;
import com.ericsson.jango.core.stack.ISelector;
import com.ericsson.jango.protocol.common.asn1.ObjectiveSearcher;
import com.objsys.asn1j.runtime.Asn1Type;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class S1apSelector implements ISelector {

    private static final String UNKNOWN = "";
	private static final String UL = "UL";
	private static final String DL = "DL";
    private static final String PDU_CAPITALS = "PDU";
    
    /**
     * Context key shared with S1apDissector; values other than S1apMessage names end up as the
     * default S1AP type.
     */
    public static final String S1AP_MESSAGE = "S1AP_MESSAGE";
    
    private static final String S1AP = "S1AP";
    private static final String X2AP = "X2AP";
    private static final String NGAP = "NGAP";

    private static final int SCTP_S1AP_PROTOCOL_ID = 18;
    private static final int SCTP_PORT_UL = 36422;	// Source port of uplink traffic
    /**
     * Captures the run after "S1" that is directly followed by a space and "(": in "S1AP PDU
     * S1HandoverRequest (x)", "S1AP" fails because a space precedes "PDU", and group 1 becomes
     * "HandoverRequest".
     */
    private static final Pattern S1AP_MESSAGE_PATTERN = Pattern.compile("S1([^\\s]+) \\(");

    private static final Set<String> S1AP_EVENTS = new HashSet<>();
    
    static {
		S1AP_EVENTS.add("LOCAL_DOWNLINK_NAS_TRANSPORT");
		S1AP_EVENTS.add("LOCAL_PAGING");
    };


    @Override
    public boolean isMatch(Layer layer, MessageContext context, IDataInfo dataInfo) {
        // Data already tagged with an S1AP MessageInfo matches before any layer check; the info is
        // removed so it is consumed once, and its message becomes the type name.
        if(dataInfo.hasMessageInfo(S1AP)){
            MessageInfo info = dataInfo.removeMessageInfo();
            context.set(S1AP_MESSAGE, info.getMessage());
            return true;
        }

        if (layer == null) {
            return false;
        }

        if ("CPP".equals(layer.getName())) {
            return handleCpp(layer,context);
        }
        
        if ("LTEEvent".equals(layer.getName())) {
			return handleLteEvent(layer, context);
		}
        
        if (S1AP.equals(layer.getName())) {
            return handleS1ap(layer, context);
        }
        
        if (X2AP.equals(layer.getName())) {
            return handleX2ap(layer, context);
        }
        
        if (NGAP.equals(layer.getName())) {
            return handleNgap(layer, context);
        }
        
        if ("RANAP".equals(layer.getName())) {
            return handleRanap(layer, context);
        }
        
        if ("SCTP".equals(layer.getName())) {
            return handleSctp(layer, context);
        }

        if ("CTF".equals(layer.getName())) {
            return handleCtfAndTriPayload(layer, context);
        }

        if ("TRI".equals(layer.getName())) {
            return handleCtfAndTriPayload(layer, context);
        }
        
        return false;
        
    }

    private boolean handleCpp(Layer layer, MessageContext context) {
        Field messageField = layer.getField("message");
        return containsS1ap(messageField, context);
    }
    
	/**
	 * Matches on the first field whose name contains "S1" or is listed in S1AP_EVENTS, always
	 * choosing the full S1AP type; later fields are not examined. An EVENT_PARAM_RADIO_TYPE value
	 * containing "NBIOT" sets RadioType to NB.
	 */
	private boolean handleLteEvent(Layer layer, MessageContext context) {
		for (IField field : layer.getFields()) {
			String eventName = field.getName();
			if (!eventName.contains("S1") && !S1AP_EVENTS.contains(eventName)) {
				continue;
			}

			context.set(S1AP_MESSAGE, S1apMessage.S1AP.getName());
			context.set("direction", getLteEventDirection(field));

			IField radioType = field.getField("EVENT_PARAM_RADIO_TYPE");
			if (radioType != null) {
				String value = radioType.getValue(String.class);

				if (value != null && value.contains("NBIOT")) {
					context.set("RadioType", "NB");
				}
			}

			return true;
		}

		return false;
	}
	
	/**
	 * Order matters: a reroute NAS request is always decoded as a whole S1AP PDU, even if it also
	 * holds a container. Containers are named only when HandoverType is absent, intra-LTE or UTRAN
	 * to LTE; any other type falls through to the final data-field check.
	 */
	private boolean handleS1ap(Layer layer, MessageContext context) {
        Asn1Type pdu = layer.getField("pdu").getValue(Asn1Type.class);

        Asn1Type rerouteNASRequest = ObjectiveSearcher.getField("RerouteNASRequest", pdu);
        if (rerouteNASRequest != null) {
            context.set(S1AP_MESSAGE, S1apMessage.S1AP.getName());
            return true;
        }
        
        HandoverType handoverType = (HandoverType) ObjectiveSearcher.getField("HandoverType", pdu);

        if (handoverType == null || handoverType.equals(HandoverType.intralte()) || handoverType.equals(HandoverType.utrantolte())) {
            if (ObjectiveSearcher.hasField("Source-ToTarget-TransparentContainer", pdu)) {
                context.set(S1AP_MESSAGE, S1apMessage.SRC_TO_TARGET_TRANSPARENT_CONTAINER.getName());
                return true;
            }
            
            if (ObjectiveSearcher.hasField("Target-ToSource-TransparentContainer", pdu)) {
                context.set(S1AP_MESSAGE, S1apMessage.TARGET_TO_SRC_TRANSPARENT_CONTAINER.getName());
                return true;
            }
        }

		if (ObjectiveSearcher.hasField("S1AP-Ericsson-Data", pdu)) {
			context.set(S1AP_MESSAGE, S1apMessage.S1AP_ERICSSON_PDU.getName());
			return true;
		}

        return false;
    }
	
	/**
	 * Only an X2AP PDU holding EndcSONConfigurationTransfer matches, selecting the
	 * EN_DCSONConfigurationTransfer type.
	 */
	private boolean handleX2ap(Layer layer, MessageContext context) {
        Asn1Type pdu = layer.getField("pdu").getValue(Asn1Type.class);
        
        if (ObjectiveSearcher.hasField("EndcSONConfigurationTransfer", pdu)) {
            context.set(S1AP_MESSAGE, S1apMessage.EN_DCSONCONFIGURATIONTRANSFER.getName());
            return true;
        }
        
        return false;
    }

	/**
	 * An NGAP PDU matches only when it carries LastVisitedEUTRANCellInformation, which selects
	 * that type.
	 */
	private boolean handleNgap(Layer layer, MessageContext context) {
        Asn1Type pdu = layer.getField("pdu").getValue(Asn1Type.class);
        
        if (ObjectiveSearcher.hasField("LastVisitedEUTRANCellInformation", pdu)) {
            context.set(S1AP_MESSAGE, S1apMessage.LAST_VISITED_EUTRAN_CELL_INFORMATION.getName());
            return true;
        }
    	
    	return false;
    }

    /**
     * A RANAP PDU matches only when the context's "handoverType" equals "pd2" and the container
     * pairs with its message: a target-to-source container with RelocationCommand, or a
     * source-to-target container with RelocationRequired. Because of the else-if, a PDU holding a
     * target container is never checked for the source container.
     */
    private boolean handleRanap(Layer layer, MessageContext context) {
        Asn1Type pdu = layer.getField("pdu").getValue(Asn1Type.class);

        if (ObjectiveSearcher.hasField("Target-ToSource-TransparentContainer", pdu)) {
        	if (ObjectiveSearcher.hasField("RelocationCommand", pdu) && context.get("handoverType").equals("pd2")) {
                context.set(S1AP_MESSAGE, S1apMessage.TARGET_TO_SRC_TRANSPARENT_CONTAINER.getName());
                return true;
            }
        }
        else if (ObjectiveSearcher.hasField("Source-ToTarget-TransparentContainer", pdu)) {
        	if (ObjectiveSearcher.hasField("RelocationRequired", pdu) && context.get("handoverType").equals("pd2")) {
                context.set(S1AP_MESSAGE, S1apMessage.SRC_TO_TARGET_TRANSPARENT_CONTAINER.getName());
                return true;
            }
        }

        return false;
    }

    /**
     * Scans chunks in order and matches the first whose payloadData has a payload protocol
     * identifier equal to SCTP_S1AP_PROTOCOL_ID; chunks without payloadData are skipped. Direction
     * comes from the SCTP source port, not the chunk.
     */
    private boolean handleSctp(Layer layer, MessageContext context) {
        Iterator<IField> chunks = layer.getField("chunks").getChildren().iterator();
        while (chunks.hasNext()) {
            IField field = chunks.next();
            IField payloadData = field.getField("payloadData");
            if (payloadData != null) {
                long payloadProtocolIdentifier = payloadData.getField("payloadProtocolIdentifier").getValue(long.class);
                if (payloadProtocolIdentifier == SCTP_S1AP_PROTOCOL_ID) {
                    context.set(S1AP_MESSAGE, S1apMessage.S1AP.getName());
                    context.set("direction", getSctpDirection(layer));
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reads the "msg" field of the layer's first field; a missing first field or msg field means
     * no match.
     */
    private boolean handleCtfAndTriPayload(Layer layer, MessageContext context) {
        IField firstField = layer.getField(0);
        if (firstField == null) {
            return false;
        }

        IField messageField = firstField.getField("msg");
        if (messageField == null) {
            return false;
        }

        return containsS1ap(messageField, context);
    }

    /**
     * The text must contain both "S1AP" and "PDU". The message name is set only if
     * S1AP_MESSAGE_PATTERN finds one, so a match can leave S1AP_MESSAGE untouched; the phrase "NB
     * S1AP PDU" also sets RadioType to NB.
     */
    private boolean containsS1ap(IField messageField, MessageContext context) {
        String message = messageField.getValue(String.class);

        if (message.contains(S1AP) && message.contains(PDU_CAPITALS)) {
			setMessage(context, message);
			context.set("direction", getCppDirection(message));

			if (message.contains("NB S1AP PDU")) {
				context.set("RadioType", "NB");
			}

			return true;
        }

        return false;
    }

    private void setMessage(MessageContext context, String message) {
        Matcher matcher = S1AP_MESSAGE_PATTERN.matcher(message);
        if(matcher.find()) {
            String s1apMessage = matcher.group(1);
            context.set(S1AP_MESSAGE, s1apMessage);
        }
    }

    /**
     * "Decode" is tested first, so text containing both words counts as DL; text with neither
     * gives UNKNOWN.
     */
    private static String getCppDirection(String message) {
		if (message.contains("Decode")) {
			return DL;
		}

		if (message.contains("Encode")) {
			return UL;
		}

		return UNKNOWN;
	}

	/**
	 * A missing direction field or a value with bit 0x80 set gives UNKNOWN; otherwise zero is DL
	 * and any other value UL. For example 1 gives UL, while 0x81 (129 & 0x80 = 128) gives UNKNOWN.
	 */
	private static String getLteEventDirection(IField s1apField) {
		IField directionField = s1apField.getField("EVENT_PARAM_MESSAGE_DIRECTION");

		if (directionField != null) {
			int direction = directionField.getValue(int.class);

			if ((direction & 0x80) == 0) {
				if (direction == 0) {
					return DL;
				}

				return UL;
			}
		}

		return UNKNOWN;
	}

	/**
	 * Only a source port equal to SCTP_PORT_UL counts as UL; every other port is treated as DL.
	 */
	private static String getSctpDirection(ILayer sctpLayer) {
		int sourcePortNumber = sctpLayer.getField("sourcePortNumber").getValue(int.class);

		if (sourcePortNumber == SCTP_PORT_UL) {
			return UL;
		}

		return DL;
	}
}
