/*
 * Delegates all dissection of this element to one shared QualityOfServiceDissector, built with the
 * name negotiatedQualityOfService and the value 0x30, and returns its field unchanged.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;

public class NegotiatedQualityOfServiceDissector  extends AbstractDissector {
    
    /**
     * Built once at class load and shared by every instance and every call.
     */
    private static final IDissector NEGOTIATED_QUALITY_OF_SERVICE_DISSECTOR =  new QualityOfServiceDissector("negotiatedQualityOfService", 0x30);

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		return NEGOTIATED_QUALITY_OF_SERVICE_DISSECTOR.dissect(layer,parent,context,data);
	}
}
