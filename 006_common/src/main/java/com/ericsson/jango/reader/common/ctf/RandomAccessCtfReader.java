/*
 * CtfReader that can also fetch one event by trace path and nanosecond timestamp. The traces are
 * fixed by the constructor, so the stream, size and position setters of IRandomAccessFileReader
 * throw IllegalStateException, setFilename does nothing and isFileSupported always answers false.
 */
package com.ericsson.jango.reader.common.ctf;

import com.ericsson.jango.core.message.Message;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.read.IRandomAccessFileReader;
import com.ericsson.jango.core.stack.SelectorNode;

import java.io.IOException;
import java.io.InputStream;

import org.eclipse.tracecompass.ctf.core.CTFException;
import org.eclipse.tracecompass.ctf.core.trace.CTFTraceReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RandomAccessCtfReader extends CtfReader implements IRandomAccessFileReader {

    private static final Logger LOG = LoggerFactory.getLogger(RandomAccessCtfReader.class);
    private static final String UNSUPPORTED = "Unsupported";

    public RandomAccessCtfReader(final String filename, final SelectorNode ctfSelectorNode) throws IOException {
        super(filename, ctfSelectorNode);
    }

    @Override
    public void setInputStream(final InputStream inputStream) throws IOException {
        throw new IllegalStateException(UNSUPPORTED);
    }

    @Override
    public void setFilename(final String filename) {

    }

    @Override
    public boolean isFileSupported(final InputStream input) {
        return false;
    }

    @Override
    public void gotoPosition(final long position) throws IOException {
        throw new IllegalStateException(UNSUPPORTED);
    }

    @Override
    public void setSize(final long size) {
        throw new IllegalStateException(UNSUPPORTED);
    }

    @Override
    public void setRandomAccessStream(final String filename) throws IOException {
        throw new IllegalStateException(UNSUPPORTED);
    }

    /**
     * filePath is matched against trace paths as stored under ctfTraceReader in message contexts,
     * and timestamp is in nanoseconds, converted back to clock cycles for the seek. The seek moves
     * the same CTFTraceReader that process reads from, so later calls to process continue from the
     * sought event. When no event is found a new Message with nothing set on it is returned; a
     * CTFException becomes an IOException.
     */
    public Message getEvent(final String filePath, final long timestamp, final MessageContext context) throws IOException {
        final CTFTraceReader ctfTraceReader = getCtfTraceReader(filePath);

        try {
            final long cyclesTimestamp = ctfTraceReader.getTrace().timestampNanoToCycles(timestamp);
            final boolean isEventFound = ctfTraceReader.seek(cyclesTimestamp);

            if (!isEventFound) {
                LOG.warn("Event not found for timestamp {}", timestamp);
                return new Message();
            }

            return getCurrentEvent(ctfTraceReader, context);

        } catch (final CTFException ce) {
            throw new IOException("Could not read event", ce);
        }
    }
}
