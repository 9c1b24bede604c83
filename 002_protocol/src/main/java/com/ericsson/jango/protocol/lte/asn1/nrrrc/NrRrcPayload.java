/*
 * Extracts nested payloads from a dissected NR RRC layer by passing the call to the payload
 * handler of the release stored under "VERSION_3GPP" in the context, or of
 * Version3gpp.DEFAULT_3GPP_VERSION when none is set. The routing matches the NR RRC dissector and
 * selector, so a layer is processed by the same release that decoded it as long as the context
 * value does not change between the calls.
 */
package com.ericsson.jango.protocol.lte.asn1.nrrrc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.payload.IMultiPayload;
import com.ericsson.jango.core.util.Version3gpp;

import java.util.List;

public class NrRrcPayload implements IMultiPayload {

    private static final com.ericsson.jango.protocol.lte.asn1.nrrrc.v15_2_1.NrRrcPayload PAYLOAD_15_2_1 = new com.ericsson.jango.protocol.lte.asn1.nrrrc.v15_2_1.NrRrcPayload();
    private static final com.ericsson.jango.protocol.lte.asn1.nrrrc.v15_3.NrRrcPayload PAYLOAD_15_3 = new com.ericsson.jango.protocol.lte.asn1.nrrrc.v15_3.NrRrcPayload();

    @Override
    public List<IDataInfo> process(final Layer layer, final MessageContext context, final IDataInfo dataInfo) {
        final Version3gpp version3gpp = context.get("VERSION_3GPP", Version3gpp.class);

        final Version3gpp version = version3gpp == null ? Version3gpp.DEFAULT_3GPP_VERSION : version3gpp;

        switch (version) {
            case V15_2_1:
                return PAYLOAD_15_2_1.process(layer, context, dataInfo);
            case V15_3:
            // V15_5 shares the 15.3 handler.
            case V15_5:
                return PAYLOAD_15_3.process(layer, context, dataInfo);
            default:
                // In case of unsupported version, the latest supported version is used.
                return PAYLOAD_15_3.process(layer, context, dataInfo);
        }
    }
}
