/*
 * Decides whether data belongs to NR RRC by asking the selector of the 3GPP release stored under
 * "VERSION_3GPP" in the message context, or of Version3gpp.DEFAULT_3GPP_VERSION when none is set.
 * V15_2_1 goes to the 15.2.1 selector, and V15_3, V15_5 and every other release go to the 15.3
 * selector.
 */
package com.ericsson.jango.protocol.lte.asn1.nrrrc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.stack.ISelector;
import com.ericsson.jango.core.util.Version3gpp;

public class NrRrcSelector implements ISelector {

    private static final com.ericsson.jango.protocol.lte.asn1.nrrrc.v15_2_1.NrRrcSelector SELECTOR_15_2_1 = new com.ericsson.jango.protocol.lte.asn1.nrrrc.v15_2_1.NrRrcSelector();
    /**
     * Created once and shared by all instances, including the new instance that
     * NrRrcProtocol.getSelector makes on each call.
     */
    private static final com.ericsson.jango.protocol.lte.asn1.nrrrc.v15_3.NrRrcSelector SELECTOR_15_3 = new com.ericsson.jango.protocol.lte.asn1.nrrrc.v15_3.NrRrcSelector();

    @Override
    public boolean isMatch(final Layer layer, final MessageContext context, final IDataInfo dataInfo) {
        final Version3gpp version3gpp = context.get("VERSION_3GPP", Version3gpp.class);

        final Version3gpp version = version3gpp == null ? Version3gpp.DEFAULT_3GPP_VERSION : version3gpp;

        switch (version) {
            case V15_2_1:
                return SELECTOR_15_2_1.isMatch(layer, context, dataInfo);
            case V15_3:
            case V15_5:
                return SELECTOR_15_3.isMatch(layer, context, dataInfo);
            default:
                // In case of unsupported version, the latest supported version is used.
                return SELECTOR_15_3.isMatch(layer, context, dataInfo);
        }
    }

}
