/*
 * Collects the lines of one text trace that starts with a bracketed timestamp header, and tracks
 * whether its curly braces balance. Once the joined text matches the full trace pattern and the
 * braces balance, it stores the text as bytes ending in a zero byte and reports the trace as TRI
 * and complete. Callers test a line with isTraceStart, pass that line to addFirstLine to reset the
 * state, then feed each following line to addLine. getBytes returns the stored bytes when parsing
 * succeeded, and otherwise the raw joined text.
 */
package com.ericsson.jango.reader.common.text;

import com.google.common.base.CharMatcher;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.Charset;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TriTextHandler implements ITextHandler {

	private static final Logger log = LoggerFactory.getLogger(TriTextHandler.class);

	/**
	 * Captures an optional date, the time to milliseconds, and six further digits as a separate
	 * group; "[12:34:56.789012345]" yields "12:34:56.789" and "012345".
	 */
	private static final String DATE_AND_TIME = "\\[(?:(\\d{4}-\\d{2}-\\d{2}) )?(\\d{2}:\\d{2}:\\d{2}\\.\\d{3})(\\d{6})]";
	/**
	 * Optional lazy prefix up to the first colon followed by whitespace.
	 */
	private static final String BOARD_PATTERN = "(?:.*?:\\s+)?";

	/**
	 * After the timestamp come an optional parenthesised token, optional lazy text, and then a
	 * non-space token ending in ": ".
	 */
	private static final Pattern HEADER_PATTERN = Pattern.compile(DATE_AND_TIME + "( \\((\\S+)\\))?" + " (.+?)?" + " (\\S+)" + ": ");
	/**
	 * The body must start with "{ "; (?s) lets the dot span the newlines that addLine inserts.
	 */
	private static final Pattern COMPLETE_TRACE_PATTERN = Pattern.compile(BOARD_PATTERN + HEADER_PATTERN + "(?s)((\\{ .+ }?)+)");

	private static final String PARSE_ERROR = "Failed to parse TRI trace: ";

	private StringBuilder lines;
	private boolean complete;
	private byte[] data;
	private boolean parseOk;

	/**
	 * Net count of '{' minus '}' since addFirstLine; zero means the braces balance.
	 */
	private int bracketCounter = 0;

	@Override
	public TraceType getTraceType() {
		return parseOk ? TraceType.TRI : TraceType.TEXT;
	}

	@Override
	public boolean isTraceStart(String line) {
		try {
			// find rather than matches, so the header may sit anywhere in the line; deep regex
			// recursion on long input can throw StackOverflowError.
			return HEADER_PATTERN.matcher(line).find();
		} catch (StackOverflowError e) {
			log.error(PARSE_ERROR + line, e);
			return false;
		}
	}

	@Override
	public void addFirstLine(String s) {
		// Clears the result of the previous trace before this one is examined.
		complete = false;
		parseOk = false;

		//Check for a one-liner command as well
		Matcher completeTraceMatcher = null;

		try {
			completeTraceMatcher = COMPLETE_TRACE_PATTERN.matcher(s.trim());
		} catch (StackOverflowError e) {
			log.error(PARSE_ERROR + s, e);
		}

		// The brace count starts afresh with the first line of each trace.
		bracketCounter = CharMatcher.is('{').countIn(s);
		bracketCounter -= CharMatcher.is('}').countIn(s);

		if (Objects.nonNull(completeTraceMatcher)) {
			try {
				// A trace that fits on one line is parsed here without checking the brace count.
				if (completeTraceMatcher.matches()) {
					parseTrace(s);
				}
			} catch (StackOverflowError e) {
				log.error(PARSE_ERROR + s, e);
			}
		}

		// Set after parsing, so getBytes and getLines see this line even when the line completed a
		// trace.
		lines = new StringBuilder(s);
	}

	@Override
	public boolean addLine(String line) {
		lines.append("\n").append(line);

		String completeLine = lines.toString();
		Matcher completeTraceMatcher = null;

		try {
			completeTraceMatcher = COMPLETE_TRACE_PATTERN.matcher(completeLine.trim());
		} catch (StackOverflowError e) {
			log.error(PARSE_ERROR + line, e);
		}

		bracketCounter += CharMatcher.is('{').countIn(line);
		bracketCounter -= CharMatcher.is('}').countIn(line);

		if (Objects.nonNull(completeTraceMatcher)) {
			try {
				// Both conditions must hold: first line "{ a {" leaves 2 and a later "} }" brings
				// it to 0, which triggers parsing.
				if (completeTraceMatcher.matches() && bracketCounter == 0) {
					return parseTrace(completeLine);
				}
			} catch (StackOverflowError e) {
				log.error(PARSE_ERROR + line, e);
			}
		}

		// Returns false only when parseTrace cannot write the bytes.
		return true;
	}

	@Override
	public boolean isFromBuffer() {
		return true;
	}

	@Override
	public byte[] getBytes() {
		// Without a successful parse, falls back to the joined lines in the platform default
		// charset.
		return parseOk ? data : lines.toString().getBytes(Charset.defaultCharset());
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
		return 0;
	}

	@Override
	public String getLines() {
		return lines.toString();
	}

	private boolean parseTrace(String line) {
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

		try {
			writeString(line, new DataOutputStream(byteArrayOutputStream));
		} catch (IOException e) {
			log.error("Failed to parse TRI trace: ", e);
			return false;
		}

		data = byteArrayOutputStream.toByteArray();

		setComplete(true);
		parseOk = true;

		return true;
	}

	/**
	 * Uses the platform default charset; the trailing zero byte is written even for null.
	 */
	private void writeString(String value, DataOutputStream dataOutputStream) throws IOException {
		if (value != null) {
			byte[] valueBytes = value.getBytes();
			dataOutputStream.write(valueBytes);
		}

		dataOutputStream.writeByte(0);
	}

	@Override
	public boolean isComplete() {
		return complete;
	}

	@Override
	public void setComplete(boolean complete) {
		this.complete = complete;
	}
}
