package com.ericsson.jango.core.crashdump;

import com.ericsson.jango.core.read.IReader;

/**
 * <p>
 * Contains the information to access a certain position in a trace file for the CrashDumpObserver to create a list of
 * messages to include in a crash dump.
 * </p>
 */
public class CrashDumpTrace {

    /**
     * Position handed to the reader's writeTrace when the dump is generated.
     */
    private long position;
    /**
     * The reader that writes this trace's file later; it is held, not copied.
     */
    private IReader reader;

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public IReader getReader() {
        return reader;
    }

    public void setReader(IReader reader) {
        this.reader = reader;
    }
}
