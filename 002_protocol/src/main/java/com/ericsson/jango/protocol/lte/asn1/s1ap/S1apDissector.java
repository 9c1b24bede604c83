/*
 * Supplies the ASN.1 dissector base with an S1apObjectiveDecoder and with the message name that
 * S1apSelector stored under S1AP_MESSAGE, which decides the type to decode.
 */
package com.ericsson.jango.protocol.lte.asn1.s1ap;

import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.protocol.common.asn1.AbstractAsn1Dissector;
import com.ericsson.jango.protocol.common.asn1.AbstractObjectiveDecoder;

public class S1apDissector extends AbstractAsn1Dissector {

    @Override
    protected AbstractObjectiveDecoder getDecoder(MessageContext context) {
        return new S1apObjectiveDecoder();
    }

    @Override
    protected String getMessage(MessageContext context) {
        return context.get(S1apSelector.S1AP_MESSAGE);
    }

}
