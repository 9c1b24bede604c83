package com.ericsson.jango.reader.lte.crashdump;

import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.read.IFileReader;
import com.ericsson.jango.core.read.SourceIdGenerator;
import com.ericsson.jango.reader.common.AbstractGzipReader;
import com.ericsson.jango.reader.common.IInputReader;
import com.ericsson.jango.reader.common.StandardInputReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reader of crash dump traces. This reader is responsible for extracting the 
 * interesting data from the crash dump traces.
 */
public class CrashDumpReader extends AbstractGzipReader implements IFileReader {

	/** 
	 * Logger for the crash dump reader. 
	 */
	private static final Logger LOG = LoggerFactory.getLogger(CrashDumpReader.class);
	
	/**
	 * Data instance that will save the crash dump data that this reader is 
	 * interested in.
	 */
	private CrashDumpData data;
	/**
	 * READ collects trace and text lines; SKIP ignores everything until a "Command:
	 * ziplog_verbose" line.
	 */
	private State state;

	private long lastEventPosition;
	private Long lastTextPosition;
	private long srcId;
	private StringBuilder text = new StringBuilder();
	private boolean stateChangedFromReadToSkip;

	private enum State {
		READ, SKIP
	}

	/**
	 * Sets the input stream from which data will be read.<br>
	 * The input stream will be used to create a standard input reader.
	 * 
	 * @param inputStream
	 */
	public void setInputStream(InputStream inputStream) {
		setInputReader(new StandardInputReader(inputStream));
	}

	/**
	 * Sets the input reader from which data will be read.
	 * 
	 * @param inputReader
	 */
	protected void setInputReader(IInputReader inputReader) {
		super.setIInputReader(inputReader);
		data = new CrashDumpData();
		state = State.READ;
		srcId = SourceIdGenerator.createSourceId();
		lastTextPosition = null;
		stateChangedFromReadToSkip = false;
	}

	/**
	 * Returns the length of the data a particular event contains.
	 */
	public int getEventLength() {
		return data.getLength();
	}

	/**
	 * Reads a complete Z-Log (until next "Command:") containing one or more Z-Log
	 * records and variable length data.
	 * @param messageContext message context which may be initiated with attributes, these may 
	 * 		  later be used to route the data to correct flow, i.e. the data for a specific event 
	 *        or group of event types needs to be sent to a specific task.
	 */
	public IDataInfo read(MessageContext messageContext) {
		try {
			if (data.isComplete()) {
				// from a previous extraction we may have a complete data
				// object, send it.
				return getZiplogDataInfo(messageContext);
			}

			while (!data.isComplete()) {
				// Switching to SKIP after something was read ends this read, so the text gathered
				// so far is returned before the skipped section; reading then goes on.
				boolean moreData = extractData();
				if (!moreData || stateChangedFromReadToSkip) {
					// no more data or the Ziplog section has ended
					stateChangedFromReadToSkip = false;
					if (text.length() > 0) {
						return getTextDataInfo(messageContext);
					}
					if (!moreData) {
						return null;
					}
				}
			}
			// if simple text messages occurred before, we want to send them
			// first, because the data the reader is not yet complete.
			if (text.length() > 0) {
				return getTextDataInfo(messageContext);
			}
			return getZiplogDataInfo(messageContext);
		} catch (IOException ioe) {
			data.clear();
			LOG.error("Failed to read", ioe);
			return null;
		}
	}

	private IDataInfo getZiplogDataInfo(MessageContext messageContext)
			throws IOException {
		messageContext.set("protocol", "Ziplog");
		messageContext.set("sort", false);
		messageContext.setMicroseconds(data.getMicroseconds());
		messageContext.setSrcId(srcId);
		byte[] value = data.getBytes();
		data.clear();
		// Clearing the text position makes getCurrentPosition report the last trace line again.
		lastTextPosition = null;
		return new DataInfo(value);
	}

	private IDataInfo getTextDataInfo(MessageContext messageContext) {
		messageContext.set("protocol", "Text");
		messageContext.set("sort", false);
		messageContext.setSrcId(srcId);
		byte[] value = text.toString().getBytes();
		// A new builder is used so the bytes already returned are not affected by later text.
		text = new StringBuilder();
		return new DataInfo(value);
	}

	protected void clearSavedData() {
		data.clear();
		state = State.READ;
		stateChangedFromReadToSkip = false;
	}

	public void gotoPosition(long position) throws IOException {
		getIInputReader().gotoPosition(position);
	}

