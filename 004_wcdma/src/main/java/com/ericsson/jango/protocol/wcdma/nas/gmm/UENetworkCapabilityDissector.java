package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractUECapabilityDissector;

/**
 <p> Dissector for UE Network Capability field </p>

 */
public class UENetworkCapabilityDissector extends AbstractUECapabilityDissector {

    /**
     * Constructor for the IE without an IEI (length and value only)
     *
     * @param name
     */
    public UENetworkCapabilityDissector(FieldInfo name) {
        // This form has no IEI, just an 8-bit length and then the value.
        super(name, new LVDissector(name, 8));
    }

    /**
     * Constructor for the IE with an IEI (type, length and value)
     *
     * @param name
     * @param iei
     */
    public UENetworkCapabilityDissector(FieldInfo name, int iei) {
        super(name, new TLVDissector(name, 8, iei, 8));
    }

    /**
     * Method that controls if a data field should be added to the Field
     *
     * @return true, because for this field a data field should be added
     */
    @Override
    protected boolean addDataField() {
        return true;
    }

    @Override
    protected void initialize() {
        // The order of addFieldInfo calls is taken as the order of capability bits, so inserting
        // or moving an entry shifts every later name.
        addEFieldInfos();
        addUeaFieldInfos();
        addFieldInfo(FieldUtility.createInfo("UCS2", "int"));

        addUiaFieldInfos();
        // The spare entries keep the positions of two bits, so the names after them stay aligned.
        addFieldInfo(FieldUtility.createInfo("spare1", "int"));
        addFieldInfo(FieldUtility.createInfo("spare2", "int"));
        addFieldInfo(FieldUtility.createInfo("H.245-ASH", "int"));
        addFieldInfo(FieldUtility.createInfo("ACC-CSFB", "int"));
        addFieldInfo(FieldUtility.createInfo("LPP", "int"));
        addFieldInfo(FieldUtility.createInfo("LCS", "int"));
        addFieldInfo(FieldUtility.createInfo("1xSRVCC", "int"));
        addFieldInfo(FieldUtility.createInfo("NF", "int"));
        addFieldInfo(FieldUtility.createInfo("ePCO", "int"));
        addFieldInfo(FieldUtility.createInfo("HC-CPClot", "int"));
        addFieldInfo(FieldUtility.createInfo("ERw/oPDN", "int"));
        addFieldInfo(FieldUtility.createInfo("S1-UData", "int"));
        addFieldInfo(FieldUtility.createInfo("UPCIoT", "int"));
        addFieldInfo(FieldUtility.createInfo("CPCIoT", "int"));
        addFieldInfo(FieldUtility.createInfo("ProSe-relay", "int"));
        addFieldInfo(FieldUtility.createInfo("ProSe-dc", "int"));
        addFieldInfo(FieldUtility.createInfo("15Bearers", "int"));
        addFieldInfo(FieldUtility.createInfo("SGC", "int"));
        addFieldInfo(FieldUtility.createInfo("N1mode", "int"));
        addFieldInfo(FieldUtility.createInfo("DCNR", "int"));
        addFieldInfo(FieldUtility.createInfo("CPBackoff", "int"));
        addFieldInfo(FieldUtility.createInfo("RestrictEC", "int"));
        addFieldInfo(FieldUtility.createInfo("V2XPC5", "int"));
        addFieldInfo(FieldUtility.createInfo("multipleDRB", "int"));
    }
}
