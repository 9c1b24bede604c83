/*
 * A decoder whose display value is the given string, stored through setValue.
 */
package com.ericsson.jango.protocol.wcdma.iuc;

public class AckNack0RateDecoder extends ValueCalculateDecoder{
	   public AckNack0RateDecoder(String value){
		   setValue(value);
	   }
}
