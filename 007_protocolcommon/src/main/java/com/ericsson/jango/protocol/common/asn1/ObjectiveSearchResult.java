package com.ericsson.jango.protocol.common.asn1;

import com.objsys.asn1j.runtime.Asn1Type;

/**
 * One value found in a decoded ASN.1 tree, with the component or alternative name it stands under
 * (null for the root and for the entries of a SEQUENCE OF).
 */
public class ObjectiveSearchResult {

    /**
     * Null for values that have no component name, so matchers must allow a null name.
     */
    private final String name;
    private final Asn1Type asn1Type;

    /**
     * Nothing is copied; asn1Type is the node of the tree itself.
     */
    public ObjectiveSearchResult(String name, Asn1Type asn1Type) {
        this.name = name;
        this.asn1Type = asn1Type;
    }

    public String getName() {
        return name;
    }

    public Asn1Type getAsn1Type() {
        return asn1Type;
    }
}
