/*
 * Picks the data for the layer after a signal: for the NR downlink paging indication it is the
 * rrcPdu field's content, and otherwise the input unchanged.
 */
package com.ericsson.jango.protocol.lte.hicap.signal;

import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.payload.IPayload;

/**
 * The Class SignalPayload.
 * 
 */
public class SignalPayload implements IPayload {

    /**
     * {@inheritDoc}
     * 
     * @see com.ericsson.jango.core.payload.IPayload#dissect(com.ericsson.jango.core.message.Layer,
     *      com.ericsson.jango.core.data.IDataInfo)
     * 
     */
    @Override
    public IDataInfo dissect(Layer layer, IDataInfo dataInfo) {

        // Only this one signal name redirects the payload, and every other signal passes dataInfo
        // through.
        if ("NRDLPAGINGCI_PAGING_DATA_IND".equals(layer.getField(1).getName())) {

            Field rrcPdu = layer.getFieldRecursive("rrcPdu");

            // If the signal has no rrcPdu, the original data is kept.
            if (rrcPdu != null) {

                return new DataInfo(rrcPdu);
            }
        }

        return dataInfo;
    }

}
