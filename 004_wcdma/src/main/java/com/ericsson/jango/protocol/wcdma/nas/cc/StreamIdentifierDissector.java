package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

/**
* === Stream identifier
*The purpose of the Stream identifier information element is to identify the stream, within the
*multimedia call, to which a media component belongs.
* include::cl_stream-identifier.adoc[leveloffset=+1]
* 
*
*/
public class StreamIdentifierDissector extends AbstractDissector{
    
	/**
	 * Bit widths and the tag are given as TLVDissector expects; the field is named
	 * "steamIdentifier", and anything that looks the field up must use that exact spelling.
	 */
	private static final IDissector TLV_DISSECTOR = new TLVDissector(FieldUtility.createInfo("steamIdentifier"),8, 0x2D, 8);

	public StreamIdentifierDissector() {
	}

	@Override
	public Field dissect(Layer layer, Field parent,  MessageContext context,  IDataInfo data) {	
		// The TLV field is returned as is, with no further breakdown of its value.
		Field SI = TLV_DISSECTOR.dissect(layer, parent, context, data);
		return SI;
	}
}
