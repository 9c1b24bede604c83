package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
*
* decode the value of Synchronous/Asynchronous in "Repeat indicator information element".
* 
*/
class SynAsynchronousDecoder extends ValueMapDecoder {
	
	public SynAsynchronousDecoder(){
		// Maps the one-bit synchronous or asynchronous flag of the repeat indicator element.
		register(0x0,"Synchronous data");
		register(0x1,"Asynchronous data");
	}
}
