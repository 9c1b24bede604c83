/*
 * Finds Common Trace Format traces under a directory tree, opens a trace-compass CTFTraceReader
 * for each one, and turns their events into messages one at a time. The constructor does the
 * discovery, recording readers in discovery order and by trace path, and sums the sizes of the
 * trace stream files. process then drains the readers in that order, using getCurrentEvent to fill
 * the MessageContext and build layers through the CTF protocol's layer factory. read returns null
 * and the position is always 0, so events are pulled through process.
 */
package com.ericsson.jango.reader.common.ctf;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.IMessage;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.Message;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.read.AbstractReader;
import com.ericsson.jango.core.read.SourceIdGenerator;
import com.ericsson.jango.core.stack.LayerFactory;
import com.ericsson.jango.core.stack.SelectorNode;
import com.ericsson.jango.protocol.common.ctf.CtfDataInfo;
import com.ericsson.jango.protocol.common.ctf.CtfProtocol;
import com.ericsson.jango.protocol.common.tri.CtfContext;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.tracecompass.ctf.core.CTFException;
import org.eclipse.tracecompass.ctf.core.event.IEventDefinition;
import org.eclipse.tracecompass.ctf.core.trace.CTFTrace;
import org.eclipse.tracecompass.ctf.core.trace.CTFTraceReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CtfReader extends AbstractReader {

    private static final String METADATA_FILE = "metadata";
    /**
     * A text metadata file is recognised when its trimmed first line starts with this marker.
     */
    private static final String TEXT_BASED_METADATA_INDENTIFIER = "/* CTF";
    private static final int PACKET_BASED_METADATA_MAGIC_NUMBER = 0x75d11d57;
    /**
     * Both magic numbers are read as the first four bytes of a file and compared in big- and
     * little-endian order.
     */
    private static final int PACKET_BASED_METADATA_MAGIC_NUMBER_LENGTH = 4;
    private static final int TRACE_FILE_MAGIC_NUMBER = 0xC1FC1FC1;
    private static final int TRACE_FILE_MAGIC_NUMBER_LENGTH = 4;

    private static final Logger LOG = LoggerFactory.getLogger(CtfReader.class);

    private final LayerFactory ctfLayerFactory;
    private final SelectorNode ctfNode;
    /**
     * Readers in discovery order; process walks this list from currentReaderIndex and never goes
     * back.
     */
    private final List<CTFTraceReader> ctfTraceReaders = new ArrayList<>();
    /**
     * Same readers keyed by trace path, the value also stored under ctfTraceReader in each message
     * context, so RandomAccessCtfReader can find a trace by that path.
     */
    private final Map<String, CTFTraceReader> pathToCtfTraceReaders = new LinkedHashMap<>();
    private int currentReaderIndex = 0;
    /**
     * Sum of the lengths of the files accepted by CtfFileFilter in every opened trace directory;
     * getSize reports it.
     */
    private long totalFileSize = 0;
    /**
     * One source id per reader instance, stamped on every message it produces.
     */
    private long srcId;

    public CtfReader(final String filename, final SelectorNode ctfSelectorNode) {
        final CtfProtocol ctfProtocol = new CtfProtocol();
        ctfLayerFactory = ctfProtocol.getLayerFactory();
        this.ctfNode = ctfSelectorNode;

        this.srcId = SourceIdGenerator.createSourceId();

        // Discovery failures are only logged, so a reader can end up with no traces, in which case
        // process returns null at once.
        createCtfTraceReaders(filename);
    }

    public IMessage process(final MessageContext context) {
        // Returns null once every trace is exhausted. A trace that yields null, whether finished
        // or failing, is skipped for good: with two readers where the first has no events, the
        // index moves from 0 to 1 and the first event of the second is returned.
        if (currentReaderIndex >= ctfTraceReaders.size()) {
            return null;
        }

        CTFTraceReader ctfTraceReader = ctfTraceReaders.get(currentReaderIndex);
        IMessage message;

        while ((message = getMessage(ctfTraceReader, context)) == null) {
            currentReaderIndex++;
            if (currentReaderIndex >= ctfTraceReaders.size()) {
                return null;
            }

            ctfTraceReader = ctfTraceReaders.get(currentReaderIndex);
        }

        return message;
    }

    private IMessage getMessage(final CTFTraceReader ctfTraceReader, final MessageContext context) {
        // The current event is built before advance, so advancing first would skip it; a
        // CTFException gives null, which process treats as the end of this trace.
        try {
            if (!ctfTraceReader.hasMoreEvents()) {
                return null;
            }

            final Message message = getCurrentEvent(ctfTraceReader, context);
            ctfTraceReader.advance();

            return message;
        } catch (final CTFException ce) {
            LOG.error("Could not read next event", ce);
            return null;
        }
    }

    /**
     * Asks the same question as discovery without opening any trace: a directory holding a
     * metadata file is decided by that file alone, without looking into its subdirectories, while
     * a directory without one is searched depth first and the first CTF found returns true. A path
     * that is not a directory gives false.
     */
    public static boolean containsCtf(final String filename) {
        final File traceDirectory = new File(filename);

        if (traceDirectory.isDirectory()) {
            final File metadataFile = new File(traceDirectory, METADATA_FILE);

            if (metadataFile.exists() && metadataFile.isFile()) {
                return isPacketBasedMetadata(metadataFile) || isTextBasedMetadata(metadataFile);
            }

            // listFiles returns null when the directory cannot be listed, and such a directory
            // is treated as holding no CTF.
            final File[] subDirectories = traceDirectory.listFiles(new DirectoryFilter());
            if (subDirectories == null) {
                return false;
            }

            for (final File subDirectory : subDirectories) {
                if (containsCtf(subDirectory.getAbsolutePath())) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void close(final boolean initialize) {
        // Readers are closed only when initialize is true; otherwise the call does nothing.
        if (initialize) {
            for (final CTFTraceReader ctfTraceReader : ctfTraceReaders) {
                ctfTraceReader.close();
            }
        }
    }

    @Override
    public String getName() {
        return "CTF Reader";
    }

    @Override
    public IDataInfo read(final MessageContext context) {
        return null;
    }

    @Override
    public boolean isSizeAware() {
        return true;
    }

    @Override
    public long getCurrentPosition() {
        return 0;
    }

    @Override
    public void updatePosition(final MessageContext context) {
    }

    @Override
    public long getSize() {
        return totalFileSize;
    }

    protected CTFTraceReader getCtfTraceReader(final String filePath) {
        // Returns null for a path that no opened trace has.
        return pathToCtfTraceReaders.get(filePath);
    }

    /**
     * Builds a message from the event the reader currently points at without advancing it, so
     * process and RandomAccessCtfReader.getEvent can share it.
     */
    protected Message getCurrentEvent(final CTFTraceReader ctfTraceReader, final MessageContext messageContext) {
        final IEventDefinition eventDefinition = ctfTraceReader.getCurrentEventDef();
        // The event definition, its timestamp in nanoseconds and the trace path go into the
        // context before the layer factory is called with it.
        messageContext.set("eventDefinition", eventDefinition);

        // Event timestamps are in clock cycles; the trace's clock converts them to nanoseconds.
        final long nanoTimeStamp = ctfTraceReader.getTrace().timestampCyclesToNanos(eventDefinition.getTimestamp());
        messageContext.set("nanoseconds", nanoTimeStamp);
        messageContext.set("ctfTraceReader", ctfTraceReader.getTrace().getPath());
        messageContext.setNanoseconds(nanoTimeStamp);
        messageContext.setSrcId(srcId);

        final Message message = new Message();
        message.setContext(messageContext);

        final CtfDataInfo info = new CtfDataInfo();

        // Layers come from the CTF protocol's factory, driven by the selector node given at
        // construction and the context filled above.
        final List<Layer> layers = ctfLayerFactory.process(null, ctfNode, messageContext, info);
        message.addLayers(layers);

        // This CtfContext, with environment, packet attributes, CPU and log level, is stored in
        // the context only after the layers are built.
        final CtfContext ctfContext = new CtfContext();
        ctfContext.setEnvironment(ctfTraceReader.getTrace().getEnvironment());
        ctfContext.addPacketAttributes(eventDefinition.getPacketAttributes());
        ctfContext.setCpuId(String.valueOf(eventDefinition.getCPU()));
        ctfContext.setLogLevel(String.valueOf(eventDefinition.getDeclaration().getLogLevel()));

        messageContext.set("ctfContext", ctfContext);

        return message;
    }

    /**
     * Same walk as containsCtf, but it opens a CTFTrace for each trace directory found; a
     * directory whose metadata file is neither packet nor text based is skipped, and its
     * subdirectories are not searched.
     */
    private void createCtfTraceReaders(final String filename) {
        final File traceDirectory = new File(filename);

        if (traceDirectory.isDirectory()) {
            final File metadataFile = new File(traceDirectory, METADATA_FILE);

            if (metadataFile.exists() && metadataFile.isFile()) {
                // The packet check runs first; the text check reads the file only when that fails.
                if (isPacketBasedMetadata(metadataFile) || isTextBasedMetadata(metadataFile)) {
                    try {
                        final CTFTrace ctfTrace = new CTFTrace(filename);
                        final CTFTraceReader ctfTraceReader = new CTFTraceReader(ctfTrace);
                        ctfTraceReaders.add(ctfTraceReader);
                        // The reader is registered before the sizes are summed, so an exception
                        // while summing leaves the trace readable but its size not fully counted.
                        pathToCtfTraceReaders.put(ctfTraceReader.getTrace().getPath(), ctfTraceReader);

                        final File[] ctfFiles = traceDirectory.listFiles(new CtfFileFilter());

                        for (final File ctfFile : ctfFiles) {
                            totalFileSize += ctfFile.length();
                        }
                    } catch (final CTFException cre) {
                        LOG.error("Could not read CTF trace " + filename, cre);
                    } catch (final RuntimeException re) {
                        re.printStackTrace();
                        LOG.error("Could not read CTF trace " + filename, re);
                    }
                }
            } else {
                final File[] subDirectories = traceDirectory.listFiles(new DirectoryFilter());
                if (subDirectories == null) {
                    return;
                }

                for (final File subDirectory : subDirectories) {
                    createCtfTraceReaders(subDirectory.getAbsolutePath());
                }
            }
        }
    }

    /**
     * Reads up to the first four bytes; ByteBuffer starts big-endian, so a miss is retried
     * little-endian, letting metadata written in either byte order match. A read error counts as
     * not packet based.
     */
    private static boolean isPacketBasedMetadata(final File metadataFile) {
        FileInputStream metadataInputStream = null;
        FileChannel metadataFileChannel = null;
        boolean packedBased = false;

        try {
            metadataInputStream = new FileInputStream(metadataFile);
            metadataFileChannel = metadataInputStream.getChannel();

            final ByteBuffer magicByteBuffer = ByteBuffer.allocate(PACKET_BASED_METADATA_MAGIC_NUMBER_LENGTH);
            metadataFileChannel.read(magicByteBuffer);

            int magicNumber = magicByteBuffer.getInt(0);

            if (magicNumber == PACKET_BASED_METADATA_MAGIC_NUMBER) {
                packedBased = true;
            } else {
                magicByteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                magicNumber = magicByteBuffer.getInt(0);

                if (magicNumber == PACKET_BASED_METADATA_MAGIC_NUMBER) {
                    packedBased = true;
                }
            }
        } catch (final IOException ioe) {
            LOG.warn("Could not read metadata file", ioe);
        }

        if (metadataInputStream != null) {
            try {
                metadataInputStream.close();
            } catch (final IOException e) {
                LOG.warn("Failed to close metadataInputStream");
            }
        }

        if (metadataFileChannel != null) {
            try {
                metadataFileChannel.close();
            } catch (final IOException e) {
                LOG.warn("Failed to close metadataFileChannel");
            }
        }

        return packedBased;
    }

    /**
     * An empty file gives a null first line and so false; whitespace before the marker is allowed
     * by trim.
     */
    private static boolean isTextBasedMetadata(final File metadataFile) {
        BufferedReader metadataReader = null;
        boolean textBased = false;

        try {
            metadataReader = new BufferedReader(new FileReader(metadataFile));
            final String firstLine = metadataReader.readLine();

            if (firstLine != null && firstLine.trim().startsWith(TEXT_BASED_METADATA_INDENTIFIER)) {
                textBased = true;
            }
        } catch (final IOException ioe) {
            LOG.warn("Could not read metadata file", ioe);
        }

        if (metadataReader != null) {
            try {
                metadataReader.close();
            } catch (final IOException e) {
                LOG.warn("Failed to close metadataReader");
            }
        }

        return textBased;
    }

    /**
     * Accepts trace stream files: non-hidden regular files other than metadata whose first four
     * bytes match the trace magic number in either byte order. A file that cannot be read is
     * rejected.
     */
    private class CtfFileFilter implements FileFilter {

        @Override
        public boolean accept(final File pathname) {
            if (pathname.isDirectory()) {
                return false;
            }

            if (pathname.isHidden()) {
                return false;
            }

            if (METADATA_FILE.equals(pathname.getName())) {
                return false;
            }

            FileInputStream fileInputStream = null;
            FileChannel fileChannel = null;
            boolean ctfFile = false;

            try {
                fileInputStream = new FileInputStream(pathname);

                fileChannel = fileInputStream.getChannel();

                final ByteBuffer byteBuffer = ByteBuffer.allocate(TRACE_FILE_MAGIC_NUMBER_LENGTH);
                fileChannel.read(byteBuffer);

                int magicNumber = byteBuffer.getInt(0);

                if (magicNumber == TRACE_FILE_MAGIC_NUMBER) {
                    ctfFile = true;
                } else {
                    byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    magicNumber = byteBuffer.getInt(0);

                    if (magicNumber == TRACE_FILE_MAGIC_NUMBER) {
                        ctfFile = true;
                    }
                }
            } catch (final IOException ioe) {
                LOG.warn("Filehandling failed");
            }

            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (final IOException e) {
                    LOG.warn("Failed to close fileInputStream");
                }
            }

            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (final IOException e) {
                    LOG.warn("Failed to close fileChannel");
                }
            }

            return ctfFile;
        }

    }

    /**
     * Used by both directory walks to list only subdirectories.
     */
    private static class DirectoryFilter implements FileFilter {

        @Override
        public boolean accept(final File pathname) {
            return pathname.isDirectory();
        }

    }

}
