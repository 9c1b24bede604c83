/*
 * Declares the NAS protocol to the framework: its name, how it is selected, the dissector to run,
 * and its payload kind. Every getter except getName returns a new object on each call.
 */
package com.ericsson.jango.protocol.lte.nas;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.payload.BasicPayload;
import com.ericsson.jango.core.payload.IPayload;
import com.ericsson.jango.core.protocol.AbstractProtocol;
import com.ericsson.jango.core.protocol.IDissectorProtocol;
import com.ericsson.jango.core.protocol.IPayloadProtocol;
import com.ericsson.jango.core.stack.ISelector;

import java.util.Arrays;
import java.util.List;

public class NasProtocol extends AbstractProtocol implements IDissectorProtocol, IPayloadProtocol {

    public static final String NAME = "NAS";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public ISelector getSelector() {
        // Each call builds a new NasSelector, which decides from the layer below whether NAS
        // applies.
        return new NasSelector();
    }

    @Override
    public List<IDissector> getDissectors() {
        // A fixed-size list whose only entry is NasDissector.
        return Arrays.asList(new IDissector[] { new NasDissector() });
    }

    @Override
    public IPayload getPayload() {
        return new BasicPayload();
    }

}
