/*
 * Decodes a ciphering algorithm element by skipping one spare bit and reading a 3-bit algorithm
 * type as the child of a root field named by the constructor. The element is wrapped in a TV
 * dissector built from the given length, iei and iei size.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

public class CipheringAlgorithmDissector extends AbstractNasDissector {
    private final FieldInfo CA_INFO;
    private static final FieldInfo TYPE_OF_CA_INFO = FieldUtility.createInfo("Typeofcipheringalgorithm", "string");
    private static final IFieldType TYPE_OF_CA_TYPE = FieldUtility.createType(3L, false);

    public CipheringAlgorithmDissector(String name, int length, int iei, int ieisize) {
        super(new TVDissector(FieldUtility.createInfo(name), length, iei, ieisize));
        this.CA_INFO = FieldUtility.createInfo(name, "string");
        // The type is static, so every constructor call sets a new decoder on the same shared type
        // object.
        TYPE_OF_CA_TYPE.setDecoder(new TypeOfCipheringAlgorithmDecoder());
    }

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field CA = createRootField(data, CA_INFO);

        // skip the spare bit before the algorithm type
        data.movePosition(1L);
        // One spare bit plus three type bits is 4 bits, which is the length the ciphering request
        // passes for this element.
        CA.addChild(data.createField(TYPE_OF_CA_INFO, TYPE_OF_CA_TYPE));

        return CA;

    }
}
