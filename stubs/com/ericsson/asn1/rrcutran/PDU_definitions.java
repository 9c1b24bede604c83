// Stand-in for the classes an ASN.1 compiler generates from the ASN.1 module PDU-definitions of 3GPP TS 25.331 (UTRAN RRC);
// no registry serves them. Only the types the project names, as empty values of their ASN.1 kind
// with their ASN.1 names, plus the few members the project reads.
package com.ericsson.asn1.rrcutran;

import com.objsys.asn1j.runtime.Asn1Seq;

/** The types of module PDU-definitions, one nested class each. */
public final class PDU_definitions {

    private PDU_definitions() {
    }

    public static class CellUpdateConfirm_r7_add_ext_IEs extends Asn1Seq { @Override public String getAsn1TypeName() { return "CellUpdateConfirm-r7-add-ext-IEs"; } }
    public static class CellUpdate_r3_add_ext_IEs extends Asn1Seq { @Override public String getAsn1TypeName() { return "CellUpdate-r3-add-ext-IEs"; } }
    public static class DownlinkDirectTransfer_r3_add_ext_IEs extends Asn1Seq { @Override public String getAsn1TypeName() { return "DownlinkDirectTransfer-r3-add-ext-IEs"; } }
    public static class HandoverToUTRANCommand extends Asn1Seq { @Override public String getAsn1TypeName() { return "HandoverToUTRANCommand"; } }
    public static class InitialDirectTransfer_r3_add_ext_IEs extends Asn1Seq { @Override public String getAsn1TypeName() { return "InitialDirectTransfer-r3-add-ext-IEs"; } }
    public static class InterRATHandoverInfo extends Asn1Seq { @Override public String getAsn1TypeName() { return "InterRATHandoverInfo"; } }
    public static class InterRATHandoverInfo_r3_add_ext_IEs extends Asn1Seq { @Override public String getAsn1TypeName() { return "InterRATHandoverInfo-r3-add-ext-IEs"; } }
    public static class MeasurementReport extends Asn1Seq { @Override public String getAsn1TypeName() { return "MeasurementReport"; } }
    public static class RRCConnectionRelease_CCCH_va40ext_IEs extends Asn1Seq { @Override public String getAsn1TypeName() { return "RRCConnectionRelease-CCCH-va40ext-IEs"; } }
    public static class RRCConnectionSetupComplete_r3_add_ext_IEs extends Asn1Seq { @Override public String getAsn1TypeName() { return "RRCConnectionSetupComplete-r3-add-ext-IEs"; } }
    public static class RadioBearerSetup extends Asn1Seq { @Override public String getAsn1TypeName() { return "RadioBearerSetup"; } }
    public static class System_Information_Container extends Asn1Seq { @Override public String getAsn1TypeName() { return "System-Information-Container"; } }
    public static class URAUpdate_r3_add_ext_IEs extends Asn1Seq { @Override public String getAsn1TypeName() { return "URAUpdate-r3-add-ext-IEs"; } }
    public static class UplinkDirectTransfer_r3_add_ext_IEs extends Asn1Seq { @Override public String getAsn1TypeName() { return "UplinkDirectTransfer-r3-add-ext-IEs"; } }
}
