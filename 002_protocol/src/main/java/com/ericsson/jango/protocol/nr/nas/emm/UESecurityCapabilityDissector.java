package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.protocol.lte.nas.AbstractUECapabilityDissector;

/**
 * UE security capability dissector, defining the 5GS and EPS security
 * capability fields.
 *
 */
public class UESecurityCapabilityDissector extends AbstractUECapabilityDissector {

    /**
     * UESecurityCapabilityDissector constructor with name and delegate dissector.
     *
     * @param name the name of the field.
     */
    public UESecurityCapabilityDissector(FieldInfo name) {
        // Without an IEI, this capability is read as LV with an 8-bit length, for use where it is
        // a mandatory element.
        super(name, new LVDissector(name, 8));
    }

    /**
     * UESecurityCapabilityDissector constructor with name and delegate dissector.
     *
     * @param name the name of the field.
     * @param iei this information element identifier value.
     */
    public UESecurityCapabilityDissector(FieldInfo name, int iei) {
        super(name, new TLVDissector(name, 8, iei, 8));
    }

    @Override
    protected boolean addDataField() {
        // Returning false means no extra raw data field is added alongside the capability fields.
        return false;
    }

    @Override
    protected void initialize() {
        // The 5GS capability fields are added before the EPS ones, and that order follows their
        // order in the encoding.
        add5GSFieldInfos();
        addEFieldInfos();
    }

}
