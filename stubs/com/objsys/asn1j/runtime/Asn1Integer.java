// Stand-in for the runtime library (com.objsys.asn1j.runtime) of a commercial ASN.1 compiler, which
// no registry serves. Only the members the project calls; its PER decoding keeps the bytes it was
// given and decodes no content.
package com.objsys.asn1j.runtime;

/** INTEGER. */
public class Asn1Integer extends Asn1Type {

    public long value;

    @Override
    public String getAsn1TypeName() {
        return "INTEGER";
    }
}
