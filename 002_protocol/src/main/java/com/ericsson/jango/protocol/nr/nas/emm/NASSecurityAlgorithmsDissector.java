/*
 * Decodes the one-octet NAS security algorithms element into two 4-bit fields: the ciphering
 * algorithm first, then integrity protection, each turned into text by its own value decoder. The
 * no-argument constructor names the root field itself and passes no framing dissector. The
 * two-argument constructor wraps the element in a TV dissector keyed by the given IEI. Both
 * constructors call initialize, which attaches the decoders to static field types shared by all
 * instances.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.nr.nas.AbstractNasDissector;

public class NASSecurityAlgorithmsDissector extends AbstractNasDissector
{

    private static final FieldInfo CHIPHERING_ALG_FIELD_INFO = FieldUtility.createInfo("typeOfCipheringAlgorithm",
            "string");

    private static final FieldInfo INTEGRITY_ALG_FIELD_INFO = FieldUtility.createInfo(
            "typeOfIntegrityProtectionAlgorithm", "string");

    /**
     * Shared by all instances; its decoder is attached in initialize, not here.
     */
    private static final IFieldType CHIPHERING_ALG_FIELD_TYPE = FieldUtility.createType(4, false);

    private static final IFieldType INTEGRITY_ALG_FIELD_TYPE = FieldUtility.createType(4, false);

    private static final IDecoder CHIPHERING_ALG_DECODER = new ChipheringAlgorithmDecoder();

    private static final IDecoder INTEGRITY_ALG_DECODER = new IntegrityProtectionAlgorithmDecoder();

    private final FieldInfo name;

    public NASSecurityAlgorithmsDissector()
    {
        super();
        this.name = FieldUtility.createInfo("NASSecurityAlgorithms");
        initialize();
    }

    public NASSecurityAlgorithmsDissector(FieldInfo name, int iei)
    {
        super(new TVDissector(name, 16, iei, 8));
        this.name = name;
        initialize();
    }

    @Override
    protected Field dissectInternal(Layer layer, Field parent,
            MessageContext context, IDataInfo data)
    {
        Field rootField = createRootField(data, name);

        // The order of reads matters: the first 4 bits are labelled as the ciphering type and the
        // next 4 as the integrity type, so swapping these calls would swap the labels.
        Field field = data.createField(CHIPHERING_ALG_FIELD_INFO,
                CHIPHERING_ALG_FIELD_TYPE);
        rootField.addChild(field);

        field = data.createField(INTEGRITY_ALG_FIELD_INFO,
                INTEGRITY_ALG_FIELD_TYPE);
        rootField.addChild(field);

        return rootField;
    }

    private void initialize()
    {
        CHIPHERING_ALG_FIELD_TYPE.setDecoder(CHIPHERING_ALG_DECODER);
        INTEGRITY_ALG_FIELD_TYPE.setDecoder(INTEGRITY_ALG_DECODER);

    }
}
