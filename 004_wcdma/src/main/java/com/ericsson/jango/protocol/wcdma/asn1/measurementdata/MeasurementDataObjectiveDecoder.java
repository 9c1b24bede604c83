/*
 * Decodes every message as a new MeasurementData, whatever msgType is passed, and answers true
 * when the base decoder asks getAligned.
 */
package com.ericsson.jango.protocol.wcdma.asn1.measurementdata;

import com.ericsson.asn1.measurement.Measurement_Data_Definitions.MeasurementData;
import com.ericsson.jango.protocol.common.asn1.AbstractObjectiveDecoder;
import com.objsys.asn1j.runtime.Asn1Type;

public class MeasurementDataObjectiveDecoder extends AbstractObjectiveDecoder {

    @Override
    protected Asn1Type getMessage(final String msgType) {
        return new MeasurementData();
    }

    @Override
    protected boolean getAligned() {
        return true;
    }
}
