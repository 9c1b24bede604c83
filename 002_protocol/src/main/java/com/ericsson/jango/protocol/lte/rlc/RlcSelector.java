/*
 * Decides whether a parent layer carries RLC data, going by the parent layer's name. It accepts
 * Wavejudge data at layer 2 and any MAC layer. It also accepts HiCap traces of trace type 3 whose
 * trace ID resolves, through the baseband trace specification chosen by the header's string list
 * version and producer ID, to one of four RLC PDU trace object names.
 */
package com.ericsson.jango.protocol.lte.rlc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.stack.ISelector;
import com.ericsson.jango.protocol.common.translation.TranslationFactory;
import com.ericsson.jango.protocol.common.translation.basebandtracespecification.TranslationMap;

import java.util.Arrays;
import java.util.List;

/**
 * This selector matches the RLC protocol layer. It matches layer 2 Wavejudge data, MAC layers and HiCap traces of
 * known RLC PDU trace objects.
 * 
 */
public class RlcSelector implements ISelector {

	// RLC PDU trace objects
	private static final String UPULRLCPEFT_SRB_PDU = "UpUlRlcPeFt_SRB_PDU";
	private static final String UPULRLCPEFT_DRB_PDU = "UpUlRlcPeFt_DRB_PDU";
	private static final String UPDLRLCPEFT_SRB_PDU = "UpDlRlcPeFt_SRB_PDU";
	private static final String UPDLRLCPEFT_DRB_PDU = "UpDlRlcPeFt_DRB_PDU";

	// Trace object type
	private static final List<String> TRACE_OBJECT = Arrays.asList(new String[] { UPULRLCPEFT_SRB_PDU, UPULRLCPEFT_DRB_PDU,
			UPDLRLCPEFT_DRB_PDU, UPDLRLCPEFT_SRB_PDU });

	/**
	 * A null layer, or any layer name other than Wavejudge, MAC or HiCap, yields false.
	 */
	@Override
	public boolean isMatch(Layer layer, MessageContext context, IDataInfo dataInfo) {
		// Layer not ready for matching
		if (layer == null) {
			return false;
		} else {
			if ("Wavejudge".equals(layer.getName())) {
				return handleWavejudge(layer);
			}

			if ("MAC".equals(layer.getName())) {
				return true;
			}
			// HiCap traffic
			if ("HiCap".equals(layer.getName())) {
				// Extract the common header fields in order to determine if it matched.
				Field commonHeader = layer.getField("commonHeader");
				Field traces = commonHeader.getField("traces");
				// Both header fields are read before the trace type is checked, so they must exist
				// even for HiCap traces that turn out not to be type 3.
				int headerVersion = (Integer) commonHeader.getField("headerVersion").getValue(int.class);
				int traceType = (Integer) commonHeader.getField("traceType").getValue(int.class);
				// Only trace type 3 goes on to the trace object lookup; any other type falls
				// through to false.
				if (traceType == 3) {
					Field traceBusHeader = null;
					// With header version 1 the trace bus header is nested one level deeper,
					// inside ldmTraceHeader; every other version holds it directly under traces.
					if (headerVersion == 1) {
						Field ldmTraceHeader = traces.getField("ldmTraceHeader");
						traceBusHeader = ldmTraceHeader.getField("traceBusHeader");
					} else {
						traceBusHeader = traces.getField("traceBusHeader");
					}
					return nullCheckFieldAndTraceBusWh(traceBusHeader, commonHeader);
				}
			}
		}
		return false;
	}

	/**
	 * Resolves the trace ID to a trace object name in the specification for this string list
	 * version and producer. It returns false when there is no specification or no name for the ID,
	 * and true only on an exact, case-sensitive match. For example, an ID that resolves to
	 * "UpDlRlcPeFt_DRB_PDU" matches.
	 */
	private boolean nullCheckFieldAndTraceBusWh(Field traceBus, Field commonHeader) {
		int producerId = (Integer) commonHeader.getField("producerId").getValue(int.class);
		long stringListVersion = (Long) commonHeader.getField("stringListVersion").getValue(long.class);
		int traceId = (Integer) traceBus.getField("traceId").getValue(int.class);
		TranslationMap traceSpec = TranslationFactory.getBasebandTraceSpecification(stringListVersion, producerId);
		if (traceSpec == null) {
			return false;
		}
		String traceObject = traceSpec.getTraceObject(traceId);
		if (traceObject == null) {
			return false;
		}
		for (String arrayTraceObject : TRACE_OBJECT) {
			if (traceObject.equals(arrayTraceObject)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * True only when the wavejudgeData field exists and its layer subfield equals 2; a missing
	 * wavejudgeData field gives false.
	 */
	private boolean handleWavejudge(Layer layer) {
		Field wavejudgeData = layer.getField("wavejudgeData");
		if (wavejudgeData != null) {
			Field wavejudgeDataLayer = wavejudgeData.getField("layer");
			if (2 == (Integer) wavejudgeDataLayer.getValue(int.class)) {
				return true;
			}
		}
		return false;
	}
}
