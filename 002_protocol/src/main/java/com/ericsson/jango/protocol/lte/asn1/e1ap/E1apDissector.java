package com.ericsson.jango.protocol.lte.asn1.e1ap;

import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.Version3gpp;
import com.ericsson.jango.protocol.common.asn1.AbstractAsn1Dissector;
import com.ericsson.jango.protocol.common.asn1.AbstractObjectiveDecoder;

import java.util.Objects;

/**
 * The AP dissector dissects the asn1 part of the E1AP message.
 */
public class E1apDissector extends AbstractAsn1Dissector {
    /**
     * Overridden function to get the message
     * 
     * @param context
     *            - the message context, containing the messages
     * @return - the name of the incoming message
     */
    @Override
    protected String getMessage(final MessageContext context) {
        return context.get(E1apSelector.E1AP_MESSAGE);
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
        // A missing VERSION_3GPP entry falls back to the default version, so a decoder is always
        // returned.
        Version3gpp version3gpp = context.get("VERSION_3GPP", Version3gpp.class);
        if (Objects.isNull(version3gpp)) {
            version3gpp = Version3gpp.DEFAULT_3GPP_VERSION;
        }
        // Only V15_2_0 selects the versioned decoder; every other version, the default included,
        // uses the package decoder below.
        if (version3gpp == Version3gpp.V15_2_0) {
            return new com.ericsson.jango.protocol.lte.asn1.e1ap.v15_2_0.E1apObjectiveDecoder();
        }
        return new E1apObjectiveDecoder();
    }
}
