/*
 * Gives AbstractEventFileReader the WCDMA specifics: the reader and event names, and a test of a
 * record's first element against a fixed set of header values.
 */
package com.ericsson.jango.reader.wcdma.event;

import com.ericsson.jango.reader.lte.AbstractEventFileReader;

public class WcdmaEventFileReader extends AbstractEventFileReader {

    /**
     * matchesEventHeader compares these values exactly, except MESSAGE, which is checked only
     * against the lowest byte.
     */
    public static final int FILEHEADER = 0x1A400;
    public static final int RECORDING = 0x66401;
    public static final int PROTOCOL = 0x5402;
    public static final int CONNECTION = 0xe03;
    public static final int MESSAGE = 0x04;
    public static final int MEASUREMENTD = 0x2b05;
    public static final int FOOTER = 0xA07;
    public static final int LINKFILE = 0x10308;

    @Override
    public void setFilename(String filename) {
        //Do nothing
    }

    @Override
    public String getName() {
        return "WcdmaEventFileReader";
    }

    @Override
    protected String getEventName() {
        return "WCDMAEvent";
    }

    @Override
    protected boolean matchesEventHeader(int firstElement) {
        // MESSAGE records vary in length, so for them only the record type is compared: the
        // element must be a 3-byte one (length, type).
        if (firstElement  == FILEHEADER ||
            firstElement  == RECORDING ||
            firstElement  == PROTOCOL ||
            firstElement  == CONNECTION ||
            ((firstElement >>> 24) == 0 && (firstElement & 0xFF) == MESSAGE) ||
            firstElement  == MEASUREMENTD ||
            firstElement  == MEASUREMENTD  ||
            firstElement  == FOOTER ||
            firstElement  == LINKFILE) {
            return true;
        }
        return false;
    }
}
