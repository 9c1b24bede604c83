package com.ericsson.jango.reader.lte.crashdump;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Class for storing the data we are interested in from the crash dump traces.
 */
public class CrashDumpData {

	/** The following patterns are used to identify special log records. */
	public static final Pattern PATTERN_STRING_LIST_VERSION = Pattern.compile("LPP build version is: 0x([0-9A-Fa-f]+)");
	/**
	 * Optional bracketed sequence number, bracketed DSP number, then BFN in hex and microseconds,
	 * for example "[ 12][ 3][1a2b, 456]".
	 */
	public static final Pattern PATTERN_TRACE = Pattern.compile("(\\[\\s*(\\d+)\\])?\\[\\s*(\\d+)\\]\\[(.+),\\s*(\\d+)\\]");
	public static final Pattern PATTERN_MEMORY = Pattern.compile("Reading (\\d+) words");
	public static final Pattern PATTERN_SIGNO = Pattern.compile("signo:?\\W0[xX][0-9a-fA-F]+");
	
	/** 
	 * The names of the data fields that will be saved, used as keys in the 
	 * entries map.
	 */
	private static final String STRING_LIST_VERSION = "stringListVersion";
	private static final String BFN = "bfn";
	private static final String DATA = "data";
	private static final String DSP = "dsp";
	private static final String SEQNBR = "seqNbr";
	private static final String INFO = "info";
	private static final String MICROSEC = "microSec";
	private static final String MSG = "msg";

	/** 
	 * Definitions of group numbers in a line matched by the regular expression
	 * used to extract data from the traces.
	 */
	private static final int SEQ_NBR_GROUP = 2;
	private static final int DSP_GROUP = 3;
	private static final int BFN_GROUP = 4;
	private static final int MICROSECONDS_GROUP = 5;

	/**
	 * A map containing DataEntry objects for the different fields that are 
	 * interesting in the crash dump traces. The fields are named and identified
	 * by a String key.
	 */
	private final Map<String, DataEntry> entries = new LinkedHashMap<String, DataEntry>();
	private boolean complete = false;
	private long microseconds;
	private long stringListVersion;

	public CrashDumpData() {
		createEntries();
	}

	public int getLength() {
		return 0;
	}

	public long getMicroseconds() {
		return microseconds;
	}
	
	/**
	 * Sets the string list version that is written to the stringListVersion
	 * entry when the next trace is processed.
	 * @param value a long giving the value that should be set for stringListVersion
	 */
	public void setStringListVersion(long value) {
		this.stringListVersion = value;
	}

	public void processData(String line) throws IOException {
		Matcher m = PATTERN_TRACE.matcher(line);
		boolean found = m.find();

		if (found) {
			microseconds = Long.parseLong(m.group(MICROSECONDS_GROUP).trim());
			String seqnbr = m.group(SEQ_NBR_GROUP);
			if (seqnbr == null) {
				// A line without a sequence number is stored with -1.
				seqnbr = "-1";
			}

			// Fixed-length entries are written in map insertion order, so getBytes produces string
			// list version, sequence number, DSP, BFN, microseconds, info, message, then data.
			entries.get(STRING_LIST_VERSION).set(stringListVersion);
			entries.get(SEQNBR).set(Integer.parseInt(seqnbr.trim()));
			entries.get(DSP).set(Integer.parseInt(m.group(DSP_GROUP).trim()));
			entries.get(BFN).set(Long.parseLong(m.group(BFN_GROUP).trim(), 16));
			entries.get(MICROSEC).set(microseconds);

			StringBuilder msg = new StringBuilder();
			String[] parts = line.split(":");
			int msgLength = parts.length;
			int dataLength = 0;
			// check if we have an exception trace with memory data available

			Matcher signoMatcher = PATTERN_SIGNO.matcher(line);
			// Memory bytes are taken only from exception lines that contain a single "Reading N
			// words" block.
			if(signoMatcher.find()){
				// that's us, count data packages in the trace line (sometimes
				// already one line contains ALL data from a trace)
				Matcher countMatcher = PATTERN_MEMORY.matcher(line);

				int count = 0;
				while (countMatcher.find()) {
					++count;
				}
				// only a single data package per line is handled
				if (count == 1) {
					Matcher matcher = PATTERN_MEMORY.matcher(line);
					if (matcher.find()) {
						// The final colon-separated part holds the hex bytes, so it is kept out of
						// the message text.
						msgLength = parts.length - 1;
						// Each word is two bytes, so "Reading 8 words" expects 16 bytes; fewer
						// bytes on the line are read as far as they go.
						dataLength = 2 * Integer.parseInt(matcher.group(1));
						if (dataLength > 0) {
							ByteArrayOutputStream bos = new ByteArrayOutputStream();
							// the data is in the last part
							String[] bytes = parts[parts.length - 1].trim()
									.split("\\s");
							int available = Math.min(dataLength, bytes.length);
							for (int i = 0; i < available; ++i) {
								byte b = (byte) Integer.parseInt(bytes[i], 16);
								bos.write(b);
							}
							entries.get(DATA).add(bos.toByteArray());
						}
					}
				}
			}

			// the second part is stored as info, the following parts form the message
			entries.get(INFO).set(parts.length > 1 ? parts[1] : "");
			// Colons inside the message are dropped, because the parts are joined without them.
			for (int i = 2; i < msgLength; i++) {
				msg.append(parts[i]);
			}
			entries.get(MSG).set(msg.toString());

			complete = true;
		} else {
			complete = false;
		}
	}

	public byte[] getBytes() throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		for (DataEntry entry : entries.values()) {
			// Trimming has to wait until all text is written, because the final length is only
			// known from the buffer position.
			entry.trimByteArray(); // can't do this earlier for text data
			bytes.write(entry.toByteArray());
		}
		return bytes.toByteArray();
	}

	private void createEntries() {
		entries.put(STRING_LIST_VERSION, new DataEntry(4));
		entries.put(SEQNBR, new DataEntry(4));
		entries.put(DSP, new DataEntry(2));
		entries.put(BFN, new DataEntry(4));
		entries.put(MICROSEC, new DataEntry(8));
		entries.put(INFO, new DataEntry(1 << 11, 0)); // variable length
		entries.put(MSG, new DataEntry(1 << 11, 0)); // variable length
		entries.put(DATA, new DataEntry(102400, 0)); // variable length
	}

	public boolean isComplete() {
		return complete;
	}

	public void clear() {
		for (DataEntry entry : entries.values()) {
			entry.reset();
		}
		complete = false;
	}
}
