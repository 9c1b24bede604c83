/*
 * Ties the E1AP name to a selector, a dissector and a payload handler. The selector stores a
 * message name under E1AP_MESSAGE in the context, and the dissector reads that name to decode the
 * ASN.1 PDU. The payload handler passes the unprotectedMsg octet string on as child data.
 */
package com.ericsson.jango.protocol.lte.asn1.e1ap;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.payload.IPayload;
import com.ericsson.jango.core.protocol.AbstractProtocol;
import com.ericsson.jango.core.protocol.IDissectorProtocol;
import com.ericsson.jango.core.protocol.IPayloadProtocol;
import com.ericsson.jango.core.stack.ISelector;

import java.util.Arrays;
import java.util.List;

/**
 * The AP protocol implementation.
 * 
 */
public class E1apProtocol extends AbstractProtocol implements IDissectorProtocol, IPayloadProtocol {
    /**
     * The E1AP protocol name
     */
    public static final String NAME = "E1AP";

    /**
     * @see com.ericsson.jango.core.protocol.IProtocol#getName()
     */
    @Override
    public String getName() {
        return NAME;
    }

    /**
     * @see com.ericsson.jango.core.protocol.IProtocol#getSelector()
     */
    @Override
    public ISelector getSelector() {
        return new E1apSelector();
    }

    /**
     * @see com.ericsson.jango.core.protocol.IPayloadProtocol#getPayload()
     */
    @Override
    public IPayload getPayload() {
        return new E1apPayload();
    }

    /**
     * @see com.ericsson.jango.core.protocol.IDissectorProtocol#getDissectors()
     */
    @Override
    public List<IDissector> getDissectors() {
        // The dissector picks its decoder from the context's VERSION_3GPP value, and uses the
        // default version when none is set.
        return Arrays.asList(new E1apDissector());
    }

}
