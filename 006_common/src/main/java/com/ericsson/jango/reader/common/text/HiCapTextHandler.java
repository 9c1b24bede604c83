/*
 * Recognizes traces by a bracketed header, a bracketed gcpu prefix or a fixed tag. It keeps every
 * line of the trace and passes each following line to the inherited hex handling, whose result
 * decides whether the line belongs to the trace. The source address comes from the first bracketed
 * dotted quad in the first line.
 */
package com.ericsson.jango.reader.common.text;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HiCapTextHandler extends AbstractHexTextHandler {

	private static final Logger LOG = LoggerFactory.getLogger(HiCapTextHandler.class);

	// Bracketed timestamp-style header
	public static final Pattern PATTERN_HICAP = Pattern.compile("\\[(x{4}-x{2}-x{2} x{2}:x{2}:x{2}\\.x{3})\\]");

	// Bracketed "[number/gcpuN]" prefix
	private static final Pattern PATTERN_GCPU = Pattern.compile("\\[\\d+/gcpu\\d+\\]");

	// Bracketed IPv4 source address
	private static final Pattern PATTERN_SOURCE = Pattern.compile("\\[(\\d+\\.\\d+\\.\\d+\\.\\d+)\\]");

	private static final String HICAP_TAG = "LPP_TRACE_BIN";

	private InetAddress srcAddress;

	private StringBuilder lines;

	@Override
	public TraceType getTraceType() {

		return TraceType.HICAP;
	}

	@Override
	public boolean isTraceStart(String line) {

		return PATTERN_HICAP.matcher(line).find() || PATTERN_GCPU.matcher(line).find() || line.contains(HICAP_TAG);
	}

	@Override
	public void addFirstLine(final String line) {

		super.addFirstLine(line);

		lines = new StringBuilder(line);

		// Cleared per trace so an address from an earlier trace never carries over when the new
		// first line has none.
		srcAddress = null;

		Matcher matcher = PATTERN_SOURCE.matcher(line);

		if (matcher.find()) {

			try {

				// An address that cannot be resolved is logged and leaves the source null.
				srcAddress = InetAddress.getByName(matcher.group(1));
				
			} catch (UnknownHostException uhe) {
				
				uhe.printStackTrace();	
				LOG.error("Failed to get source address",uhe);
			}
		}
	}

	@Override
	public boolean addLine(String line) {

		// The line is kept in the raw text whatever handleHex returns.
		lines.append("\n").append(line);

		return handleHex(line);

	}

	@Override
	public int getSrcPort() {
		return 33079;
	}

	@Override
	public long getTime() {
		return 0;
	}

	@Override
	public String getLines() {
		return lines.toString();
	}

	@Override
	public InetAddress getSrcAddress() {
		return srcAddress;
	}

}
