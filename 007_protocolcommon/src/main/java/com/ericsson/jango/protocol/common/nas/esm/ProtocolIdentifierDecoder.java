/*
 * Names the four PPP protocol identifiers that the dissector sends to its own parsers, and sets
 * the value format to "binary".
 */
package com.ericsson.jango.protocol.common.nas.esm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class ProtocolIdentifierDecoder extends ValueMapDecoder{
	 public ProtocolIdentifierDecoder()
	    {	 
	        setValueFormat("binary");
	        register(49185, "LCP");
	        register(49187, "PAP");
	        register(49699, "CHAP");
	        register(32801, "IPCP");
	      
	    }
	

}
