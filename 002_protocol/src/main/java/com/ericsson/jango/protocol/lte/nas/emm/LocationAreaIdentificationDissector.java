/*
 * Dissects a location area identification into six four-bit MCC and MNC digits followed by a
 * sixteen-bit LAC, all as children of one root field. Both constructors fill a per-instance
 * ordered digit map through initialize. dissectInternal walks that map before adding the LAC. With
 * an IEI, the dissector is wrapped in a TVDissector; the 48 passed there equals the six octets of
 * the class comment at eight bits each.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * byte=6
 * Octet        3      MCC digit 2              MCC digit 1
 * 4       MNC digit 3              MCC digit 3
 * 5       MNC digit 2              MNC digit 1
 * 6       LAC
 * 7       LAC (continued)
 */
public class LocationAreaIdentificationDissector extends AbstractNasDissector {
    private static final FieldInfo LAC_FIELD_INFO = FieldUtility.createInfo("LAC", "int");

    private final FieldInfo name;
    /**
     * Iteration order is the order in which the digits are read, so a LinkedHashMap is needed. A
     * HashMap would iterate in an arbitrary order and label the nibbles with the wrong digits.
     */
    private final Map<FieldInfo, IFieldType> mccMncFields = new LinkedHashMap<>();

    public LocationAreaIdentificationDissector(String name) {
        super();
        this.name = FieldUtility.createInfo(name);
        initialize();
    }

    public LocationAreaIdentificationDissector(String name, int iei) {
        super(new TVDissector(FieldUtility.createInfo(name),
                48, iei, 8));
        this.name = FieldUtility.createInfo(name);
        initialize();
    }

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field locationAreaIdField = createRootField(data, name);
        Field field;
        // The six digits take 24 bits, which are octets 3 to 5 of the class comment. The LAC then
        // takes octets 6 and 7.
        for (FieldInfo fInfo : mccMncFields.keySet()) {
            field = data.createField(fInfo, mccMncFields.get(fInfo));
            locationAreaIdField.addChild(field);
        }

        field = data.createField(LAC_FIELD_INFO, FieldTypeRegistry.U16);
        locationAreaIdField.addChild(field);

        return (locationAreaIdField);
    }

    /**
     * Follows the class comment layout, with the upper half of each octet first. So MCC digit 2
     * precedes MCC digit 1, and MNC digit 3 precedes MCC digit 3.
     */
    private void initialize() {
        mccMncFields.put(FieldUtility.createInfo("MCCDigit2","int"), FieldTypeRegistry.U4);
        mccMncFields.put(FieldUtility.createInfo("MCCDigit1","int"), FieldTypeRegistry.U4);
        mccMncFields.put(FieldUtility.createInfo("MNCDigit3","int"), FieldTypeRegistry.U4);
        mccMncFields.put(FieldUtility.createInfo("MCCDigit3","int"), FieldTypeRegistry.U4);
        mccMncFields.put(FieldUtility.createInfo("MNCDigit2","int"), FieldTypeRegistry.U4);
        mccMncFields.put(FieldUtility.createInfo("MNCDigit1","int"), FieldTypeRegistry.U4);
    }

}
