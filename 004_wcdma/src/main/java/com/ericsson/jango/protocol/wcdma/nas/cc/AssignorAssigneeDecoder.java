/*
 * Maps one bit to the message originator's role: 0 is "default assignee" and 1 is "assignor only".
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class AssignorAssigneeDecoder extends ValueMapDecoder {

	public AssignorAssigneeDecoder() {
		register(0b0, "Message originator is \"default assignee\"");
		register(0b1, "Message originator is \"assignor only\"");

	}

}
