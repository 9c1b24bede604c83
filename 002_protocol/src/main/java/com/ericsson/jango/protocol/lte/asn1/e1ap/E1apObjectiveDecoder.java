package com.ericsson.jango.protocol.lte.asn1.e1ap;

import com.ericsson.jango.protocol.common.asn1.AbstractObjectiveDecoder;
import com.objsys.asn1j.runtime.Asn1Type;

/**
 * E1AP messages will be decoded by this decoder.
 */
public class E1apObjectiveDecoder extends AbstractObjectiveDecoder {
    /**
     * Creates the top Asn1Type for this payload
     * 
     * @param message
     *            - the name of the message, defining the type to create
     * @return the created asn1type
     */
    @Override
    protected Asn1Type getMessage(final String message) {
        // The message name, as stored by the selector, picks which top-level ASN.1 type is created
        // for decoding.
        return E1apMessage.getMessage(message);
    }

    /**
     * Returns whether the message is aligned or not
     * 
     * @return - true, the message is aligned, otherwise false
     */
    @Override
    protected boolean getAligned() {
        // Always true, so every E1AP payload is decoded as aligned.
        return true;
    }
}
