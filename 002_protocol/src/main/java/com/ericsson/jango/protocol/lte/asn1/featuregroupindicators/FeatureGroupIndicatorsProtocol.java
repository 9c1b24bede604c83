/*
 * Registers the protocol under the name FeatureGroupIndicators and supplies its selector, a basic
 * payload and a one-entry dissector list, each getter returning new instances on every call.
 */
package com.ericsson.jango.protocol.lte.asn1.featuregroupindicators;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.payload.BasicPayload;
import com.ericsson.jango.core.payload.IPayload;
import com.ericsson.jango.core.protocol.AbstractProtocol;
import com.ericsson.jango.core.protocol.IDissectorProtocol;
import com.ericsson.jango.core.protocol.IPayloadProtocol;
import com.ericsson.jango.core.stack.ISelector;

import java.util.Arrays;
import java.util.List;

/** Basic specification of the FeatureGroupIndicators protocol
 *  
 * 
 */
public class FeatureGroupIndicatorsProtocol extends AbstractProtocol implements IDissectorProtocol, IPayloadProtocol {

    /** name of the protocol */
    public static final String NAME = "FeatureGroupIndicators";

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        return NAME;
    }
    

    
    /**
     * {@inheritDoc}
     */
    @Override
    public ISelector getSelector() {
        // The selector matches only when a layer is present and the data info carries message info
        // under NAME.
        return new FeatureGroupIndicatorsSelector();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IPayload getPayload() {
        return new BasicPayload();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<IDissector> getDissectors() {
        // Arrays.asList returns a fixed-size list, so callers cannot add dissectors to it.
        return Arrays.asList(new IDissector[] {new FeatureGroupIndicatorDissector() });
    }

}
