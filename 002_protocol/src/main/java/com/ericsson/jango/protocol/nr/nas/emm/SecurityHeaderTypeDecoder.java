/*
 * Maps security header type values 0 to 4 to text, from a plain unprotected message up to
 * integrity protection with ciphering under a new security context.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Class for decoding a security header type.
 * 
 */
public class SecurityHeaderTypeDecoder extends ValueMapDecoder {
	
	public SecurityHeaderTypeDecoder() {
		register(0x00,"Plain 5GS NAS message, not security protected");
		register(0x01,"Integrity protected");
		register(0x02,"Integrity protected & ciphered");
		register(0x03,"Integrity protected with new 5GS NAS security context");
		register(0x04,"Integrity protected & ciphered with new 5GS NAS security context");		
		
	}
}
