/*
 * Labels measurement type codes 1 to 4 for the measurement-type field that
 * MeasurementTypeDissector reads.
 */
package com.ericsson.jango.protocol.wcdma.event;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class MeasurementTypeDecoder extends ValueMapDecoder {
  public MeasurementTypeDecoder() {
    register(0x01, "Transport Channel BER");
    register(0x02, "UL DCH BLER");
    register(0x03, "RLC buffer information");
    register(0x04, "EUL Harq Transmission");
  }
}
