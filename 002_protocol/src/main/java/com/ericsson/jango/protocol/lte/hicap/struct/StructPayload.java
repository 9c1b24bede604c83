/*
 * Returns the given data info unchanged, so the bytes and position left by the struct dissectors
 * carry through.
 */
package com.ericsson.jango.protocol.lte.hicap.struct;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.payload.IPayload;

public class StructPayload implements IPayload {

	@Override
	public IDataInfo dissect(final Layer layer, final IDataInfo dataInfo) {
		return dataInfo;
	}

}
