package com.ericsson.jango.protocol.lte.ziplog;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.hicap.signal.SignalDissector;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class implements the dissector for {@link ZiplogProtocol}. Ziplog messages trace only the signal field, which
 * is dissected by a {@link SignalDissector} if the msg field holds a signo, or else kept as an unknown signal.
 * 
 */
public class ZiplogSignalDissector extends AbstractDissector {

	/** A matcher to extract the signo from the msg field. */
	private static final Pattern PATTERN_SIGNO = Pattern.compile("signo 0x([0-9a-f]+)");

	/** {@link FieldInfo} for an unknown signal */
	private static final FieldInfo UNKNOWN_SIGNAL_FIELD_INFO = FieldUtility.createInfo("unknownSignal");

	/** {@link FieldInfo} for unknown data */
	private static final FieldInfo DATA_FIELD_INFO = FieldUtility.createInfo("data");

	/** Dissector for signals with a known signal number. */
	private final SignalDissector signalDissector = new SignalDissector();

	/**
	 * Uses the signo found in msg to pick a known signal decoding; otherwise all remaining bytes
	 * are kept as an unknown signal.
	 */
	@Override
	public Field dissect(Layer parentLayer, Field parentField, MessageContext context, IDataInfo data) {
		// An empty payload produces no signal field at all.
		if (data.isEmpty()) {
			return null;
		}
		// The msg field must already be dissected on the parent layer, or this line throws.
		String msg = (String) parentLayer.getField("msg").getValue(String.class);
		Matcher m = PATTERN_SIGNO.matcher(msg);
		if (m.find()) {
			// The pattern allows only lowercase hex digits, e.g. "signo 0x1a" gives 26; a long hex
			// string would overflow parseInt and throw.
			int signo = Integer.parseInt(m.group(1), 16);
			long version = (Long) parentLayer.getField("stringListVersion").getValue(long.class);

			// -1 is passed as the last argument to getSignalField.
			return signalDissector.getSignalField(parentLayer, parentField, context, data, signo, version, -1);
		}
		return createBinaryField(UNKNOWN_SIGNAL_FIELD_INFO, data);
	}

	/**
	 * Create a field that has the whole payload data as child.
	 * 
	 * @param fieldInfo
	 *            Field information of the root field.
	 * @param dataInfo
	 *            Data information in order to add the data as child field.
	 * @return The binary root field.
	 */
	private Field createBinaryField(FieldInfo fieldInfo, IDataInfo dataInfo) {
		// Create root field
		Field signalField = createRootField(dataInfo, fieldInfo);

		// Add data-field
		IFieldType fType = FieldUtility.createType(dataInfo.getRemainingLength(), false);
		// The data child covers every remaining byte of the payload.
		Field dataField = dataInfo.createField(DATA_FIELD_INFO, fType);
		signalField.addChild(dataField);
		return signalField;
	}
}
