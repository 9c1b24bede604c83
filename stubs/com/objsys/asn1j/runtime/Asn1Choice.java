// Stand-in for the runtime library (com.objsys.asn1j.runtime) of a commercial ASN.1 compiler, which
// no registry serves. Only the members the project calls; its PER decoding keeps the bytes it was
// given and decodes no content.
package com.objsys.asn1j.runtime;

/** CHOICE: the chosen alternative and its name. */
public abstract class Asn1Choice extends Asn1Type {

    private Asn1Type element;
    private String elemName;

    public Asn1Type getElement() {
        return element;
    }

    public String getElemName() {
        return elemName;
    }

    public void setElement(String elemName, Asn1Type element) {
        this.elemName = elemName;
        this.element = element;
    }
}
