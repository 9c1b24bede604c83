/*
 * Dissects the integrity protection maximum data rate element as a TV element whose value is two
 * one-octet rates, uplink then downlink, each shown as text through a shared value map.
 */
package com.ericsson.jango.protocol.nr.nas.esm;

import static com.ericsson.jango.core.util.FieldUtility.createInfo;
import static com.ericsson.jango.core.util.FieldUtility.createType;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.ValueMapDecoder;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.protocol.nr.nas.AbstractNasDissector;

/**
 * Integrity protection maximum data rate (TS 24.501 9.11.4.7): a TV element of 3 octets, the
 * maximum data rate for uplink and then for downlink.
 */
public class IntegrityProtectionMaximumDataRateDissector extends AbstractNasDissector {

    /**
     * One type is shared by both rate fields and by every instance, and the static block attaches
     * its decoder once when the class loads.
     */
    private static final IFieldType DATA_RATE_TYPE = createType(8L, false);
    static {
        ValueMapDecoder decoder = new ValueMapDecoder();
        // Only these three octet values are registered in the map.
        decoder.register(0x00, "64 kbps");
        decoder.register(0x01, "NULL");
        decoder.register(0xFF, "full data rate");
        DATA_RATE_TYPE.setDecoder(decoder);
    }

    private final FieldInfo name;

    public IntegrityProtectionMaximumDataRateDissector(FieldInfo name, int iei) {
        // 24 bits in total with an 8-bit IEI, matching one IEI octet followed by the two rate
        // octets.
        super(new TVDissector(name, 24, iei, 8));
        this.name = name;
    }

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        final Field field = createRootField(data, name);
        // Order matters: the first child created is labelled uplink and the second downlink,
        // matching the element's octet order.
        field.addChild(data.createField(createInfo("maximumDataRateForUplink", "string"), DATA_RATE_TYPE));
        field.addChild(data.createField(createInfo("maximumDataRateForDownlink", "string"), DATA_RATE_TYPE));
        return field;
    }
}
