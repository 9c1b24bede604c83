/*
 * Supplies the labels for the cell reselect hysteresis value in the cell selection parameters. It
 * pairs each raw value from 0 to 7 with a text whose dB figure is twice that value.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.cellselectionparameters;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class CellReselectHysteresisDecoder extends ValueMapDecoder {

    public CellReselectHysteresisDecoder() {
        // For example, raw value 5 gives the 10 dB text, and value 7 gives 14 dB; values outside 0
        // to 7 get no entry here.
        register(0, "0 dB RXLEV hysteresis for LA re-selection");
        register(1, "2 dB RXLEV hysteresis for LA re-selection");
        register(2, "4 dB RXLEV hysteresis for LA re-selection");
        register(3, "6 dB RXLEV hysteresis for LA re-selection");
        register(4, "8 dB RXLEV hysteresis for LA re-selection");
        register(5, "10 dB RXLEV hysteresis for LA re-selection");
        register(6, "12 dB RXLEV hysteresis for LA re-selection");
        register(7, "14 dB RXLEV hysteresis for LA re-selection");
    }

}
