/*
 * Builds a value-to-label table for the one-bit E flag, whose labels depend on the QoS flow
 * operation code read just before it; the code is first resolved to a FlowOperation, and then the
 * matching pair of labels is registered.
 */
package com.ericsson.jango.protocol.nr.nas.esm.qosflowdescriptions;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class EBitDecoder extends ValueMapDecoder {

    EBitDecoder(int operationCode) {
        initOptionsByOperation(FlowOperation.getByCode(operationCode));
    }

    private void initOptionsByOperation(FlowOperation operation) {
        switch (operation) {
            case CREATE_NEW:
                register(0, "reserved");
                register(1, "parameters list is included");
                break;
            case DELETE_EXISTING:
                register(0, "parameters list is not included");
                register(1, "reserved");
                break;
            case MODIFY_EXISTING:
                register(0, "extension of previously provided parameters");
                register(1, "replacement of all previously provided parameters");
                break;
            // Reserved operations register no labels at all.
            default:
                break;
        }
    }
}
