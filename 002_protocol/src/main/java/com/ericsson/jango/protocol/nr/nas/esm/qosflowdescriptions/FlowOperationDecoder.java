/*
 * Registers a label for every 3-bit operation code from 0 to 7; codes 4 to 7 resolve to RESERVED
 * and read "reserved".
 */
package com.ericsson.jango.protocol.nr.nas.esm.qosflowdescriptions;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class FlowOperationDecoder extends ValueMapDecoder {

    FlowOperationDecoder() {
        for (int operationCode = 0; operationCode <= (1 << 3) - 1; operationCode++) {
            register(operationCode, FlowOperation.getByCode(operationCode).toString());
        }
    }
}
