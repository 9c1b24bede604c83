// Stand-in for the runtime library (com.objsys.asn1j.runtime) of a commercial ASN.1 compiler, which
// no registry serves. Only the members the project calls; its PER decoding keeps the bytes it was
// given and decodes no content.
package com.objsys.asn1j.runtime;

/** ENUMERATED: equal by type and value; toString() gives the identifier of the value. */
public class Asn1Enumerated extends Asn1Type {

    public int value;

    private final String[] identifiers;

    /** @param identifiers the identifiers of the type, indexed by value */
    protected Asn1Enumerated(String[] identifiers) {
        this.identifiers = identifiers;
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && ((Asn1Enumerated) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return value >= 0 && value < identifiers.length ? identifiers[value] : String.valueOf(value);
    }

    @Override
    public String getAsn1TypeName() {
        return "ENUMERATED";
    }
}
