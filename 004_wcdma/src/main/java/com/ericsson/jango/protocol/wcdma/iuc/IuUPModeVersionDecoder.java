/*
 * The display value is the decimal text of the given int, so 3 gives "3".
 */
package com.ericsson.jango.protocol.wcdma.iuc;

public class IuUPModeVersionDecoder extends ValueCalculateDecoder {
	   public IuUPModeVersionDecoder(int i){
		  String value=Integer.toString(i);
		  setValue(value);
	   }
}