	public void close(boolean waitFinish) {
		if (getIInputReader() != null) {
			getIInputReader().close(waitFinish);
		}
	}

	/**
	 * Method to check if the specific file is supported.
	 * inputStream has to be passed and the file has to match the events to be
	 * read. If the file is not supported the method returns false and the data 
	 *	in the file will not be processed in any further way.<br>
	 * This particular class identifies an LTE crash dump file if it contains an
	 * expected crash dump line like "===== Module" within the first non-empty lines.<br>
	 * @param inputStream the stream of the input file to be analyzed
	 */
	public boolean isFileSupported(InputStream inputStream) {
		BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
		String line = null;
		int lineNumber = 0;
		try {
			line = br.readLine();
		} catch (IOException e) {
			LOG.warn("The line could not be read, the file was considered unsupported");
			return false;
		}
		while (line != null) {
			if (!line.trim().isEmpty()) {
				if(line.contains("cda_client"))
				{
					return true;
				}
				boolean found = line.contains("===== Module:")
						|| line.contains("zip log");
				// A file is accepted only if a crash dump marker appears within the first eleven
				// non-empty lines; blank lines do not count.
				if ((found) || (lineNumber == 10)) {
					return found;
				}
				lineNumber++;
			}
			try {
				line = br.readLine();
			} catch (IOException e) {
				LOG.warn("The line could not be read, the file was considered unsupported");
				return false;
			}

		}
		return false;
	}

	public String getName() {
		return "CrashDumpReader";
	}

	public long getSize() {
		return getIInputReader().getSize();
	}

	public void setSize(long size) {
		getIInputReader().setSize(size);
	}

	public void setFilename(String filename) {
		// nothing to do here for now
	}

	public long getCurrentPosition() {
		// Reports where pending text started when there is some, otherwise the start of the last
		// trace line, so a restart at this position reads that data again.
		if (lastTextPosition == null) {
			return lastEventPosition;
		}
		return lastTextPosition;
	}
	

	/*
	 * false if no more data can be extracted
	 * true if data could be found, different protocols (Ziplogs/text can be
	 * read)
	 */
	private boolean extractData() throws IOException {
		long positionBeforeReadLine = getIInputReader().getPosition();
		String line = getIInputReader().readLine();
		if (line == null) {
			return false;
		}
		Matcher stringListVersionMatcher = CrashDumpData.PATTERN_STRING_LIST_VERSION.matcher(line);
		if (stringListVersionMatcher.find()) {
			data.setStringListVersion(Long.parseLong(stringListVersionMatcher.group(1), 16));
		}
			
		this.updateState(line);
		if (state == State.READ) {
			Matcher m = CrashDumpData.PATTERN_TRACE.matcher(line);
			if (m.find()) {
				lastEventPosition = positionBeforeReadLine;
				data.processData(line);
			}
			/*
			 * If the line does not contain any data it is not necessary to
			 * handle it: Either it is already processed by the CrashDumpData
			 * object, or we would in this case (empty line) send it because it
			 * is a separator for the next Ziplog, but an empty line in the
			 * Ziplog data does not help anybody.
			 */
			else if (line.length() > 0) {
				// The first line of a text block records its start, and later lines are joined
				// with the platform line separator.
				if (text.length() > 0) {
					text.append(System.getProperty("line.separator"));
				} else {
					lastTextPosition = positionBeforeReadLine;
				}
				text.append(line);
			}
		}
		return true;
	}

	/**
	 * Updates the state based on the text in the given String. <br>
	 * When the state changes from READ to SKIP after something has been read,
	 * #stateChangedFromReadToSkip is set so that the read data is returned.
	 * A line containing "Command: ziplog_verbose" switches back from SKIP to READ.
	 * @param line the String in which the method looks for indications of what state to execute in
	 */
	private void updateState(String line) {
		switch (state) {
		case SKIP:
			if (line.contains("Command: ziplog_verbose")) {
				state = State.READ;
			}
			break;
		case READ:
			if (line.startsWith("===== Module:")
					|| (line.startsWith("---- Command:") && !line
							.contains("Command: ziplog_verbose"))) {
				state = State.SKIP;

				// Test for positive position, else nothing has been read what
				// we now want to skip!
				if ((lastEventPosition > 0)
						|| ((lastTextPosition != null) && (lastTextPosition > 0))) {
					stateChangedFromReadToSkip = true;
				}
			}
			break;
		}
	}

}
