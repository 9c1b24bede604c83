/*
 * Labels each rule operation code from 0 to 7 with its RuleOperation text, which covers every
 * 3-bit value.
 */
package com.ericsson.jango.protocol.nr.nas.esm.qosrules;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class RuleOperationDecoder extends ValueMapDecoder {

    RuleOperationDecoder() {
        for (final RuleOperation operation : RuleOperation.values()) {
            this.register(operation.getCode(), operation.toString());
        }
    }
}
