package com.ericsson.jango.core.read;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.MessageContext;

import java.io.File;
import java.io.IOException;

/**
 * Interface definition of a reader implementation.
 * This is the most basic interface not making any assumption about
 * how data is structured, size etc. This is instead done through
 * extended interfaces.
 */
public interface IReader {

	/**
	 * Provide the reader name.
	 *
	 * @return The readers name.
	 */
	String getName();

	/**
	 * Read data.
	 *
	 * @param context The message context in which to read data.
	 * @return The data info read, null if no more data available.
	 */
	IDataInfo read(MessageContext context);

	/**
	 * If reader aware of data size?
	 *
	 * @return True if data size can be provided.
	 */
	boolean isSizeAware();

	/**
	 * Provide the current reader position.
	 *
	 * @return The current position.
	 */
	long getCurrentPosition();

	/**
	 * Update the information about the current position for
	 * integration with rest of toolkit (e.g. progress bars).
	 *
	 * @param context The message context.
	 */
    void updatePosition(MessageContext context);

    /**
     * Provide the reader size in number of bytes.
     *
     * @return The data size.
     */
	long getSize();

	/**
	 * Close the reader and any resources used to read data.
	 *
	 * @param force Set to true if the reader should force closing.
	 */
	void close(boolean force);

	/**
	 * Returns the reader Id.
	 *
	 * @return the reader id.
	 */
	long getReaderId();

	/**
     * Request a trace to be written to file by this reader.
     *
     * @param startPosition The start position of the trace.
     * @param directory The directory in which to write trace.
     * @param filename The filename to write trace to.
     * @return The file containing the trace data to be written.
	 * @throws IOException if unable to write trace to file.
     */
    File writeTrace(long startPosition, String directory,  String filename) throws IOException;
}
