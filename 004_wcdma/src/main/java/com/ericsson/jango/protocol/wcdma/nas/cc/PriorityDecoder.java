/*
 * Maps priority codes to labels for PriorityGrantedDissector. Code 0 means no priority, codes 1 to
 * 5 run from level 4 down to level 0, and codes 6 and 7 are levels B and A.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class PriorityDecoder extends ValueMapDecoder {
	
	PriorityDecoder(){
		  super();
	      register(0, "no priority applied");
	      register(1, "call priority level 4");
	      register(2, "call priority level 3");
	      register(3, "call priority level 2");
	      register(4, "call priority level 1");
	      register(5, "call priority level 0");
	      register(6, "call priority level B");
	      register(7, "call priority level A");
	}

}
