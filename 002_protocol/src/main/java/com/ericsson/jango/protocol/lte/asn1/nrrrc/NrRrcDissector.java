/*
 * Picks the NR RRC dissector for the 3GPP release stored under "VERSION_3GPP" in the message
 * context and hands the whole call to it, so the stack sees one dissector for every release. If
 * the context has no value, Version3gpp.DEFAULT_3GPP_VERSION is used before the switch.
 */
package com.ericsson.jango.protocol.lte.asn1.nrrrc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.Version3gpp;

public class NrRrcDissector extends AbstractDissector {

    /**
     * Both release dissectors are created once at class load and shared by every call on every
     * instance.
     */
    private static final com.ericsson.jango.protocol.lte.asn1.nrrrc.v15_2_1.NrRrcDissector DISSECTOR_15_2_1 = new com.ericsson.jango.protocol.lte.asn1.nrrrc.v15_2_1.NrRrcDissector();
    private static final com.ericsson.jango.protocol.lte.asn1.nrrrc.v15_3.NrRrcDissector DISSECTOR_15_3 = new com.ericsson.jango.protocol.lte.asn1.nrrrc.v15_3.NrRrcDissector();

    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
        final Version3gpp version3gpp = context.get("VERSION_3GPP", Version3gpp.class);

        final Version3gpp version = version3gpp == null ? Version3gpp.DEFAULT_3GPP_VERSION : version3gpp;

        switch (version) {
            case V15_2_1:
                return DISSECTOR_15_2_1.dissect(layer, parent, context, data);
            // V15_5 has no dissector of its own and reuses the 15.3 one.
            case V15_3:
            case V15_5:
                return DISSECTOR_15_3.dissect(layer, parent, context, data);
            default:
                // In case of unsupported version, the latest supported version is used.
                return DISSECTOR_15_3.dissect(layer, parent, context, data);
        }
    }
}
