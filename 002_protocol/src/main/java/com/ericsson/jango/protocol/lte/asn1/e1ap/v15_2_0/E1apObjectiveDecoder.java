package com.ericsson.jango.protocol.lte.asn1.e1ap.v15_2_0;

import com.ericsson.jango.protocol.common.asn1.AbstractObjectiveDecoder;
import com.objsys.asn1j.runtime.Asn1Type;

/**
 * Decoder picked by E1apDissector when the context version is V15_2_0; it creates message types
 * from this package's E1apMessage.
 */
public class E1apObjectiveDecoder extends AbstractObjectiveDecoder {
    /**
     * Create the top Asn1Type for this payload
     *
     * @param message
     *            - the name of the message, define the type to create
     * @return the created asn1type
     */
    @Override
    protected Asn1Type getMessage(final String message) {
        // E1apMessage resolves to this package's class, not the unversioned one.
        return E1apMessage.getMessage(message);
    }

    /**
     * Get whether the message is aligned or not
     *
     * @return - the true or false, value
     */
    @Override
    protected boolean getAligned() {
        // Always true, so aligned decoding is used for this version too.
        return true;
    }
}
