// Stand-in for the runtime library (com.objsys.asn1j.runtime) of a commercial ASN.1 compiler, which
// no registry serves. Only the members the project calls; its PER decoding keeps the bytes it was
// given and decodes no content.
package com.objsys.asn1j.runtime;

/** OCTET STRING. */
public class Asn1OctetString extends Asn1Type {

    public byte[] value;

    @Override
    public String getAsn1TypeName() {
        return "OCTET STRING";
    }
}
