/*
 * Registers the LPPa protocol under the name LPPa, pairing an LppaSelector that decides when a
 * layer carries LPPa with a single LppaDissector that decodes it; each getter builds new objects
 * on every call.
 */
package com.ericsson.jango.protocol.lte.asn1.lppa;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.protocol.AbstractProtocol;
import com.ericsson.jango.core.protocol.IDissectorProtocol;
import com.ericsson.jango.core.stack.ISelector;

import java.util.Arrays;
import java.util.List;

/**
 * Protocol (stac) for Definition of the LPPa protocol
 * 
 * @see AbstractProtocol
 * @see IDissectorProtocol
 */
public class LppaProtocol extends AbstractProtocol implements IDissectorProtocol {

    public static final String NAME = "LPPa";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public ISelector getSelector() {
        return new LppaSelector();
    }

    @Override
    public List<IDissector> getDissectors() {
        return Arrays.asList(new LppaDissector());
    }
}
