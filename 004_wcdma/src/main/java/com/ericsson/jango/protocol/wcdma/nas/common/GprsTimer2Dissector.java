/*
 * Decodes GPRS timer 2 by wrapping the shared timer layout in a TLV dissector and using the
 * GprsTimerUnitDecoder unit texts.
 */
package com.ericsson.jango.protocol.wcdma.nas.common;

import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * GPRS timer 2
 *
 */
public class GprsTimer2Dissector extends AbstractGprsTimerDissector {

    public GprsTimer2Dissector(String name, int iei) {
        super(name, new GprsTimerUnitDecoder(), new TLVDissector(FieldUtility.createInfo(name), 8, iei, 8));
    }

}
