/*
 * Registers the DcsUeDiagnosticsInformation protocol by bundling its selector, a BasicPayload and
 * its single dissector. Each getter builds a new object on every call.
 */
package com.ericsson.jango.protocol.wcdma.asn1.dcsuediagnostic;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.payload.BasicPayload;
import com.ericsson.jango.core.payload.IPayload;
import com.ericsson.jango.core.protocol.AbstractProtocol;
import com.ericsson.jango.core.protocol.IDissectorProtocol;
import com.ericsson.jango.core.protocol.IPayloadProtocol;
import com.ericsson.jango.core.stack.ISelector;

import java.util.Arrays;
import java.util.List;

public class DcsUeDiagnosticProtocol extends AbstractProtocol implements IDissectorProtocol,
                                                                        IPayloadProtocol  {

    /**
     * Also used as the name of the field the dissector creates, so renaming it changes both the
     * protocol name and that field's name.
     */
    public static final String NAME = "DcsUeDiagnosticsInformation";

    public String getName() {
        return NAME;
    }

    @Override
    public ISelector getSelector() {
        return new DcsUeDiagnosticSelector();
    }

    @Override
    public IPayload getPayload() {
        return new BasicPayload();
    }

    @Override
    public List<IDissector> getDissectors() {
        // Arrays.asList returns a fixed-size list, so callers cannot add dissectors to it or
        // remove any.
        return Arrays.asList(new IDissector[] { new DcsUeDiagnosticDissector() });
    }

}
