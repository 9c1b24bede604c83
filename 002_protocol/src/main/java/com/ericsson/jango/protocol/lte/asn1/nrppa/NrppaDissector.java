/*
 * Decodes NRPPa by reading the message name that NrppaSelector stored under NRPPA_MESSAGE and
 * handing it to a new NrppaObjectiveDecoder, created each time a decoder is requested.
 */
package com.ericsson.jango.protocol.lte.asn1.nrppa;

import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.protocol.common.asn1.AbstractAsn1Dissector;
import com.ericsson.jango.protocol.common.asn1.AbstractObjectiveDecoder;

/**
 * NRPPa dissector. This dissector is extension of AbstractAsn1Dissector.
 */

public class NrppaDissector extends AbstractAsn1Dissector {

    @Override
    protected AbstractObjectiveDecoder getDecoder(final MessageContext context) {
        return new NrppaObjectiveDecoder();
    }

    @Override
    protected String getMessage(final MessageContext context) {
        return context.get(NrppaSelector.NRPPA_MESSAGE);
    }
}
