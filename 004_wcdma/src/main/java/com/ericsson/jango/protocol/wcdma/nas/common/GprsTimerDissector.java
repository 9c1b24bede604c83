/*
 * The name-only constructor reads unit and value with no wrapper, while the IEI constructor first
 * applies a TV dissector built with 16, the IEI and 8.
 */
package com.ericsson.jango.protocol.wcdma.nas.common;

import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * GPRS timer
 *
 */
public class GprsTimerDissector extends AbstractGprsTimerDissector {

    public GprsTimerDissector(String name) {
        super(name, new GprsTimerUnitDecoder());
    }

    public GprsTimerDissector(String name, int iei) {
        super(name, new GprsTimerUnitDecoder(), new TVDissector(FieldUtility.createInfo(name), 16, iei, 8));
    }

}
