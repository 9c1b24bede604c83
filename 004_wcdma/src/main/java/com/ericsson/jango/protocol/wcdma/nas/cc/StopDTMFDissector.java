package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

/**
 * = Stop DTMF
 * == Purpose
 * The purpose of the Stop DTMF procedure is: to request the network to stop the transmission of a 
 * DTMF tone previously started.
 * include::cl_stop-DTMF.adoc[leveloffset=+1]
 * 
 *
 */
public class StopDTMFDissector extends AbstractDissector {
    
	/**
	 * The header layout is built once per class load from the configuration file beside this
	 * class, so every instance shares one dissector and a change to that file takes effect only
	 * after reloading the class.
	 */
	private static final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(StopDTMFDissector.class,
																						"stop-DTMF.cfg.xml");

    public StopDTMFDissector() {
	} 

	@Override
	public Field dissect(Layer layer, Field parent,  MessageContext context,  IDataInfo data) {	
		// All decoding is delegated to the configured header dissector, whose result is returned
		// unchanged.
		Field field = HEADER_DISSECTOR.dissect(layer, parent, context, data);
		return field;
	}
}
