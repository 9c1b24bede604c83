/*
 * Same TLV-wrapped timer layout as timer 2, but it uses GprsTimer3UnitDecoder, whose units run
 * from 2 seconds to 320 hours.
 */
package com.ericsson.jango.protocol.wcdma.nas.common;

import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * GPRS timer 3
 *
 */
public class GprsTimer3Dissector extends AbstractGprsTimerDissector {

    public GprsTimer3Dissector(String name, int iei) {
        super(name, new GprsTimer3UnitDecoder(), new TLVDissector(FieldUtility.createInfo(name), 8, iei, 8));
    }
}
