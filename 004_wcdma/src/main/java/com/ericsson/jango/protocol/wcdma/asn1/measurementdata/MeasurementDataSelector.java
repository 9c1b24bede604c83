/*
 * Accepts data only beneath a layer named WCDMAEvent whose data info carries message info for
 * MEASUREMENTDATA. A null parent layer or any other layer name yields false.
 */
package com.ericsson.jango.protocol.wcdma.asn1.measurementdata;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.stack.ISelector;

public class MeasurementDataSelector implements ISelector {

    @Override
    public boolean isMatch(final Layer parentLayer,
                           final MessageContext context,
                           final IDataInfo info) {
        // This check comes first because getName is called on the parent layer next.
        if (parentLayer == null) {
            return false;
        }

        if ("WCDMAEvent".equals(parentLayer.getName()) && info.hasMessageInfo(MeasurementDataProtocol.NAME)){
            return true;
        }

        return false;
    }
}
