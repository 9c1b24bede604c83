/*
 * Offers two forms of timer: with only a name it reads bare unit and value bits, and with an iei
 * it first runs a TVDissector.
 */
package com.ericsson.jango.protocol.lte.common;

import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.util.FieldUtility;

public class GprsTimerDissector extends AbstractGprsTimerDissector {

	public GprsTimerDissector(String name) {
		super(name, new GprsTimerUnitDecoder());
	}

	public GprsTimerDissector(String name, int iei) {
		super(name, new GprsTimerUnitDecoder(), new TVDissector(FieldUtility.createInfo(name), 16, iei, 8));
	}

}
