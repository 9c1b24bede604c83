/*
 * Registers the NAS layer with the stack under the name "WCDMA_NAS". It supplies a `NasSelector`
 * to decide when the layer applies, a `NasDissector` to parse it, and a `BasicPayload`.
 */
package com.ericsson.jango.protocol.wcdma.nas;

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

    /**
     * Also read by `NasSelector`, which checks that the data carries message info under this name.
     */
    public static final String NAME = "WCDMA_NAS";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public ISelector getSelector() {
        // Each call returns a new selector instance.
        return new NasSelector();
    }

    @Override
    public List<IDissector> getDissectors() {
        // A one-element list holding a new `NasDissector` on each call.
        return Arrays.asList((IDissector) new NasDissector());
    }

    @Override
    public IPayload getPayload() {
        return new BasicPayload();
    }
}
