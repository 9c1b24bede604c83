/*
 * Maps code values to labels: 0 is vendor specific, 1 to 7 name the Configure, Terminate and
 * Code-Reject codes, and registerInterval marks 8 to 255 as unknown.
 */
package com.ericsson.jango.protocol.common.nas.esm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class IPCPCodeDecoder extends ValueMapDecoder {

    public IPCPCodeDecoder() {

        this.register(0, "Vendor specific code");
        this.register(1, "Configure-Request");
        this.register(2, "Configure-Ack");
        this.register(3, "Configure-Nak");
        this.register(4, "Configure-Reject");
        this.register(5, "Terminate-Request");
        this.register(6, "Terminate-Ack");
        this.register(7, "Code-Reject");
        this.registerInterval(8, 255, "Code unknown to Decoder");
    }
}
