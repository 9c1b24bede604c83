/*
 * Maps the 3-wide RLC control PDU type values 0, 1 and 2 to Status, Reset and Reset Ack for
 * display in MacDissector.
 */
package com.ericsson.jango.protocol.wcdma.mac;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class RLCPduTypeDecoder extends ValueMapDecoder
{
  public RLCPduTypeDecoder()
  {    
        register(0,"Status");
        register(1,"Reset");
        register(2,"Reset Ack");
  }
}
