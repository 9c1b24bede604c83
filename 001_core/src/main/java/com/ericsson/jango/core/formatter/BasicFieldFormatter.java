/*
 * Turns one field's value into text appended to a string builder. The rendering is chosen from the
 * first segment of the field's content type, with overrides by field name and by what the builder
 * already holds. Numbers, strings, booleans, chars and IP addresses use their usual text, trace
 * ids become 16 hex digits, and 32-bit values after an esiStructDataSize entry get their 16-bit
 * halves swapped. Anything else is written as hex bytes. It accepts every field and asks for
 * children to be formatted one by one.
 */
package com.ericsson.jango.core.formatter;

import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.util.FormatSupport;

import java.io.IOException;
import java.io.Writer;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * format the detail field. This is the default formatter.
 *
 */
public class BasicFieldFormatter implements IFieldFormatter {

	/*
	 * (non-Javadoc)
	 * @see com.ericsson.jango.core.formatter.IFieldFormatter#format(com.ericsson.jango.core.message.IField, java.io.Writer, int)
	 */
	@Override
	@Deprecated(since = "R103D")
	public void format(IField field, Writer writer, int indent) throws IOException {
		// The builder starts empty here, so the esiStructDataSize check never matches through this
		// path.
		StringBuilder sb = new StringBuilder();
		this.format(field,sb,indent);
		writer.append(sb.toString());
	}

	@Override
	public void format(IField field, StringBuilder strBuilder, int indent) {
		String contentType = field.getContentType();
		// Only the part before the first slash picks the branch; for example, "binary/ip-address"
		// gives "binary", which is why the IP branch checks the full type instead.
		String basicContentType = contentType.split("/")[0];
		if("ue_trace_id".equals(field.getName()) || "ueTraceId".equals(field.getName())) {
		    basicContentType = "ue_trace_id";
		}

		// Checked after the name override, so inside an ESI struct a nonzero 32-bit trace-id field
		// is swapped rather than shown in hex.
		if (isU32ValueFromEsiStruct(field, strBuilder)) {
			basicContentType = "esi_U32";
		}

		if ("int".equals(basicContentType)) {
			FormatSupport.writeInteger(field.getValue(long.class), strBuilder);
		} else if ("string".equals(basicContentType)) {
			strBuilder.append(field.getValue(String.class));
		} else if ("boolean".equals(basicContentType)) {
			strBuilder.append(field.getValue(boolean.class).toString());
		} else if ("char".equals(basicContentType)) {
			strBuilder.append(field.getValue(char.class).toString());
		} else if ("double".equals(basicContentType)) {
			strBuilder.append(field.getValue(double.class).toString());
		} else if ("binary/ip-address".equals(contentType)) {
			strBuilder.append(field.getValue(InetAddress.class).getHostAddress());
		} else if ("float".equals(basicContentType)) {
			strBuilder.append(field.getValue(float.class).toString());
		} else if ("ue_trace_id".equals(basicContentType)) {
			handleUeTraceIdFormatting(field, strBuilder,contentType);
		} else if ("esi_U32".equals(basicContentType)) {
			strBuilder.append(swapByteWordsForEsiStructU32Value(field.getValue(long.class)));
		} else {
			byte[] data = field.getValue(byte[].class);
			FormatSupport.writeHexString(data, 0, data.length, strBuilder);
		}
	}

	private boolean isU32ValueFromEsiStruct(IField field, StringBuilder strBuilder) {
		// The builder holds all output written so far, so once "esiStructDataSize: " appears, each
		// later nonzero 32-bit field in the same builder is swapped.
		return strBuilder.indexOf("esiStructDataSize: ") != -1 && !"esiStructDataSize".equals(field.getName())
				&& isTypeLength32AndValueNotZero(field);
	}

	private boolean isTypeLength32AndValueNotZero(IField field) {
		return Objects.nonNull(field.getType()) && field.getType().getLength() == 32L
				&& field.getValue(long.class) > 0L;
	}

	private String swapByteWordsForEsiStructU32Value(final long value) {
		// Swaps the two 16-bit halves: 0x00010002 becomes 0x00020001, printed as 131073.
		long swappedWordsValue = (value >> 16) | ((value & 0xFFFF) << 16);
		return String.valueOf(swappedWordsValue);
	}

	private static void handleUeTraceIdFormatting(IField field, StringBuilder strBuilder, String contentType) {
		// Only the exact content type "int" takes the numeric path. Other types read the raw
		// bytes, and only exactly 8 bytes are decoded, big-endian; any other length prints all
		// zeros.
		if ("int".equals(contentType)) {
		    Long ueTraceId = field.getValue(long.class);
		    strBuilder.append( "0x" );
        	strBuilder.append( String.format( "%016X", ueTraceId ));
		} else {
			 byte[] data = field.getValue(byte[].class);
		        if (data.length == 8) { // ensure correct length
		        	ByteBuffer byteBuffer = ByteBuffer.allocate(8);
		        	byteBuffer.put(data);
		        	byteBuffer.flip();
		        	Long ueTraceId = byteBuffer.getLong();
		        	strBuilder.append( "0x" );
		        	strBuilder.append( String.format( "%016X", ueTraceId ));
		        } else {
		        	strBuilder.append("0x0000000000000000");
		        }
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.ericsson.jango.core.formatter.IFieldFormatter#isSupported(com.ericsson.jango.core.message.IField)
	 */
	@Override
	public boolean isSupported(IField field) {
		// This formatter is added first and pushed to the end by addFieldFormatter, so it catches
		// every field that no other formatter claims.
		return true;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ericsson.jango.core.formatter.IFieldFormatter#processChildren()
	 */
	@Override
	public boolean processChildren() {
		return true;
	}

}
