/*
 * Maps each one-octet command-type value to its text label by registering single codes and ranges
 * with the base value-map decoder; codes 32 to 223 get no entry here.
 */
package com.ericsson.jango.protocol.wcdma.nas.sms.rpdu.tpdu;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * CommandTypeDecoder
 * <p>
 * ContainedWithIn:CommandTypeDissector
 * 
 */
class CommandTypeDecoder extends ValueMapDecoder {

	public CommandTypeDecoder() {
		register(0, "Enquiry relating to previously submitted short message");
		register(1, "Cancel Status Report Request relating to previously submitted short message");
		register(2, "Delete previously submitted Short Message");
		register(3, "Enable Status Report Request relating to previously submitted short message");
		
		registerInterval(4, 31, "reserved");
		registerInterval(224, 255, "Values specific for each SC");
		
	}
}
