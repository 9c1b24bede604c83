package com.ericsson.jango.core.read;

import java.io.IOException;

/**
 * Interface for a reader having random access to data.
 */
public interface IRandomAccessFileReader extends IFileReader {

	/**
	 * Set the stream used for random access to the data.
	 *
	 * @param filename The name of the file.
	 * @throws IOException If unable to set the stream.
	 */
	void setRandomAccessStream(String filename) throws IOException;
}
