/*
 * Dissects a UE event history buffer. The buffer is a context history header of fixed length
 * followed by fixed-size event slices, each holding an event header and contents laid out by a
 * parameter XML that a shared UehFieldFactory loads from a zipped resource. dissect calls
 * dissectInternal, which runs the header, the version check, the size checks and the event loop in
 * that order, and rewinds data to position zero on any failure. When the header's project and
 * format version differ from the loaded XML, dissect loads the matching XML, refreshes the cached
 * sizes and dissects once more. Any non-zero result yields one raw field over the whole input
 * unless UEH_DEBUG is true, in which case the partial tree with its error fields is returned.
 */
package com.ericsson.jango.protocol.wcdma.ueheventhistory;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.ueheventhistory.model.Event;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class UehEventHistoryDissector extends AbstractDissector implements IDissector {

	private static final FieldInfo UEH_FIELD_INFO = FieldUtility.createInfo("context_history_header");
	private static final FieldInfo REST_IN_UEH_FIELD_INFO = FieldUtility.createInfo("rest_in_ueh");
	private static final FieldInfo REST_IN_EVENT_FIELD_INFO = FieldUtility.createInfo("rest_in_event");
	private static final FieldInfo UNKNOW_UEH_FIELD_INFO = FieldUtility.createInfo("unknowUehEventHistory");
	private static final FieldInfo DATA_FIELD_INFO = FieldUtility.createInfo("data");

	/**
	 * Header field names are these constants lowercased with hyphens, so this one becomes
	 * "format-version-project".
	 */
	private static final String PROJECT_FIELD_NAME = "FORMAT_VERSION_PROJECT".replace("_", "-")
			.toLowerCase();
	private static final String FFV_FIELD_NAME = "FORMAT_VERSION_INCREMENT".replace("_", "-")
			.toLowerCase();
	private static final String BUFFER_CONTENTS_LENGTH_FIELD_NAME = "BUFFER_CONTENTS_LENGTH"
			.replace("_", "-").toLowerCase();
	private static final String EVENT_ID_FIELD_NAME = "EVENT_ID".replace("_", "-").toLowerCase();

	/**
	 * Captures the leading digits of an event-id value, for example 17 from "17, someName".
	 */
	private static final Pattern EVENT_ID_PATTERN = Pattern.compile("([\\d]+), [\\w]+");

	/**
	 * Known parameter XML versions. loadUehXml loads the last entry, "23", at construction, and
	 * handleMismatchUehXml only reloads file names built from these entries.
	 */
	private static final List<String> UehEventHistoryXmlVersionList = Stream
			.of("7", "8", "9", "11", "12", "13", "14", "15", "16", "17", "19", "20", "22", "23")
			.collect(Collectors.toList());

	/**
	 * Instance map from version to file name, for example "7" to
	 * "uehEventHistoryParameters_7_7.xml".
	 */
	private final Map<String, String> UehXmlNameMap = new HashMap<String, String>();

	/**
	 * The factory is static, so a reload triggered by one dissector changes the layout for every
	 * instance.
	 */
	private static final UehFieldFactory uehFieldFactory = new UehFieldFactory();

	/**
	 * These sizes are cached from the factory and must be refreshed after every load, which
	 * initialize and reInitialize do. MAX_UEH_BUFFER_IN_BYTES is the product of the first two.
	 */
	private static int BYTES_PER_EVENT = 0;
	private static int MAX_EVENTS_PER_BUFFER = 0;
	private static int LENGTH_OF_CHH = 0;
	private static int MAX_UEH_BUFFER_IN_BYTES = 0;
	private static Boolean UEH_DEBUG = false;

	/**
	 * Only 0 counts as overall success in dissect. Codes 2, 7, 9, 10 and 12 mean that a single
	 * stage passed and the next one may run.
	 */
	private static final int ERR_UEH_DISSECTOR_SUCCESS = 0;

	private static final int ERR_UEH_CHH_TOO_SHORT = 1;
	private static final int ERR_UEH_CHH_DISSECTOR_SUCCESS = 2;
	private static final int ERR_UEH_CHH_MISMATCH_PROJECT_FFV_NEED_RELOAD = 3;
	private static final int ERR_UEH_CHH_RELOAD_UEH_XML_SUCCESS = 4;
	private static final int ERR_UEH_CHH_UNKOWN_TRACE_PROJECT_FFV = 5;
	private static final int ERR_UEH_CHH_MAX_EVENTS_OVERFLOW = 6;
	private static final int ERR_UEH_CHH_MAX_EVENTS_NOT_OVERFLOW = 7;
	private static final int ERR_UEH_CHH_TRACE_NOT_COMPLETED = 8;
	private static final int ERR_UEH_CHH_TRACE_COMPLETED = 9;

	private static final int ERR_UEH_EVENT_HEADER_DISSECTOR_SUCCESS = 10;
	private static final int ERR_UEH_EVENT_HEADER_TOO_SHORT = 11;

	private static final int ERR_UEH_EVENT_CONTENTS_DISSECTOR_SUCCESS = 12;
	private static final int ERR_UEH_EVENT_CONTENTS_UNKNOW_EVENT_ID = 13;
	private static final int ERR_UEH_EVENT_CONTENTS_TOO_SHORT = 14;

	public UehEventHistoryDissector() {
		initialize();
	}

	private void initialize() {
		loadUehXml();
		BYTES_PER_EVENT = uehFieldFactory.getBytesPerEvent();
		MAX_EVENTS_PER_BUFFER = uehFieldFactory.getMaxEventsPerBuffer();
		MAX_UEH_BUFFER_IN_BYTES = BYTES_PER_EVENT * MAX_EVENTS_PER_BUFFER;
		LENGTH_OF_CHH = uehFieldFactory.getLenContextHistoryHeader();
	}

	private void loadUehXml() {

		for (String x : UehEventHistoryXmlVersionList) {
			UehXmlNameMap.put(x, "uehEventHistoryParameters_" + x + "_" + x + ".xml");
		}

		// Picks the last version in the list as the default layout.
		String uehPramXmlName = UehXmlNameMap.get(UehEventHistoryXmlVersionList.get(UehEventHistoryXmlVersionList.size() - 1));

		loadInputStream(uehPramXmlName);
	}

	private void loadInputStream(String name) {
		// Scans the zipped resource for the entry with exactly this name and lets the factory read
		// from the stream positioned at that entry. If no entry matches, or an IOException is
		// printed, the factory keeps its previous layout.
		ZipInputStream zin = new ZipInputStream(
				UehEventHistoryDissector.class.getResourceAsStream("UehistoryParametersSpecification" + ".zip"));
		try {
			ZipEntry entry;
			String fileName;
			for (entry = zin.getNextEntry(); entry != null; entry = zin.getNextEntry()) {
				fileName = entry.getName();
				if (fileName.equals(name)) {
					uehFieldFactory.load(zin);
					break;
				}
			}
			zin.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void reInitialize() {
		BYTES_PER_EVENT = uehFieldFactory.getBytesPerEvent();
		MAX_EVENTS_PER_BUFFER = uehFieldFactory.getMaxEventsPerBuffer();
		MAX_UEH_BUFFER_IN_BYTES = BYTES_PER_EVENT * MAX_EVENTS_PER_BUFFER;
		LENGTH_OF_CHH = uehFieldFactory.getLenContextHistoryHeader();
	}

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		Field field = createRootField(data, UEH_FIELD_INFO);

		int rst = dissectInternal(layer, field, data);

		// Example: a header with project 22 and format version 22, while version 23 is loaded,
		// triggers a reload of "uehEventHistoryParameters_22_22.xml". A second pass then runs on a
		// fresh root field, so no fields from the first pass remain.
		if (rst == ERR_UEH_CHH_MISMATCH_PROJECT_FFV_NEED_RELOAD) {
			rst = handleMismatchUehXml(layer, field, data);
			if (rst == ERR_UEH_CHH_UNKOWN_TRACE_PROJECT_FFV) {
				return createBinaryField(data, UNKNOW_UEH_FIELD_INFO);
			} else {
				// Sizes must be copied again before the retry, since the reloaded XML can define a
				// different header or event length.
				reInitialize();
				field = createRootField(data, UEH_FIELD_INFO);
				rst = dissectInternal(layer, field, data);
			}
		}

		// If the reload was skipped because the project or format version was zero or they
		// differed, the second pass hits the same mismatch and ends here with code 3.
		if (rst != ERR_UEH_DISSECTOR_SUCCESS) {
			if (UEH_DEBUG) {
				return field;
			} else {
				return createBinaryField(data, UNKNOW_UEH_FIELD_INFO);
			}
		}

		return field;
	}

	private int dissectInternal(Layer layer, Field ueh, IDataInfo data) {

		// UEH
		// step1: handle context history header
		int rst = handleContextHistoryHeader(layer, ueh, data);

		// Each failure path rewinds to position zero, so the raw fallback field and any retry
		// cover the whole input.
		if (rst == ERR_UEH_CHH_TOO_SHORT) {
			data.movePosition(0 - data.getCurrentPosition());
			return rst;
		}

		// step2: check xml mismatch
		if (isXmlMismatch(ueh)) {
			rst = ERR_UEH_CHH_MISMATCH_PROJECT_FFV_NEED_RELOAD;
			data.movePosition(0 - data.getCurrentPosition());
			return rst;
		}

		// The header was parsed from a separate view, so the parent position only advances here,
		// after the version check has passed.
		data.movePosition(LENGTH_OF_CHH);

		// step3: check MAX_EVENTS_PER_BUFFER overflow
		rst = isMaxEventsOverflow(layer, ueh, data);
		if (rst == ERR_UEH_CHH_MAX_EVENTS_OVERFLOW) {
			data.movePosition(0 - data.getCurrentPosition());
			return rst;
		}

		// step4: check if trace be completed
		if (UEH_DEBUG) {
			// This length check runs only in debug mode: the remaining bits must equal the buffer
			// contents length times 8.
			rst = isUehTraceCompleted(layer, ueh, data);
			if (rst == ERR_UEH_CHH_TRACE_NOT_COMPLETED) {
				data.movePosition(0 - data.getCurrentPosition());
				return rst;
			}
		}

		// Event
		// step1: handle event
		rst = handleEvent(layer, ueh, data);
		// handleEvent returns success only once all input has been consumed.
		if (rst != ERR_UEH_DISSECTOR_SUCCESS) {
			data.movePosition(0 - data.getCurrentPosition());
			return rst;
		}

		// handle rest ueh
		handlRest(ueh, data, REST_IN_UEH_FIELD_INFO);

		return ERR_UEH_DISSECTOR_SUCCESS;
	}

	private int handleContextHistoryHeader(Layer layer, Field ueh, IDataInfo data) {
		if (null == chhDissectorInternal(ueh, data)) {
			if (UEH_DEBUG) {
				Field err = createBinaryField("ERR_UEH_CHH_TOO_SHORT", layer, data);
				ueh.addChild(err);
			}
			return ERR_UEH_CHH_TOO_SHORT;
		}
		return ERR_UEH_CHH_DISSECTOR_SUCCESS;
	}

	/**
	 * Returns the parent on success, and null only when too few bits remain for a header.
	 */
	private Field chhDissectorInternal(Field parent, IDataInfo data) {
		IDataInfo dataChh = createDataChh(data);
		if (dataChh == null) {
			return null;
		}

		uehFieldFactory.createContextHistoryHeader(parent, dataChh);

		return parent;
	}

	private IDataInfo createDataChh(IDataInfo data) {
		if (data.getRemainingLength() < LENGTH_OF_CHH) {
			return null;
		}

		// A view of the header bits at the current position; reading it leaves the position of
		// data unchanged.
		IDataInfo dataCHH = data.create(data.getCurrentPosition(), LENGTH_OF_CHH);

		return dataCHH;
	}

	private boolean isXmlMismatch(Field field) {
		// Compares the project and format version of the loaded XML with the values just parsed
		// from the header.
		return ((uehFieldFactory.getProject() != (int) field.getField(PROJECT_FIELD_NAME).getValue(int.class))
				|| (uehFieldFactory.getFFV() != (int) field.getField(FFV_FIELD_NAME).getValue(int.class)));
	}

	private int handleMismatchUehXml(Layer layer, Field ueh, IDataInfo data) {
		int project = (int) ueh.getField(PROJECT_FIELD_NAME).getValue(int.class);
		int ffv = (int) ueh.getField(FFV_FIELD_NAME).getValue(int.class);
		// Reloads only when both values are non-zero and equal, matching the project_ffv file
		// naming. For example, 21 and 21 builds a name absent from the map and returns code 5.
		if (project != 0 && ffv != 0 && project == ffv) {
			String ueh_xml_name = "uehEventHistoryParameters_" + project + "_" + ffv + ".xml";
			if (!UehXmlNameMap.containsValue(ueh_xml_name)) {
				if (UEH_DEBUG) {
					Field err = createBinaryField("ERR_UEH_CHH_UNKOWN_TRACE_PROJECT_FFV", layer, data);
					ueh.addChild(err);
				}
				return ERR_UEH_CHH_UNKOWN_TRACE_PROJECT_FFV;
			}

			// reload here
			loadInputStream(ueh_xml_name);
		}

		// This code is also returned when no reload happened, which leaves the retry in dissect to
		// detect the mismatch again.
		return ERR_UEH_CHH_RELOAD_UEH_XML_SUCCESS;
	}

	private int isMaxEventsOverflow(Layer layer, Field ueh, IDataInfo data) {
		// Example: with 40 bytes per event and 100 events per buffer, a stated contents length of
		// 4001 bytes exceeds the limit of 4000.
		if (getBufferContentsLength(ueh) > MAX_UEH_BUFFER_IN_BYTES) {
			if (UEH_DEBUG) {
				Field err = createBinaryField("ERR_UEH_CHH_MAX_EVENTS_OVERFLOW", layer, data);
				ueh.addChild(err);
			}

			return ERR_UEH_CHH_MAX_EVENTS_OVERFLOW;

		}

		return ERR_UEH_CHH_MAX_EVENTS_NOT_OVERFLOW;
	}

	private int isUehTraceCompleted(Layer layer, Field ueh, IDataInfo data) {
		if (data.getRemainingLength() != (getBufferContentsLength(ueh) * 8)) {

			if (UEH_DEBUG) {
				Field err = createBinaryField("ERR_UEH_CHH_TRACE_NOT_COMPLETED", layer, data);
				ueh.addChild(err);
			}

			return ERR_UEH_CHH_TRACE_NOT_COMPLETED;
		}

		return ERR_UEH_CHH_TRACE_COMPLETED;
	}

	private long getBufferContentsLength(Field ueh) {
		return (long) ueh.getField(BUFFER_CONTENTS_LENGTH_FIELD_NAME).getValue(long.class);
	}

	private int handleEvent(Layer layer, Field ueh, IDataInfo data) {
		// Consumes the input in event-sized slices until none is left. The first failing event
		// stops the loop and its code is returned.
		while (data.getRemainingLength() != 0) {
			IDataInfo dataEvent = getBitsInEvent(data);
			int rst = eventDissectorInternal(layer, ueh, dataEvent);
			if (rst != ERR_UEH_EVENT_HEADER_DISSECTOR_SUCCESS) {
				return rst;
			}
		}
		return ERR_UEH_DISSECTOR_SUCCESS;
	}

	private IDataInfo getBitsInEvent(IDataInfo data) {

		long bitsInEvent;
		IDataInfo dataEvent;
		// Example: with 10 bytes per event each slice is 80 bits, so 200 remaining bits give
		// slices of 80, 80 and 40. The last slice may be too short for a header.
		if (data.getRemainingLength() < (BYTES_PER_EVENT * 8)) {
			bitsInEvent = data.getRemainingLength();
			dataEvent = data.create(data.getCurrentPosition(), bitsInEvent);
		} else {
			bitsInEvent = (BYTES_PER_EVENT * 8);
			dataEvent = data.create(data.getCurrentPosition(), bitsInEvent);
		}
		// Moves the parent past the slice before the slice is parsed, so a failing event does not
		// keep the loop on the same bits.
		data.movePosition(bitsInEvent);

		return dataEvent;
	}

	private int eventDissectorInternal(Layer layer, Field ueh, IDataInfo dataEvent) {
		Field eventHeader = eventHeaderHandle(dataEvent);
		if (eventHeader == null) {
			if (UEH_DEBUG) {
				Field err = createBinaryField("ERR_UEH_EVENT_HEADER_TOO_SHORT", layer, dataEvent);
				ueh.addChild(err);
			}

			return ERR_UEH_EVENT_HEADER_TOO_SHORT;
		}

		int rst = eventContentsHandle(layer, eventHeader, ueh, dataEvent);

		if (rst != ERR_UEH_EVENT_CONTENTS_DISSECTOR_SUCCESS) {
			return rst;
		}

		// handle rest in event
		handlRest(eventHeader, dataEvent, REST_IN_EVENT_FIELD_INFO);

		// Success at the event level is reported as code 10, which is the code handleEvent checks
		// for.
		return ERR_UEH_EVENT_HEADER_DISSECTOR_SUCCESS;
	}

	private Field eventHeaderHandle(IDataInfo dataEvent) {
		Field eventHeader = null;
		if (dataEvent.getRemainingLength() < uehFieldFactory.getLenEventHeader()) {
			return null;
		}

		eventHeader = uehFieldFactory.createEventHeader(dataEvent);

		return eventHeader;
	}

	private Boolean isUnknownEventId(int eventId, Layer layer, Field eventHeader, Field ueh, IDataInfo dataEvent) {

		// A null event means the parsed id has no definition in the loaded XML.
		Event event = uehFieldFactory.getEvent(eventId);
		if (event == null) {
			if (UEH_DEBUG) {
				Field err = createBinaryField("ERR_UEH_EVENT_CONTENTS_UNKNOW_EVENT_ID", layer, dataEvent);
				// In debug mode the header is still attached, so the failing event shows in the
				// tree; otherwise it is dropped.
				eventHeader.addChild(err);
				ueh.addChild(eventHeader);
			}
			return true;
		}

		return false;
	}

	private Boolean isEventContentsTooShort(int eventId, Layer layer, Field eventHeader, Field ueh,
			IDataInfo dataEvent) {
		// The required contents length depends on the event id and comes from the loaded XML.
		if (dataEvent.getRemainingLength() < uehFieldFactory.getLenEventContents(eventId)) {

			if (UEH_DEBUG) {
				Field err = createBinaryField("ERR_UEH_EVENT_CONTENTS_TOO_SHORT", layer, dataEvent);
				eventHeader.addChild(err);
				ueh.addChild(eventHeader);
			}

			return true;
		}

		return false;
	}

	private int createEventContents(int eventId, Field eventHeader, Field ueh, IDataInfo dataEvent) {
		// The header is attached to the buffer field only after its contents have been built.
		Field EventContents = uehFieldFactory.createEventContents(dataEvent, eventId);
		eventHeader.addChild(EventContents);
		ueh.addChild(eventHeader);
		return ERR_UEH_EVENT_CONTENTS_DISSECTOR_SUCCESS;
	}

	private int eventContentsHandle(Layer layer, Field eventHeader, Field ueh, IDataInfo dataEvent) {
		int eventId = getEventIdFromField(eventHeader);
		if (isUnknownEventId(eventId, layer, eventHeader, ueh, dataEvent)) {
			return ERR_UEH_EVENT_CONTENTS_UNKNOW_EVENT_ID;
		} else if (isEventContentsTooShort(eventId, layer, eventHeader, ueh, dataEvent)) {
			return ERR_UEH_EVENT_CONTENTS_TOO_SHORT;
		}
		return createEventContents(eventId, eventHeader, ueh, dataEvent);
	}

	private int getEventIdFromField(Field eventHeader) {
		// The event-id value is read as a string. A value without a leading number, or one too
		// large for an int, yields id 0.
		String v = eventHeader.getField(EVENT_ID_FIELD_NAME).getValue(String.class);

		int eventId = 0;
		Matcher matcher = EVENT_ID_PATTERN.matcher(v);
		if (matcher.find()) {
			try {
				eventId = Integer.parseInt(matcher.group(1));
			} catch (NumberFormatException e) {
			}
		}

		return eventId;
	}

	/**
	 * Turns any leftover bits into one raw field named by info, added under parent.
	 */
	private void handlRest(Field parent, IDataInfo data, FieldInfo info) {
		if (data.hasRemainingData()) {
			IFieldType REST_TYPE = FieldUtility.createType(data.getRemainingLength(), false);
			parent.addChild(data.createField(info, REST_TYPE));
		}
	}

	/**
	 * Builds a named field whose "data" child covers every bit remaining in dataInfo. It is used
	 * both for error markers and for the raw fallback.
	 */
	private Field createBinaryField(String name, Layer layer, IDataInfo dataInfo) {
		Field eventField = this.createRootField(dataInfo, FieldUtility.createInfo(name));
		IFieldType fieldType = FieldUtility.createType(dataInfo.getRemainingLength(), false);
		Field dataField = dataInfo.createField(DATA_FIELD_INFO, fieldType);
		eventField.addChild(dataField);
		return eventField;
	}

}
