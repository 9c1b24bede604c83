/*
 * Splits a length-prefixed traffic flow template into its fields. The first byte holds a 3-bit
 * operation code, an E bit and a 4-bit filter count. The operation code decides which filter list
 * reader, if any, consumes the rest of the data. When the E bit is set, a parameter list follows
 * and takes the remaining data. Both branch decisions read values back from fields already added
 * to the root. So the operation code and E bit must be attached before those lookups.
 */
package com.ericsson.jango.protocol.nr.nas.esm.mappedepsbearer.trafficflowtemplate;

import static com.ericsson.jango.core.util.FieldUtility.createInfo;
import static com.ericsson.jango.core.util.FieldUtility.createType;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.protocol.lte.nas.esm.EBitDecoder;
import com.ericsson.jango.protocol.lte.nas.esm.TftOperationCodeDecoder;
import com.ericsson.jango.protocol.nr.nas.AbstractNasDissector;

import java.util.Objects;

/**
 * Responsible for dissecting traffic flow template information element.
 */
public class TrafficFlowTemplateDissector extends AbstractNasDissector {

    /**
     * the length in bits
     */
    private static final int LENGTH_BITS = 8;

    /**
     * filter number is always 4 bits long
     */
    private static final long FILTER_NUMBER_BITS = 4;

    private static final FieldInfo NAME = createInfo("trafficFlowTemplate");

    private final FieldInfo tftOperationCodeInfo = createInfo("tftOperationCode", "string");

    /**
     * Three bits, so the operation code ranges from 0 to 7.
     */
    private final IFieldType tftOperationCodeType = createType(3, false);

    private final FieldInfo eBitInfo = createInfo("eBit", "boolean");

    private final IFieldType eBitType = createType(1, false);

    /**
     * The constructor.
     */
    public TrafficFlowTemplateDissector() {
        // Registers the template name with an 8-bit length prefix in the wrapping dissector.
        super(new LVDissector(NAME, LENGTH_BITS));

        tftOperationCodeType.setDecoder(new TftOperationCodeDecoder());
        eBitType.setDecoder(new EBitDecoder());
    }

    @Override
    public Field dissectInternal(final Layer layer,
                                 final Field parent,
                                 final MessageContext context,
                                 final IDataInfo data) {

        final Field tft = createRootField(data, NAME);

        tft.addChild(data.createField(tftOperationCodeInfo, tftOperationCodeType));
        tft.addChild(data.createField(eBitInfo, eBitType));

        // The lookup finds "tftOperationCode" by name inside `tft`, so it only works after the
        // line above has added that child.
        IDissector filterListDissector = createFilterListDissectorIfNeeded(tft);

        if (Objects.nonNull(filterListDissector)) {

            // The filter list reader starts at the 4-bit filter count. The type B reader reads
            // this count itself.
            tft.addChild(filterListDissector.dissect(layer, tft, context, data));

        } else {
            // Without a filter list, the count nibble still has to be passed. Otherwise the
            // parameter list would start 4 bits into the header byte, since 3 + 1 + 4 = 8 bits.
            data.movePosition(FILTER_NUMBER_BITS);
        }

        boolean isParameterListIncluded = (boolean) tft.getField("eBit").getValue(boolean.class);

        if (isParameterListIncluded) {
            tft.addChild(new TftParameterListDissector().dissect(layer, tft, context, data));
        }

        return tft;
    }

    /**
     * Creates the filter list dissector if needed.
     *
     * @param tft the tft field
     * @return the filter list dissector or null
     */
    private IDissector createFilterListDissectorIfNeeded(final Field tft) {

        // Codes 1, 3 and 4 use the type B list and code 5 uses type A. Any other code returns
        // null, and the caller then skips the count nibble.
        switch ((int) tft.getField("tftOperationCode").getValue(int.class)) {

            case 1:
            case 3:
            case 4:
                return new TftFilterListTypeBDissector();

            case 5:
                return new TftFilterListTypeADissector();

            default:
                return null;
        }

    }

}
