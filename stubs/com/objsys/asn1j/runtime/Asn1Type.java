// Stand-in for the runtime library (com.objsys.asn1j.runtime) of a commercial ASN.1 compiler, which
// no registry serves. Only the members the project calls; its PER decoding keeps the bytes it was
// given and decodes no content. A few accessors let the tests see the bytes and PER variant handed in.
package com.objsys.asn1j.runtime;

import java.io.IOException;

/** Base of every ASN.1 value. */
public abstract class Asn1Type {

    private Asn1PerDecodeBuffer decodeBuffer;

    /** Keeps the buffer (bytes and PER variant); the stand-in reads no content from it. */
    public void decode(Asn1PerDecodeBuffer buffer) throws Asn1Exception, IOException {
        decodeBuffer = buffer;
    }

    /** The buffer this value was decoded from, or null. */
    public Asn1PerDecodeBuffer getDecodeBuffer() {
        return decodeBuffer;
    }

    /** The ASN.1 name of the type; generated types return their hyphenated name. */
    public abstract String getAsn1TypeName();
}
