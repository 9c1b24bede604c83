/*
 * Turns the ACK-requested bit into text: 0 gives "False", and any other value, such as 1, gives
 * "True".
 */
package com.ericsson.jango.protocol.wcdma.rim;

import com.ericsson.jango.protocol.wcdma.iuc.ValueCalculateDecoder;

public class AckRequestDecoder extends ValueCalculateDecoder {

    public AckRequestDecoder(int value) {
        if (value == 0) {
            setValue("False");
        } else {
            setValue("True");
        }
    }

}
