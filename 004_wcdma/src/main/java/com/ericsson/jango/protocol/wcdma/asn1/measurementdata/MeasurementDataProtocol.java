/*
 * Registers the MEASUREMENTDATA protocol. Its selector decides when a layer holds measurement
 * data, a BasicPayload carries it, and the single MeasurementDataDissector decodes it. Every
 * getter returns a newly built object on each call.
 */
package com.ericsson.jango.protocol.wcdma.asn1.measurementdata;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.payload.BasicPayload;
import com.ericsson.jango.core.payload.IPayload;
import com.ericsson.jango.core.protocol.AbstractProtocol;
import com.ericsson.jango.core.protocol.IDissectorProtocol;
import com.ericsson.jango.core.protocol.IPayloadProtocol;
import com.ericsson.jango.core.stack.ISelector;

import java.util.Arrays;
import java.util.List;

public class MeasurementDataProtocol extends AbstractProtocol implements IDissectorProtocol, IPayloadProtocol {

    /**
     * MeasurementDataSelector checks this name against the data's message info, so it must match
     * the key that info is stored under.
     */
    public static final String NAME = "MEASUREMENTDATA";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public ISelector getSelector() {
        return new MeasurementDataSelector();
    }

    @Override
    public IPayload getPayload() {
        return new BasicPayload();
    }

    @Override
    public List<IDissector> getDissectors() {
        return Arrays.asList(new IDissector[]{ new MeasurementDataDissector()});
    }
}
