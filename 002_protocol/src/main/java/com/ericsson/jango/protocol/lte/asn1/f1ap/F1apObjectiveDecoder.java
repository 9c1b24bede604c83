package com.ericsson.jango.protocol.lte.asn1.f1ap;

import com.ericsson.jango.protocol.common.asn1.AbstractObjectiveDecoder;
import com.objsys.asn1j.runtime.Asn1Type;

/**
 * The f1ap objective decoder.
 *
 */
public class F1apObjectiveDecoder extends AbstractObjectiveDecoder {
    /**
     * Creates the top Asn1Type for this payload
     *
     * @param message
     *            - the name of the message, defining the type to create
     * @return the created asn1type
     */
    @Override
    protected Asn1Type getMessage(final String message) {
        // The message name from the context picks the top-level ASN.1 type to create.
        return F1apMessage.getMessage(message);
    }

    /**
     * Returns whether the message is aligned or not
     *
     * @return - true, the message is aligned, otherwise false
     */
    @Override
    protected boolean getAligned() {
        // Always true, so every F1AP payload is decoded as aligned.
        return true;
    }
}
