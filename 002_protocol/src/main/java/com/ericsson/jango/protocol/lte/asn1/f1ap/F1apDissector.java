package com.ericsson.jango.protocol.lte.asn1.f1ap;

import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.protocol.common.asn1.AbstractAsn1Dissector;
import com.ericsson.jango.protocol.common.asn1.AbstractObjectiveDecoder;

/**
 * The AP dissector dissects the asn1 part of the F1AP message.
 */
public class F1apDissector extends AbstractAsn1Dissector  {

    /**
     * Overridden function to get the message
     *
     * @param context
     *            - the message context, containing the messages
     * @return - the name of the incoming message
     */
    @Override
    protected String getMessage(final MessageContext context) {
        // The name set by F1apSelector, either from attached message info or from the fixed F1AP
        // name.
        return context.get(F1apSelector.F1AP_MESSAGE);
    }


    /**
     * Overridden function for getting the decoder
     *
     * @param context
     *            - the message context
     * @return - the decoder used for decoding incoming messages
     */
    @Override
    protected AbstractObjectiveDecoder getDecoder(final MessageContext context) {
        // No version switch here: every F1AP message uses the same decoder.
        return new F1apObjectiveDecoder();
    }
}
