/*
 * Decides whether a layer carries an NR RRC payload and, if so, stores the RRC message name under
 * the context key NR_RRC_MESSAGE, which NrRrcDissector later reads to pick the ASN.1 type. isMatch
 * first takes any pending NR_RRC message info from the data. Otherwise it dispatches on the layer
 * name: CPP and CTF/TRI payloads are searched as text, while X2AP messages are mapped by name to
 * the container type they carry. Every path that returns true sets the key, except a text payload
 * whose NR_RRC token yields no capture.
 */
package com.ericsson.jango.protocol.lte.asn1.nrrrc.v15_2_1;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.message.MessageInfo;
import com.ericsson.jango.core.stack.ISelector;
import com.ericsson.jango.protocol.common.asn1.Asn1MessageNameFinder;
import com.ericsson.jango.protocol.lte.asn1.nrrrc.v15_3.NrRrcMessage;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NrRrcSelector implements ISelector {
	@Override
	public boolean isMatch(Layer layer, MessageContext lctx, IDataInfo dataInfo) {
		// Pending message info is checked before the null-layer test, so a match is possible even
		// with no layer; the info is taken off the data here.
		if (dataInfo.hasMessageInfo("NR_RRC")) {
			MessageInfo info = dataInfo.removeMessageInfo();
			lctx.set("NR_RRC_MESSAGE", info.getMessage());
			return true;
		} else if (layer == null) {
			return false;
		}

		// Layer names are compared exactly, so any other name, or these names in another letter
		// case, is no match.
		if ("CPP".equals(layer.getName())) {
			return handleCpp(layer, lctx);
		} else if ("X2AP".equals(layer.getName())) {
			return handleX2ap(layer, lctx);
		} else if ("CTF".equals(layer.getName())) {
			return handleCtfAndTriPayload(layer, lctx);
		} else if ("TRI".equals(layer.getName())) {
			return handleCtfAndTriPayload(layer, lctx);
		}

		return false;
	}

	/**
	 * Uses the layer's first field as the trace point. An RRC trace point gives the name from its
	 * asn_type field; otherwise the text of its msg child is searched for an NR_RRC token.
	 */
	private boolean handleCtfAndTriPayload(final Layer layer, final MessageContext lctx) {
		IField layerTracePoint = layer.getField(0);
		if (layerTracePoint == null) {
			return false;
		}

		if (checkTracePoint(layerTracePoint, lctx)) {
			return true;
		}

		IField msgLayer = layerTracePoint.getField("msg");
		if (msgLayer == null) {
			return false;
		}

		return containsNrRrc(msgLayer, lctx);

	}

	/**
	 * Any trace point name containing RRC counts. Hyphens in the ASN.1 type become underscores, so
	 * UL-DCCH-Message turns into UL_DCCH_Message, the form used for NrRrcMessage names.
	 */
	private boolean checkTracePoint(final IField layerTracePoint, final MessageContext lctx) {
		String tracePoint = layerTracePoint.getName();
		if (tracePoint.contains("RRC")) {
			IField messageField = layerTracePoint.getField("asn_type");
			if (messageField == null) {
				return false;
			}
			String rrcMessage = messageField.<String> getValue(String.class);
			rrcMessage = rrcMessage.replace("-", "_");
			lctx.set("NR_RRC_MESSAGE", rrcMessage);
			return true;
		}
		return false;
	}

	private boolean containsNrRrc(final IField msgLayer, final MessageContext lctx) {
		String pattern = msgLayer.getValue(String.class);
		// Both substrings must appear. The regex then captures the non-space characters that
		// follow the first NR_RRC, so the text NR_RRCDL_DCCH_Message PDU yields DL_DCCH_Message.
		if (pattern.contains("NR_RRC") && pattern.contains("PDU")) {
			Matcher matcher = NR_RRC_MESSAGE_PATTERN.matcher(pattern);
			if (matcher.find()) {
				String rrcType = matcher.group(1);
				lctx.set("NR_RRC_MESSAGE", rrcType);
			}
			// A match is reported even when only whitespace follows NR_RRC; the context key is
			// then left as it was.
			return true;
		}
		return false;
	}

	private boolean handleCpp(Layer layer, MessageContext lctx) {
		Field msgField = layer.getField("message");
		return containsNrRrc(msgField, lctx);
	}

	// Maps the X2AP message carrying an NR RRC container to the container's type
	private boolean handleX2ap(Layer layer, MessageContext lctx) {
		// The three sets do not overlap, so the order of checks does not change the result; a name
		// in none of them, other than RRCTransfer, is no match.
		String x2apMessage = Asn1MessageNameFinder.getMessageName(layer);
		if (RRC_RECONFIGURATION_COMPLETE.contains(x2apMessage)) {
			lctx.set("NR_RRC_MESSAGE", NrRrcMessage.RRCReconfigurationComplete.getName());
			return true;
		} else if (CG_CONFIG.contains(x2apMessage)) {
			lctx.set("NR_RRC_MESSAGE", NrRrcMessage.CG_Config.getName());
			return true;
		} else if (CG_CONFIG_INFO.contains(x2apMessage)) {
			lctx.set("NR_RRC_MESSAGE", NrRrcMessage.CG_ConfigInfo.getName());
			return true;
		} else if ("RRCTransfer".equals(x2apMessage)) {
			lctx.set("NR_RRC_MESSAGE", NrRrcMessage.UL_DCCH_Message.getName());
			return true;
		}

		return false;
	}

	public static final String PROTOCOL = "protocol"; //$NON-NLS-1$
	private final static String PDU_CAPITALS = "PDU";

	/**
	 * Greedy capture of one run of non-whitespace directly after NR_RRC.
	 */
	private final static Pattern NR_RRC_MESSAGE_PATTERN = Pattern.compile("NR_RRC([^\\s]+)");

	/**
	 * X2AP message names whose NR RRC container is decoded as RRCReconfigurationComplete; the code
	 * here only reads these sets, through contains.
	 */
	private static final Set<String> RRC_RECONFIGURATION_COMPLETE = new HashSet<String>(
			Arrays.asList("SgNBReconfigurationComplete", "ENSA-SgNBReconfigurationComplete", "SgNBModificationConfirm"));
	/**
	 * X2AP message names whose container is decoded as CG_Config.
	 */
	private static final Set<String> CG_CONFIG = new HashSet<String>(Arrays.asList("SeNBAdditionRequestAcknowledge",
			"SeNBModificationRequestAcknowledge", "SeNBModificationRequired", "SgNBAdditionRequestAcknowledge",
			"ENSA-SgNBAdditionRequestAcknowledge", "SgNBModificationRequired"));
	/**
	 * X2AP message names whose container is decoded as CG_ConfigInfo.
	 */
	private static final Set<String> CG_CONFIG_INFO = new HashSet<String>(
			Arrays.asList("SeNBAdditionRequest", "SeNBReconfigurationComplete", "SeNBModificationRequest",
					"SeNBModificationConfirm", "SeNBModificationRefuse", "SgNBAdditionRequest",
					"ENSA-SgNBAdditionRequest", "SgNBModificationRequest", "SgNBReleaseRequest"));

}
