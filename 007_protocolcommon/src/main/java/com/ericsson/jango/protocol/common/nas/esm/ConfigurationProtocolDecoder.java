/*
 * Registers a single mapping, value 0 to "PPP"; no other configuration protocol values are
 * registered.
 */
package com.ericsson.jango.protocol.common.nas.esm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class ConfigurationProtocolDecoder extends ValueMapDecoder {

    public ConfigurationProtocolDecoder() {
        register(0, "PPP");
    }
 }
