package com.ericsson.jango.protocol.lte.asn1.featuregroupindicators;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.stack.ISelector;

/**
 * Selector class for handling the FeatureGroupIndicators further up in the stack.
 *
 */
public class FeatureGroupIndicatorsSelector implements ISelector {

    /**
     * Is a match if data info has the protocol name embedded for disambiguation.
     * {@inheritDoc}
     */
    @Override
    public boolean isMatch(final Layer layer, final MessageContext context, IDataInfo dataInfo) {

        // Without a layer there is nothing to dissect into, so the check is skipped.
        if (layer == null) { return false; }
        // Matches only when the message info is tagged with this protocol's name, so the selector
        // depends on an earlier layer setting that tag.
        return dataInfo.hasMessageInfo(FeatureGroupIndicatorsProtocol.NAME);

    }
}
