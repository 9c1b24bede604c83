/*
 * Recognizes a single-line trace holding a JSON-like object whose first key has three letters, and
 * turns the matched object into zero-terminated bytes. A trace is complete on its first line, and
 * addLine refuses every line, so the reader starts a new event with the next one. If the line
 * matches but encoding fails, getBytes falls back to the raw line in the default charset.
 */
package com.ericsson.jango.reader.common.text;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GteTraceHandler extends AbstractHexTextHandler {

	/**
	 * Example: a line containing {"abc":1} matches and group 1 is {"abc":1}; the greedy .* runs to
	 * the last closing brace on the line.
	 */
	public static final Pattern PATTERN_TRACE_LINE = Pattern.compile("(\\{\"[a-zA-Z]{3}\"\\:.*\\})");
	private static final Logger LOG = LoggerFactory.getLogger(GteTraceHandler.class);

	private boolean parseOk;
	private boolean complete;
	
	private byte[] traceBytes;

	private StringBuilder lines;
	
	private InetAddress srcAddress;

	@Override
	public TraceType getTraceType() {
		return TraceType.GTE;
	}

	@Override
	public boolean isTraceStart(String line) {
		try {
			return PATTERN_TRACE_LINE.matcher(line).find();
		} catch (StackOverflowError soe) {
			LOG.error("Failed to parse GTE trace: " + line, soe);
			return false;
		}
	}

	@Override
	public void addFirstLine(String line) {

		super.addFirstLine(line);
		
		// Flags are cleared first because the reader reuses one handler instance for every GTE
		// trace.
		parseOk = false;
		setComplete(false);

		Matcher matcher = PATTERN_TRACE_LINE.matcher(line);

		if (matcher.find()) {

			try {

				parseTrace(matcher.group(1));
				parseOk = true;
				setComplete(true);

			} catch (IOException ioe) {

				LOG.error("Failed to parse GTE trace", ioe);
			}
		}

		lines = new StringBuilder(line);
		
	}

	@Override
	public boolean addLine(String line) {
	
		return false;
	}

	@Override
	public boolean isComplete() {
		return complete;
	}

	@Override
	public void setComplete(boolean complete) {
		this.complete = complete;
	}

	@Override
	public byte[] getBytes() {
		if (parseOk) {
			return traceBytes;
		} else {
			return lines.toString().getBytes(Charset.defaultCharset());
		}
	}

	@Override
	public InetAddress getSrcAddress() {
		return srcAddress;
	}

	@Override
	public long getTime() {
		return 0L;
	}

	@Override
	public int getSrcPort() {
		return 0;
	}

	@Override
	public String getLines() {
		return lines.toString();
	}

	private void parseTrace(String line) throws IOException {

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);

		writeString(line,dos);

		traceBytes = baos.toByteArray();

	}

	private static void writeString(String value, DataOutputStream dos) throws IOException {

		if (value != null) {

			byte[] valueBytes = value.getBytes();
			dos.write(valueBytes);
		}

		dos.write(0);
	}

}
