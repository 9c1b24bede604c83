package com.ericsson.jango.protocol.common.translation.gpbsignaltracetranslation;

/**
 * A GPB-encoded signal: the protobuf protocol id, revision and version of its message.
 */
public class GpbSignal {

    private final int protoId;
    private final int revision;
    private final int version;

    /**
     * The numbers come from the file through Integer.decode, so they may be written in decimal or
     * 0x-hexadecimal.
     */
    public GpbSignal(int protoId, int revision, int version) {
        this.protoId = protoId;
        this.revision = revision;
        this.version = version;
    }

    public int getProtoId() {
        return protoId;
    }

    public int getRevision() {
        return revision;
    }

    public int getVersion() {
        return version;
    }
}
