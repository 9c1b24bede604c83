/*
 * Lets the shared objective decoder decode RANAP data into whatever type RanapMessage maps the
 * message name to, with aligned decoding.
 */
package com.ericsson.jango.protocol.wcdma.asn1.ranap;

import com.ericsson.jango.protocol.common.asn1.AbstractObjectiveDecoder;
import com.objsys.asn1j.runtime.Asn1Type;

public class RanapObjectiveDecoder extends AbstractObjectiveDecoder {

    @Override
    protected Asn1Type getMessage(String message) {
        return RanapMessage.getMessage(message);
    }

    @Override
    protected boolean getAligned() {
        return true;
    }

}
