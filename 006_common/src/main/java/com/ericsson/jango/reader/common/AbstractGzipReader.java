/*
 * Line-oriented variant of the gzip-aware base: each stream passed to setInputStream, decompressed
 * if needed, becomes a StandardInputReader that callers fetch with getIInputReader.
 */
package com.ericsson.jango.reader.common;

import java.io.InputStream;

public abstract class AbstractGzipReader extends AbstractGzipBase {

    private IInputReader iInputReader;

    public IInputReader getIInputReader() {
        return iInputReader;
    }

    public void setIInputReader(final IInputReader iInputReader) {
        this.iInputReader = iInputReader;
    }

    @Override
    protected void setInternalStream(final InputStream inputStream) {
        setIInputReader(new StandardInputReader(inputStream));
    }

}
