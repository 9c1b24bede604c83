/*
 * Extracts the time stamps of a decoded message as a list of longs, choosing the source by which
 * layer the message has: the HiCap common header, every CPP layer, or else the message context.
 * getTime is the single entry point. The private helpers walk the HiCap field tree by trace type
 * and header version and turn microsecond fields into milliseconds, while CPP times are taken as
 * they are.
 */
package com.ericsson.jango.core.util;

import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.ILayer;
import com.ericsson.jango.core.message.IMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * In order to commonise and apply the logic for getting and managing the time from frames.
 * based on various types of encapsulations.
 *
 * Time handling methods for HiCap or CPP encapsulations.
 * If neither layer is present, the time of the message context is used.
 */
public class TimeHandler{

	//Constants. Use where possible.
	public static final String TRACE_HEADER = "traceHeader";
	private static final String TRACE_BUS_HEADER = "traceBusHeader";
	private static final String UTC_TIME_MICROSECONDS = "utcTimeMicroseconds";

	private TimeHandler(){
	}

	//Static methods

	public static List<Long> getTime(IMessage message){
		// HiCap wins over CPP when both layers exist. A HiCap layer without commonHeader yields an
		// empty list rather than falling back to the context time.
		ILayer hiCapLayer = message.getLayer("HiCap");
		if (hiCapLayer != null) {
			IField commonHeader = hiCapLayer.getField("commonHeader");
			if (commonHeader != null) {
				return prossessHiCap(commonHeader);
			}
			return new ArrayList<>();
		} else if (message.getLayer("CPP") != null) {
			return processCpp(message);
		} else {
			// Arrays.asList gives a fixed-size list of one element, so callers must not add to it,
			// unlike the lists from the other branches.
			return Arrays.asList(message.getContext().getMilliseconds());
		}
	}

	private static List<Long> prossessHiCap(IField commonHeader) {
		List<Long> timeStamps = new ArrayList<>();
		int traceType = commonHeader.getField("traceType").getValue(int.class);
		int headerVersion = commonHeader.getField("headerVersion").getValue(int.class);
		IField traces = commonHeader.getField("traces");

		// Trace type 1 may give several stamps, types 2 and 3 give one each, and any other type
		// gives an empty list.
		switch (traceType) {
			case 1:
				// a single message may contain multiple traces, each with its own time stamp
				if (headerVersion == 1) { // V1
					List<IField> ldmTraceHeaders = traces.getChildren();
					for (IField ldmTraceHeader : ldmTraceHeaders) {
						List<IField> traceHeads = ldmTraceHeader.getFields(TRACE_HEADER);
						for (IField traceHead : traceHeads) {
							IField traceTime = traceHead.getField(UTC_TIME_MICROSECONDS);
							// Integer division turns microseconds into milliseconds and drops the
							// remainder, e.g. 1700000000123456 becomes 1700000000123.
							timeStamps.add(traceTime.getValue(Long.TYPE) / 1000);
						}
					}
				} else { // v2
					List<IField> traceHeads = traces.getFields(TRACE_HEADER);
					for (IField traceHead : traceHeads) {
						IField traceTime = traceHead.getField(UTC_TIME_MICROSECONDS);
						timeStamps.add(traceTime.getValue(Long.TYPE) / 1000);
					}
				}
				break;
			case 2:
				IField traceBusHeader = getTraceBusHeader(headerVersion, traces);
				timeStamps.add(traceBusHeader.getField(UTC_TIME_MICROSECONDS).getValue(Long.class) / 1000);
				break;
			case 3:
				IField header = getHeader(headerVersion, traces);
				timeStamps.add(header.getField(UTC_TIME_MICROSECONDS).getValue(Long.class) / 1000);
				break;
			default:
				break;
		}
		return timeStamps;
	}

	private static IField getTraceBusHeader(int headerVersion, IField traces) {
		IField traceBusHeader;
		if (headerVersion == 1) {
			traceBusHeader = traces.getField("ldmTraceHeader").getField(TRACE_BUS_HEADER);
		} else {
			traceBusHeader = traces.getField(TRACE_BUS_HEADER);
		}
		return traceBusHeader;
	}

	private static IField getHeader(int headerVersion, IField traces) {
		IField header;
		if (headerVersion == 1) {
			// For trace type 3, version 1 goes one level below the bus header to traceBusWhHeader,
			// while other versions use the bus header itself.
			IField traceBusHeader = traces.getField("ldmTraceHeader").getField(TRACE_BUS_HEADER);
			header = traceBusHeader.getField("traceBusWhHeader");
		} else {
			IField traceBusHeader = traces.getField(TRACE_BUS_HEADER);
			header = traceBusHeader;
		}
		return header;
	}

	private static List<Long> processCpp(IMessage message) {
		List<Long> timeStamps = new ArrayList<>();
		for (ILayer cppLayer : message.getLayers("CPP")) {
			IField cppTime = cppLayer.getField("cppTime");
			// CPP times are added without scaling, one per CPP layer, in layer order.
			timeStamps.add(cppTime.getValue(long.class));
		}
		return timeStamps;
	}
}
