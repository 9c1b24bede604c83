package com.ericsson.jango.protocol.common.ctf;

import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.data.IDataInfo;

/**
 * The data the CTF reader hands to the CTF layer: one placeholder byte standing for the event,
 * which itself travels in the message context under "eventDefinition". The CTF dissector consumes
 * the byte and sets the event's binary part, which the CTF payload hands on.
 */
public class CtfDataInfo extends DataInfo {

    /**
     * Null until the CTF dissector finds a byte[] field. Until then the CTF payload gives null.
     */
    private IDataInfo payload;

    public CtfDataInfo() {
        // One zero byte, so the layer has something to consume; its value is never read.
        super(new byte[1]);
    }

    public IDataInfo getPayload() {
        return payload;
    }

    public void setPayload(final IDataInfo payload) {
        this.payload = payload;
    }
}
