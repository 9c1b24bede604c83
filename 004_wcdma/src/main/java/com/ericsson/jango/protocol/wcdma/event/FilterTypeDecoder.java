/*
 * Labels filter type 0 as IMSI_FILTER and registers the interval 1 to 0xFF as LDN_FILTER.
 */
package com.ericsson.jango.protocol.wcdma.event;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class FilterTypeDecoder extends ValueMapDecoder {
  public FilterTypeDecoder() {
    register(0, "IMSI_FILTER");
    registerInterval(1, 0xFF, "LDN_FILTER");
  }
}
