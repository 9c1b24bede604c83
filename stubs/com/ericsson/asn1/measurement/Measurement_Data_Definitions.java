// Stand-in for the classes an ASN.1 compiler generates from the ASN.1 module Measurement-Data-Definitions of the WCDMA measurement data;
// no registry serves them. Only the types the project names, as empty values of their ASN.1 kind
// with their ASN.1 names, plus the few members the project reads.
package com.ericsson.asn1.measurement;

import com.objsys.asn1j.runtime.Asn1Seq;

/** The types of module Measurement-Data-Definitions, one nested class each. */
public final class Measurement_Data_Definitions {

    private Measurement_Data_Definitions() {
    }

    public static class MeasurementData extends Asn1Seq { @Override public String getAsn1TypeName() { return "MeasurementData"; } }
}
