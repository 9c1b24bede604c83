/*
 * Reads crash dump traces from a named file through a random-access input reader, and makes every
 * read start without Ziplog data or state kept from the previous read.
 */
package com.ericsson.jango.reader.lte.crashdump;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.read.IRandomAccessFileReader;
import com.ericsson.jango.reader.common.RandomAccessInputReaderStream;

import java.io.IOException;

public class RandomAccessCrashDumpReader extends CrashDumpReader implements
		IRandomAccessFileReader {

	public void setRandomAccessStream(String filename) throws IOException {
		setInputReader(new RandomAccessInputReaderStream(filename));
	}

	@Override
	public IDataInfo read(MessageContext messageContext) {
		// Clearing first drops any partly built or leftover Ziplog record and returns to READ, so
		// reading after a position jump cannot mix in older lines.
		clearSavedData();
		return super.read(messageContext);
	}
}
