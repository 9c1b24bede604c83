/*
 * Registers the PCAP layer with the stack: PcapSelector decides when the layer applies,
 * PcapDissector turns the data into one decoded "pdu" field, and a BasicPayload is supplied as its
 * payload handler. Each getter builds a new object on every call, so no object is shared between
 * messages.
 */
package com.ericsson.jango.protocol.wcdma.asn1.pcap;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.payload.BasicPayload;
import com.ericsson.jango.core.payload.IPayload;
import com.ericsson.jango.core.protocol.AbstractProtocol;
import com.ericsson.jango.core.protocol.IDissectorProtocol;
import com.ericsson.jango.core.protocol.IPayloadProtocol;
import com.ericsson.jango.core.stack.ISelector;

import java.util.Arrays;
import java.util.List;

/**
 * Implements PCAP layer  
 *
 */
public class PcapProtocol extends AbstractProtocol implements IDissectorProtocol, IPayloadProtocol {

    static final public String NAME = "PCAP";
    
    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public ISelector getSelector() {
        return new PcapSelector();
    }

	@Override
	public IPayload getPayload() {
		return new BasicPayload();
	}

	@Override
	public List<IDissector> getDissectors() {
		return Arrays.asList((IDissector)new PcapDissector());
	}

}
