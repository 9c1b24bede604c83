/*
 * Decodes the location updating type as a root field with two children: a one-bit follow-on
 * request field and then, after skipping one bit, a two-bit LUT field, so four bits are consumed
 * in all.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

public class LocationupdatingtypeDissector extends AbstractNasDissector {
    private final FieldInfo LOCATIONUPDATINGTYPE_INFO = FieldUtility.createInfo("LocationUpdatingType");
    private static final FieldInfo FOR_INFO = FieldUtility.createInfo("FOR", "string");
    /**
     * The first createType argument is a bit width here, one bit, matching the one-bit
     * movePosition step used below.
     */
    private static final IFieldType FOR_TYPE = FieldUtility.createType(1, false);
    private static final FieldInfo LUT_INFO = FieldUtility.createInfo("LUT", "string");
    private static final IFieldType LUT_TYPE = FieldUtility.createType(2, false);

    public LocationupdatingtypeDissector() {
        super(new TVDissector(FieldUtility.createInfo("Cipheringkeysequencenumber"), 4, 0, 0));
        // This runs on every construction, so each new instance replaces the decoders on the
        // shared static FOR and LUT types.
        FOR_TYPE.setDecoder(new FollowOnRequestbitDecoder());
        LUT_TYPE.setDecoder(new LUTDecoder());
    }

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field lut_up = createRootField(data, this.LOCATIONUPDATINGTYPE_INFO);
        Field FollowOnRequestbit = data.createField(FOR_INFO, FOR_TYPE);
        lut_up.addChild(FollowOnRequestbit);
        // Skips the one bit between the follow-on request bit and the two-bit LUT value; without
        // it LUT would be read one bit too early.
        data.movePosition(1);
        Field lut = data.createField(LUT_INFO, LUT_TYPE);
        lut_up.addChild(lut);
        return lut_up;
    }

}
