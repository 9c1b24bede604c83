package com.ericsson.jango.protocol.common.tri;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What a CTF trace tells about an event besides its fields: the trace environment, the packet
 * attributes, the CPU and the log level. Stored in the message context under "ctfContext".
 */
public class CtfContext {

    private Map<String, String> environment;
    /**
     * A LinkedHashMap keeps attributes in the order they were added; a key added again keeps its
     * place but takes the new value.
     */
    private final Map<String, Object> packetAttributes = new LinkedHashMap<>();
    private String cpuId;
    private String logLevel;

    public void setEnvironment(final Map<String, String> environment) {
        // The map is stored as given, not copied.
        this.environment = environment;
    }

    public void addPacketAttributes(final Map<String, Object> attributes) {
        packetAttributes.putAll(attributes);
    }

    public void setCpuId(final String cpuId) {
        this.cpuId = cpuId;
    }

    public void setLogLevel(final String logLevel) {
        this.logLevel = logLevel;
    }
}
