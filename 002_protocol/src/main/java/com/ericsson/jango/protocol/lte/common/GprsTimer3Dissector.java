/*
 * Reads the same TLV-wrapped timer as GprsTimer2Dissector, but names the unit codes with
 * GprsTimer3UnitDecoder.
 */
package com.ericsson.jango.protocol.lte.common;

import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.util.FieldUtility;

public class GprsTimer3Dissector extends AbstractGprsTimerDissector {

	public GprsTimer3Dissector(String name, int iei) {
		super(name, new GprsTimer3UnitDecoder(), new TLVDissector(FieldUtility.createInfo(name), 8, iei, 8));
	}

}
