/*
 * Reads text input and groups lines into trace events, each returned as a DataInfo while its
 * context gets the source, port, time and protocol name. The first line of an event picks the
 * first handler in a fixed list whose isTraceStart matches, or else the plain-text handler. Later
 * lines go to that handler until it is complete, a line starts another trace, the handler refuses
 * a line, input ends or a timed read gets nothing. A line that ends an event is kept in
 * bufferedLine and starts the next read. In timeout mode a background thread fills a bounded queue
 * that reads wait on.
 */
package com.ericsson.jango.reader.common.text;

import com.ericsson.jango.core.data.BitArray;
import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.read.IFileReader;
import com.ericsson.jango.core.read.SourceIdGenerator;
import com.ericsson.jango.core.util.Convert;
import com.ericsson.jango.reader.common.AbstractGzipReader;
import com.ericsson.jango.reader.common.IInputReader;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TextReader extends AbstractGzipReader implements IFileReader {

	private static final Logger LOG = LoggerFactory.getLogger(TextReader.class);

	private long srcId;
	private String filename;
	private boolean hasReachedEndOfStream;

	/**
	 * Order matters: a line goes to the first handler whose start test matches, and the same
	 * instances are reused for every event, so each handler resets its state in addFirstLine.
	 */
	private List<ITextHandler> dataList = Arrays.asList(new HiCapTextHandler(), new CppTextHandler(), new TriTextHandler(), new L3SimTextHandler(), new GteTraceHandler());
	private ITextHandler textHandler = new TextHandler();

	private ITextHandler currentTextHandler;

	private String bufferedLine;
	private long eventPosition;

	/**
	 * Position of the most recently read continuation line; when that line is buffered, it becomes
	 * the start position of the next event.
	 */
	private long bufferedLinePosition;

	private volatile boolean closed;

	private boolean fromBuffer;

	// File reader properties
	private boolean readTimeout = false;
	private long timeoutMilliseconds;
	private ArrayBlockingQueue<LineEntry> readQueue;

	@Override
	public void setIInputReader(IInputReader iInputReader) {
		super.setIInputReader(iInputReader);
		// Each new input gets a fresh source id and, in timeout mode, its own reader thread, so
		// setReadTimeout must be called before setIInputReader.
		initialize();
	}

	public void setReadTimeout(boolean readTimeout, long milliseconds) {
		this.readTimeout = readTimeout;
		this.timeoutMilliseconds = milliseconds;
	}

	private void initialize() {
		this.srcId = SourceIdGenerator.createSourceId();
		hasReachedEndOfStream = false;
		closed = false;

		if (readTimeout) {
			initializeReadTimeoutMode();
		}
	}

	private void initializeReadTimeoutMode() {

		// Capacity 10 with fair ordering: the thread blocks in put once ten lines are waiting.
		readQueue = new ArrayBlockingQueue<>(10, true);
		// The thread keeps its own queue and input, so after a close it never reads the input or
		// fills the queue of a later initialize.
		final ArrayBlockingQueue<LineEntry> queue = readQueue;
		final IInputReader reader = getIInputReader();

		// Background thread feeding lines into the read queue
		Thread readThread = new Thread(new Runnable() {
			@Override
			public void run() {

				boolean endOfStream = false;

				// The thread stops after queueing the null end-of-stream entry, or once close sets
				// the volatile flag.
				while (!endOfStream && !closed) {

					String line = null;
					long position = 0;

					try {

						position = reader.getPosition();
						line = reader.readLine();

					} catch (IOException ioe) {

						LOG.error("Could not read from stream", ioe);
					}
					// A read error is treated like end of stream: a null line is queued and the
					// thread ends.
					if (line == null) {
						endOfStream = true;
					}
					try {
						LineEntry lineEntry = new LineEntry(line, position);
						queue.put(lineEntry);
					} catch (InterruptedException e) {
						LOG.error("Interrupted", e);
					}
				}
			}
		});

		readThread.start();
	}

	@Override
	public IDataInfo read(final MessageContext context) {
		context.setSrcId(srcId);

		if (hasReachedEndOfStream) {
			return null;
		}

		try {
			String line = bufferedLine;
			long position;

			if (line == null) {

				LineEntry lineEntry = readLine(false);

				position = lineEntry.getPosition();
				line = lineEntry.getLine();

				fromBuffer = false;

			} else {

				position = bufferedLinePosition;
				bufferedLine = null;

				fromBuffer = true;
			}

			if (hasReachedEndOfStream) {

				return null;
			}

			// Example: a line matching a handler's start pattern goes to that handler, while a
			// line matching none goes to the plain-text handler, which is complete at once.
			currentTextHandler = getTextHandler(line);
			currentTextHandler.addFirstLine(line);

			while (!currentTextHandler.isComplete()) {
				LineEntry lineEntry = readLine(true);

				// Update buffered position
				if (lineEntry != null) {

					bufferedLinePosition = lineEntry.getPosition();
					line = lineEntry.getLine();
				}

				// A null entry only comes from a timed-out poll; the event is closed with what it
				// has and flagged for flush in the context.
				if (lineEntry == null) {

					// Yielded due to timeout
					context.set("flush", true);
					currentTextHandler.setComplete(true);

				} else if (hasReachedEndOfStream) {

					// Complete already
					currentTextHandler.setComplete(true);

				} else if (isTraceStart(line)) {

					// Close current
					bufferedLine = line;
					currentTextHandler.setComplete(true);

				} else {

					// Add line
					if (!currentTextHandler.addLine(line)) {

						// A refused line is not lost: it is buffered and becomes the first line of
						// the next read.
						bufferedLine = line;
						currentTextHandler.setComplete(true);
					}
				}
			}

			// Set only after the event is assembled, so getCurrentPosition reports where the
			// returned event's first line starts.
			eventPosition = position;

			byte[] value = currentTextHandler.getBytes();

			IDataInfo dataInfo = new DataInfo(new BitArray(value));

			final InetAddress srcAddress = currentTextHandler.getSrcAddress();

			if (srcAddress != null) {

				context.setSrcAddress(srcAddress);
				// When a source address is known, it replaces the generated source id with a
				// number built from its address bytes.
				context.setSrcId(Convert.toULong(srcAddress.getAddress()));
			}

			context.setDstPort(currentTextHandler.getSrcPort());
			context.setMilliseconds(currentTextHandler.getTime());
			context.set("protocol", currentTextHandler.getTraceType().getName());

			return dataInfo;

		} catch (IOException e) {

			LOG.error("Failed to read", e);
		}

		return null;
	}

	@Override
	public void close(boolean initialize) {

		closed = true;

		if (readQueue != null) {
			// Frees room so a reader thread blocked on a full queue can see the closed flag.
			readQueue.clear();
		}

		IInputReader reader = getIInputReader();
		if (reader != null) {
			reader.close(initialize);
		}

	}

	@Override
	public boolean isFileSupported(InputStream input) {
		return true;
	}

	@Override
	public String getName() {
		return "CppTextReader";
	}

	@Override
	public void gotoPosition(long position) throws IOException {
		getIInputReader().gotoPosition(position);
	}

	@Override
	public long getSize() {
		if (getIInputReader() != null) {
			return getIInputReader().getSize();
		}
		return 0;
	}

	@Override
	public void setSize(long size) {
		if (getIInputReader() != null) {
			getIInputReader().setSize(size);
		}
	}

	@Override
	public long getCurrentPosition() {
		return eventPosition;
	}

	@Override
	public File writeTrace(long position, String directory, String filename) throws IOException {

		if (this.filename == null || filename == null) {
			throw new IOException("Cannot read trace since input is a stream");
		}
		// A separate reader reopens the file, so this reader's position and buffered line are
		// untouched.
		RandomAccessTextReader randomAccessFileReader = new RandomAccessTextReader();
		randomAccessFileReader.setRandomAccessStream(this.filename);
		randomAccessFileReader.gotoPosition(position);
		randomAccessFileReader.read(new MessageContext());

		String rawTrace = randomAccessFileReader.getRawTrace();

		randomAccessFileReader.close(true);
		File file = new File(directory, filename + ".txt");

		// The file is opened in append mode, so repeated calls with the same name add traces one
		// after another.
		try (BufferedWriter writer = new BufferedWriter(new FileWriter(file, true))) {
			writer.write(rawTrace);
		}

		return file;
	}

	protected String getRawTrace() throws IOException {

		String lines = currentTextHandler.getLines();

		if (lines == null) {
			throw new IOException("Raw trace not available");
		}

		return lines;
	}

	protected void clearSavedData() {
		hasReachedEndOfStream = false;
		bufferedLine = null;
	}

	private boolean isTraceStart(String line) {
		for (ITextHandler data : dataList) {
			if (data.isTraceStart(line)) {
				return true;
			}
		}
		return false;
	}

	private ITextHandler getTextHandler(String line) {

		for (ITextHandler data : dataList) {
			if (data.isTraceStart(line)) {
				return data;
			}
		}

		return textHandler;
	}

	private LineEntry readLine(boolean timeout) throws IOException {

		if (readTimeout) {
			return readLineTimeout(timeout);
		} else {
			return readLineNormal();
		}
	}

	private LineEntry readLineNormal() throws IOException {

		long position = getIInputReader().getPosition();
		String line = getIInputReader().readLine();

		LineEntry lineEntry = new LineEntry(line, position);

		if (line == null) {
			hasReachedEndOfStream = true;
		}

		return lineEntry;
	}

	/**
	 * With timeout false the caller waits until a line arrives; with true it waits at most
	 * timeoutMilliseconds and gets null if none came, and an interrupt also yields null.
	 */
	private LineEntry readLineTimeout(boolean timeout) throws IOException {

		LineEntry lineEntry = null;

		try {
			if (timeout) {
				lineEntry = readQueue.poll(timeoutMilliseconds, TimeUnit.MILLISECONDS);
			} else {
				lineEntry = readQueue.take();
			}
		} catch (InterruptedException e) {
			// ignore
		}

		if (lineEntry != null && lineEntry.getLine() == null) {
			hasReachedEndOfStream = true;
		}

		return lineEntry;
	}

	public void setFilename(final String filename) {
		this.filename = filename;
	}
}
