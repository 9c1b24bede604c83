/*
 * Binary variant of the gzip-aware base: each stream passed to setInputStream, decompressed if
 * needed, is wrapped in a StandardInputStream and exposed through getIInputStream, replacing any
 * earlier one.
 */
package com.ericsson.jango.reader.common;

import java.io.IOException;
import java.io.InputStream;

public abstract class AbstractGzipStream extends AbstractGzipBase {

    private IInputStream iInputStream;

    public void setIInputStream(final IInputStream iInputStream) throws IOException {
        this.iInputStream = iInputStream;
    }

    public IInputStream getIInputStream() {
        return iInputStream;
    }

    @Override
    protected void setInternalStream(final InputStream inputStream) throws IOException {
        setIInputStream(new StandardInputStream(inputStream));
    }

}
