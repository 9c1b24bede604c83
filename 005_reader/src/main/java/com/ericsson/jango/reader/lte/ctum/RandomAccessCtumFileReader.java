/*
 * Adds random access to the CTUM reader. A file is first checked through a plain input stream, and
 * the reader switches to a random-access stream only when that check passes.
 */
package com.ericsson.jango.reader.lte.ctum;

import com.ericsson.jango.core.read.IRandomAccessFileReader;
import com.ericsson.jango.reader.common.RandomAccessInputReaderStream;

import java.io.FileInputStream;
import java.io.IOException;

public class RandomAccessCtumFileReader extends CtumFileReader implements IRandomAccessFileReader {
	/* (non-Javadoc)
	 * @see com.ericsson.jango.core.read.IRandomAccessFileReader#setRandomAccessStream(java.lang.String)
	 */
	@Override
	public void setRandomAccessStream (String filename) throws IOException {
		// If isFileSupported returns false, no input stream is set and the method returns without
		// error.
		if (isFileSupported(new FileInputStream(filename))) {
			setIInputStream(new RandomAccessInputReaderStream(filename));
		}
	}
}
