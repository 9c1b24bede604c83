/*
 * Reads a GPRS timer inside a TLVDissector element built for iei, naming the units with
 * GprsTimerUnitDecoder.
 */
package com.ericsson.jango.protocol.lte.common;

import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.util.FieldUtility;

public class GprsTimer2Dissector extends AbstractGprsTimerDissector {

	public GprsTimer2Dissector(String name, int iei) {
		super(name, new GprsTimerUnitDecoder(), new TLVDissector(FieldUtility.createInfo(name), 8, iei, 8));
	}

}
