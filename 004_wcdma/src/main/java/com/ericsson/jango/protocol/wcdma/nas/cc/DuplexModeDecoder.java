/*
 * Maps 0 to half duplex and 1 to full duplex.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class DuplexModeDecoder extends ValueMapDecoder{
   public DuplexModeDecoder(){
	   register(0,"Half duplex");
	   register(1,"Full duplex");
   }
}
