package com.ericsson.jango.core.read;

import java.io.IOException;
import java.io.InputStream;

/**
 * Interface definition for file reader.
 */
public interface IFileReader extends IReader {

	/**
	 * Keys under which readers store values in the message context; POSITION holds a Long set by
	 * updatePosition.
	 */
	String NANOSECONDS = "nanoseconds";
	String POSITION = "position";
	String POSITION_LIST = "positionList";
	String CTF_TRACE_READER = "ctfTraceReader";

	/**
	 * Set and open the input stream used to read data.
	 *
	 * @param istream The input stream.
	 * @throws IOException If unable to open the stream.
	 */
	void setInputStream(InputStream istream) throws IOException;

	/**
	 * Provide information about whether the reader support
	 * the file format or not.
	 *
	 * @param istream The input stream.
	 * @return True If format is supported or not.
	 */
	boolean isFileSupported(InputStream istream);

	/**
	 * Go to a position in data.
	 *
	 * @param position The position to go to.
	 * @throws IOException IF unable to set position.
	 */
	void gotoPosition(long position) throws IOException;

	/**
	 * Set the size of the data to read (if bounded).
	 *
	 * @param size The size of the data.
	 */
    void setSize(long size);

    /**
     * Set before isFileSupported by ReaderManager, so format checks may use the file name.
     */
    void setFilename(final String _filename);

}
