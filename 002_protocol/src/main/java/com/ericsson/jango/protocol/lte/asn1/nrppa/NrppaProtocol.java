/*
 * Registers NRPPa with the framework by pairing NrppaSelector, which recognizes NRPPa payloads,
 * with NrppaDissector, which decodes them.
 */
package com.ericsson.jango.protocol.lte.asn1.nrppa;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.protocol.AbstractProtocol;
import com.ericsson.jango.core.protocol.IDissectorProtocol;
import com.ericsson.jango.core.stack.ISelector;

import java.util.Arrays;
import java.util.List;

/**
 * NRPPa protocol definition.
 */
public class NrppaProtocol extends AbstractProtocol implements IDissectorProtocol {
    /**
     * The same string that NrppaSelector passes to hasMessageInfo when it looks for pending NRPPa
     * message info.
     */
    public static final String NAME = "NRPPa";

    @Override
    public String getName() {
        return NAME;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.jango.core.protocol.IDissectorProtocol#getSelector()
     */
    @Override
    public ISelector getSelector() {
        return new NrppaSelector();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.jango.core.protocol.IDissectorProtocol#getDissectors()
     */
    @Override
    public List<IDissector> getDissectors() {
        // Returns a fixed-size, single-element list holding a new dissector on every call.
        return Arrays.asList(new IDissector[] { new NrppaDissector() });
    }

}
