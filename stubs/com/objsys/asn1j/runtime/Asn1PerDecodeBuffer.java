// Stand-in for the runtime library (com.objsys.asn1j.runtime) of a commercial ASN.1 compiler, which
// no registry serves. Only the members the project calls; its PER decoding keeps the bytes it was
// given and decodes no content.
package com.objsys.asn1j.runtime;

/** The encoded bytes of one value and the PER variant (aligned or unaligned) to read them with. */
public class Asn1PerDecodeBuffer {

    private final byte[] data;
    private final boolean aligned;

    public Asn1PerDecodeBuffer(byte[] data, boolean aligned) {
        this.data = data;
        this.aligned = aligned;
    }

    public byte[] getData() {
        return data;
    }

    public boolean isAligned() {
        return aligned;
    }
}
