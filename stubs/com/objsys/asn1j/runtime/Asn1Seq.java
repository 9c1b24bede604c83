// Stand-in for the runtime library (com.objsys.asn1j.runtime) of a commercial ASN.1 compiler, which
// no registry serves. Only the members the project calls; its PER decoding keeps the bytes it was
// given and decodes no content.
package com.objsys.asn1j.runtime;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** SEQUENCE: its components are the public fields of the generated class. */
public abstract class Asn1Seq extends Asn1Type {

    /**
     * The value of the component with the given ASN.1 name ('-' written '_' in the field name), or
     * null when it is absent.
     */
    public Asn1Type getElementValue(String name) {
        for (Field field : getClass().getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && field.getName().equals(name.replace('-', '_'))) {
                try {
                    Object value = field.get(this);
                    return value instanceof Asn1Type ? (Asn1Type) value : null;
                } catch (IllegalAccessException e) {
                    return null;
                }
            }
        }
        return null;
    }
}
