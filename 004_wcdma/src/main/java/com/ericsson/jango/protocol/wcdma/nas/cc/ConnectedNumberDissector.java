/*
 * Decodes the connected number element: a TLV dissector finds the tag-76 element, and
 * dissectInternal then decodes its value into a new field holding type of number, numbering plan,
 * optional presentation and screening indicators, and the digits. The returned field is the one
 * built by dissectInternal, not the TLV field. When the element is absent, dissect returns null.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

public class ConnectedNumberDissector extends AbstractDissector
{

    private static final IDissector TLV_DISSECTOR = new TLVDissector(
            FieldUtility.createInfo("connectNumber"), 8, 76, 8);
    /**
     * The extension value is read only for its number and is never added to the field tree.
     */
    private static final FieldInfo EXT_INFO = FieldUtility.createInfo(
            "ext", "int");
    private static final IFieldType EXT_TYPE = FieldUtility.createType(
            1, false);
    private static final FieldInfo TYPE_OF_NUM_INFO = FieldUtility
            .createInfo("typeOfNum", "string");
    private static final FieldInfo NUM_PLAN_ID_INFO = FieldUtility
            .createInfo("numPlanID", "string");
    private static final FieldInfo PRESENT_INDICATOR_INFO = FieldUtility
            .createInfo("presentIndicator", "string");
    private static final FieldInfo SCREENING_INDICATOR_INFO = FieldUtility
            .createInfo("screenIndicator", "string");

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context,
        IDataInfo data)
    {
        Field cn = TLV_DISSECTOR.dissect(layer, parent, context, data);
        if (cn == null) {
            return null;
        }
        IDataInfo valueData = data.create(cn);
        return dissectInternal(valueData, context, layer);
    }

    protected Field dissectInternal(IDataInfo valueData,
        MessageContext context, Layer layer)
    {
        Field cn = createRootField(valueData,
            FieldUtility.createInfo("connectNum."));
        // An ext value of 1 means no presentation and screening octet follows; any other value
        // lets that octet be read below, provided data remains.
        int ext = valueData.createField(EXT_INFO, EXT_TYPE)
                .getValue(int.class);
        // The widths read here, 1 for ext, 3 for type of number and 4 for numbering plan, add up
        // to eight, one octet.
        IFieldType typeOfNumType = FieldUtility.createType(3, false);
        typeOfNumType.setDecoder(new TypeofNumberDecoder());
        cn.addChild(valueData.createField(TYPE_OF_NUM_INFO, typeOfNumType));
        IFieldType numPlanIDType = FieldUtility.createType(4, false);
        numPlanIDType.setDecoder(new NumberingPlanIdentificationDecoder());
        cn.addChild(valueData.createField(NUM_PLAN_ID_INFO, numPlanIDType));
        if (valueData.hasRemainingData() && (ext != 1)) {
            ext = valueData.createField(EXT_INFO, EXT_TYPE).getValue(int.class);
            IFieldType PIType = FieldUtility.createType(2, false);
            PIType.setDecoder(new PresentationIndicatorDecoder());
            cn.addChild(valueData.createField(PRESENT_INDICATOR_INFO, PIType));

            // Skips the three positions between the presentation and screening indicators, so that
            // ext (1), presentation (2), the gap (3) and screening (2) also span eight.
            valueData.movePosition(3);
            IFieldType SIType = FieldUtility.createType(2, false);
            SIType.setDecoder(new ScreeningIndicatorDecoder());
            cn.addChild(valueData.createField(SCREENING_INDICATOR_INFO, SIType));

        }
        
        // Container whose children are the decoded digits; it is added to cn only after the loop.
        Field digs = valueData.createField(FieldUtility.createInfo(
                "Numdigits"), FieldTypeRegistry.U0);
        IFieldType dig_type = FieldUtility.createType(4, false);
        dig_type.setDecoder(new NumberDigitsDecoder());
        int dig_i = 1;
        // Each pass reads two 4-wide values: the first is named with the higher digit number and
        // the second with the lower, and the lower is added first so the children stay in digit
        // order. For dig_i = 1 the first value becomes digit2, the second digit1, the children are
        // digit1 then digit2, and dig_i moves to 3.
        while (valueData.hasRemainingData()) {
            FieldInfo dig_low_info = FieldUtility.createInfo("digit"
                    + String.valueOf(dig_i), "string");
            FieldInfo dig_high_info = FieldUtility.createInfo("digit"
                    + String.valueOf(dig_i + 1), "string");

            Field dig_high = valueData.createField(dig_high_info,dig_type);
            Field dig_low = valueData.createField(dig_low_info,dig_type);
            
            digs.addChild(dig_low);
            digs.addChild(dig_high);

            dig_i += 2;
        }
        cn.addChild(digs);
        return cn;
    }
}
