/*
 * Registers the RANAP layer: RanapSelector decides when it applies and records which message type
 * to decode, RanapDissector builds the decoded "pdu" field, and RanapPayload pulls the embedded
 * NAS, RRC or container data out for the next layer. Each getter returns a new object per call.
 */
package com.ericsson.jango.protocol.wcdma.asn1.ranap;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.payload.IPayload;
import com.ericsson.jango.core.protocol.AbstractProtocol;
import com.ericsson.jango.core.protocol.IDissectorProtocol;
import com.ericsson.jango.core.protocol.IPayloadProtocol;
import com.ericsson.jango.core.stack.ISelector;

import java.util.Arrays;
import java.util.List;

/**
 * Implements RANAP layer  
 *
 */
public class RanapProtocol extends AbstractProtocol implements IDissectorProtocol, IPayloadProtocol {

    static final public String NAME = "RANAP";
    
    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public ISelector getSelector() {
        return new RanapSelector();
    }

	@Override
	public IPayload getPayload() {
		return new RanapPayload();
	}

	@Override
	public List<IDissector> getDissectors() {
		return Arrays.asList((IDissector)new RanapDissector());
	}

}
