/*
 * Ties the F1AP name to a selector, a dissector and a multi-payload handler. The selector stores a
 * message name under F1AP_MESSAGE, and the dissector decodes the PDU by that name. The handler can
 * return several children: an unprotectedMsg F1AP PDU plus NR RRC messages taken from named
 * octet-string fields.
 */
package com.ericsson.jango.protocol.lte.asn1.f1ap;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.payload.IMultiPayload;
import com.ericsson.jango.core.protocol.AbstractProtocol;
import com.ericsson.jango.core.protocol.IDissectorProtocol;
import com.ericsson.jango.core.protocol.IMultiPayloadProtocol;
import com.ericsson.jango.core.stack.ISelector;

import java.util.Arrays;
import java.util.List;

/**
 * The F1AP protocol implementation.
 */
public class F1apProtocol extends AbstractProtocol implements IDissectorProtocol, IMultiPayloadProtocol {
    /**
     * The F1AP protocol name.
     */
    public static final String NAME = "F1AP";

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
        return new F1apSelector();
    }

    /**
     * @see com.ericsson.jango.core.protocol.IMultiPayloadProtocol#getPayload()
     */
    @Override
    public IMultiPayload getPayload() {
        // For DCCH RRC containers the handler drops the 2-byte PDCP header and the 4-byte
        // integrity trailer, so a 20-byte container yields 14 bytes.
        return new F1apPayload();
    }

    /**
     * @see com.ericsson.jango.core.protocol.IDissectorProtocol#getDissectors()
     */
    @Override
    public List<IDissector> getDissectors() {
        return Arrays.asList(new F1apDissector());
    }
}
