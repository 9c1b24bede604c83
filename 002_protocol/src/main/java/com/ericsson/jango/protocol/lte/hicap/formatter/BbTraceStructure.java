/*
 * Holds the parameters of one baseband trace format in order and reads their values out of raw
 * trace bytes. Each parameter gets a start offset equal to the summed sizes of the parameters
 * added before it, so parameters must be added in the order their bytes appear in the data. A
 * value is read by looking the parameter up by name and passing its format, offset, the
 * translation map and the producer id to JsonStringFormatter. An unknown name raises
 * IllegalArgumentException.
 */
package com.ericsson.jango.protocol.lte.hicap.formatter;

import com.ericsson.jango.protocol.common.translation.basebandtracespecification.JsonStringFormatter;
import com.ericsson.jango.protocol.common.translation.basebandtracespecification.TranslationMap;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Named parameters of a baseband trace format string and their byte positions in the trace data.
 */
public class BbTraceStructure {
	private final String inputId;
	private final String traceId;
	private final String format;
	private final int producerId;
	private final TranslationMap traceSpec;
	/**
	 * Running byte offset for the next parameter: if "a" has size 4, a following "b" starts at
	 * byte 4.
	 */
	private int nextBytePosition = 0;
	/**
	 * Name lookup table; parameterNames keeps the insertion order for listing and for error
	 * messages.
	 */
	private Map<String, Parameter> parameters = new LinkedHashMap<>();
	private List<String> parameterNames = new LinkedList<>();

	public BbTraceStructure(String inputId, String traceId, String format, int producerId, TranslationMap traceSpec) {
		this.inputId = inputId;
		this.format = format;
		this.producerId = producerId;
		this.traceSpec = traceSpec;
		this.traceId = traceId;
	}

	public void addParameter(String name, String format) {
		Parameter parameter = new Parameter(format, nextBytePosition);
		parameters.put(name, parameter);
		parameterNames.add(name);
		// Advances the offset by the size JsonStringFormatter derives from this parameter's
		// format.
		nextBytePosition += parameter.getByteLength();
	}

	public String getInputId() {
		return inputId;
	}

	public String getTraceId() {
		return traceId;
	}

	public String getFormat() {
		return format;
	}

	public int getProducerId() {
		return producerId;
	}

	public TranslationMap getTraceSpec() {
		return traceSpec;
	}

	public boolean hasParameter(String name) {
		return parameters.containsKey(name);
	}

	public Object getObjectValue(byte[] data, String parameterName) {
		return getArgument(parameterName).getObjectValue(data);
	}

	public long getValue(byte[] data, String parameterName) {
		// Yields -1 when the decoded value is neither a number nor a string.
		return getArgument(parameterName).getValue(data).longValue();
	}

	public Number getNumberValue(byte[] data, String parameterName) {
		return getArgument(parameterName).getValue(data);
	}

	public String getFormattedValue(byte[] data, String parameterName) {
		return getArgument(parameterName).getFormattedValue(data);
	}

	public String getFormatter(String parameterName) {
		return getArgument(parameterName).formatter;
	}

	public List<String> getParameters() {
		// Returns the internal list itself, in the order parameters were added.
		return parameterNames;
	}

	private Parameter getArgument(String parameterName) {
		Parameter parameter = parameters.get(parameterName);

		if (parameter == null) {
			// The message lists every known name so a misspelled lookup is easy to spot.
			throw new IllegalArgumentException(inputId + " has no parameter named " + parameterName + " (parameters are: " + parameterNames + ")");
		}
		return parameter;
	}

	private class Parameter {
		/**
		 * Contains the API parameter format, e.g. '%08x' for integer
		 */
		private final String formatter;
		private final int startByte;

		public Parameter(String formatter, int startByte) {
			this.formatter = formatter;
			this.startByte = startByte;
		}

		public String getFormattedValue(byte[] data) {
			// Decodes the parameter from its own start offset within the data.
			Object value = JsonStringFormatter.format(formatter, data, traceSpec, producerId, startByte);
			if (value == null) {
				// A failed decode gives placeholder text instead of an exception.
				return "Could not format value";
			}
			return value.toString();
		}

		public Object getObjectValue(byte[] data) {
			Object value = JsonStringFormatter.format(formatter, data, traceSpec, producerId, startByte);
			if (value == null) {
				return "Could not format value";
			}
			return value;
		}

		public Number getValue(byte[] data) {
			Object value = JsonStringFormatter.format(formatter, data, traceSpec, producerId, startByte);
			if (value instanceof Number) {
				return (Number) value;
			} else if (value instanceof String) {
				// A string result is read as hex digits, so "1f" becomes 0x1f = 31; non-hex text
				// makes Long.decode throw NumberFormatException.
				return Long.decode("0x" + value);
			} else {
				// Any other result, including null, is reported as -1.
				return -1;
			}
		}

		public int getByteLength() {
			return JsonStringFormatter.getSize(formatter);
		}
	}
}
