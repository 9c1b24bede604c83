/*
 * Fallback handler that treats every line as a complete one-line text trace.
 */
package com.ericsson.jango.reader.common.text;

import java.net.InetAddress;
import java.nio.charset.Charset;

public class TextHandler implements ITextHandler {

	private String line;

	@Override
	public TraceType getTraceType() {
		return TraceType.TEXT;
	}

	@Override
	public boolean isTraceStart(String line) {
		return true;
	}

	@Override
	public boolean isFromBuffer() {
		return true;
	}

	@Override
	public void addFirstLine(String line) {

		// Trailing whitespace is stripped, and an empty or blank line becomes a single space so
		// the output is never empty; for example "  " gives " ".
		this.line = line.replaceAll("\\s+$", "");
		if (this.line.length() == 0) {
			this.line = " ";
		}
	}

	@Override
	public boolean addLine(String line) {
		// Not reached from the reader, because isComplete always returns true.
		return false;
	}

	@Override
	public boolean isComplete() {
		return true;
	}

	@Override
	public void setComplete(boolean complete) {
	}

	@Override
	public byte[] getBytes() {
		return line.getBytes(Charset.defaultCharset());
	}

	@Override
	public InetAddress getSrcAddress() {
		return null;
	}

	@Override
	public int getSrcPort() {
		return 0;
	}

	@Override
	public long getTime() {
		return 0L;
	}

	@Override
	public String getLines() {
		return line;
	}

}
