/*
 * Text reader over a random-access file, used to jump to a stored position and read one trace
 * again.
 */
package com.ericsson.jango.reader.common.text;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.read.IRandomAccessFileReader;
import com.ericsson.jango.reader.common.RandomAccessInputReaderStream;

import java.io.IOException;

public class RandomAccessTextReader extends TextReader implements IRandomAccessFileReader {

	public void setRandomAccessStream(String filename) throws IOException {
		setIInputReader(new RandomAccessInputReaderStream(filename));
	}

	@Override
	public IDataInfo read(MessageContext context) {
		// Dropping the end flag and the buffered line first makes the read start from the current
		// position, for example after gotoPosition.
		clearSavedData();
		return super.read(context);
	}

}
