/*
 * Maps values 0 to 3 to frame quality labels: good, bad, bad due to radio, or spare.
 */
package com.ericsson.jango.protocol.wcdma.iuc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class FQCDecoder extends ValueMapDecoder {
	public FQCDecoder(){
		   register(0,"frame good");
		   register(1,"frame bad");
		   register(2,"frame bad due to radio");
		   register(3,"spare");
	   }
}
