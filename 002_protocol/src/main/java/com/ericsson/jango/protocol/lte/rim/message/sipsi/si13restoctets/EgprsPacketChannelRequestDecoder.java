/*
 * Maps a one-bit code to the access method EGPRS capable mobile stations use for uplink TBF
 * establishment, extending ValueMapDecoder and filling its table in the constructor.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.si13restoctets;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

public class EgprsPacketChannelRequestDecoder extends ValueMapDecoder implements IDecoder {

  /** The default constructor for EgprsPacketChannelRequestDecoder class. */
  public EgprsPacketChannelRequestDecoder() {
    // Value 0 selects the EGPRS PACKET CHANNEL REQUEST message, sent on PRACH when the cell has a
    // PBCCH or on RACH when it has none, each only if the carrier supports the message.
    register(0, "EGPRS capable MSs shall use EGPRS PACKET CHANNEL REQUEST message for uplink TBF establishment on the "
        + "PRACH when there is a PBCCH in the cell (provided that the PBCCH-TRX supports the message) or on the RACH "
        + "when there is no PBCCH in the cell (provided that the BCCH-TRX supports the message).");
    // Value 1 selects two phase packet access instead, using PACKET CHANNEL REQUEST on PRACH or
    // CHANNEL REQUEST on RACH depending on whether a PBCCH exists.
    register(
        1,
        "EGPRS capable MSs shall use two phase packet access with PACKET CHANNEL REQUEST message on the PRACH for "
            + "uplink TBF establishment when there is a PBCCH in the cell. EGPRS capable MSs shall use two "
            + "phase packet access with CHANNEL REQUEST message on the RACH when there is no PBCCH in the cell.");
  }
}
