// Stand-in for the runtime library (com.objsys.asn1j.runtime) of a commercial ASN.1 compiler, which
// no registry serves. Only the members the project calls; its PER decoding keeps the bytes it was
// given and decodes no content.
package com.objsys.asn1j.runtime;

/** Raised when a value cannot be decoded. */
public class Asn1Exception extends Exception {

    private static final long serialVersionUID = 1L;
}
