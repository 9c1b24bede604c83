/*
 * Parses an SPBAG payload into a field tree: a root field holds primitives, each primitive holds
 * arguments, and each argument holds its values. Every id is a 16-bit field read twice, first with
 * CCS names and then, after the cursor steps back 16 bits, with DCS names; the two decoded texts
 * build a label field. A primitive header is an id plus a 16-bit byte length, followed by
 * arguments until their bytes reach that length. An argument header has the same form, followed by
 * its bytes as 32-bit words and a shorter tail. All methods share the cursor in data, whose
 * remaining length is counted in bits.
 */
package com.ericsson.jango.protocol.wcdma.spbag;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

import java.util.List;

public class SpbagDissector extends AbstractDissector {

    /**
     * Names the root field created for each dissected payload.
     */
    private static final FieldInfo FIELD_INFO = FieldUtility.createInfo("spbag_pdu");

    /**
     * Reads one argument and returns a label field whose children are its values. The cursor ends
     * 32 + 8 × len bits further on, because each value is read, rewound and read again.
     */
    protected Field getNextArgument(IDataInfo data, MessageContext context, Layer layer) {
        //ccs_argument_no
        IFieldType ccs_argument_value_type = FieldUtility.createType(16L, false);
        FieldInfo ccs_argument_value_info = FieldUtility.createInfo("ccs_argument_value", "string");
        ccs_argument_value_type.setDecoder(new CCSIdNameDecoder());
        Field ccs_argumentName = data.createField(ccs_argument_value_info, ccs_argument_value_type);

        // step back to read the same id with the DCS names
        data.movePosition(-16);


        //for dcs
        IFieldType dcs_argument_value_type = FieldUtility.createType(16L, false);
        FieldInfo dcs_argument_value_info = FieldUtility.createInfo("dcs_argument_value", "string");
        dcs_argument_value_type.setDecoder(new DCSIdNameDecoder());
        Field dcs_argumentName = data.createField(dcs_argument_value_info, dcs_argument_value_type);

        //argument_length//
        IFieldType argument_length_type = FieldUtility.createType(16L, false);
        FieldInfo argument_length_info = FieldUtility.createInfo("argument_length", "int");
        Field argumentLength = data.createField(argument_length_info, argument_length_type);
        // len counts bytes: the code below reads len/4 words, then len%4 tail bytes.
        int len = (int)argumentLength.getValue(int.class);


        String argumentName = "";
        String[] ccsArgumentName = ((String) ccs_argumentName.getValue(String.class)).split(" ");
        String[] dcsArgumentName = ((String) dcs_argumentName.getValue(String.class)).split(" ");

        // If the CCS text has a second token, the label joins both first tokens with the
        // bracket-stripped CCS number. Otherwise a DCS text with a second token is used alone. If
        // neither has one, the label stays an empty string.
        if(ccsArgumentName.length > 1)
        {
            argumentName = "--------------" + ccsArgumentName[1].replace("(","").replace(")","") +
                    "--------------" + ccsArgumentName[0] +"/" + dcsArgumentName[0] +" (no: " +
                    ccsArgumentName[1].replace("(","").replace(")","")+ "; len:" + len + ")";
        }
        else if(dcsArgumentName.length > 1)
        {
            argumentName = "--------------" + dcsArgumentName[1].replace("(","").replace(")","") +
                    "--------------" + dcsArgumentName[0] +" (no:" + dcsArgumentName[1].replace("(","").replace(")","")
                    + "; len:" + len + ")";
        }

        // The U0 label field heads the value fields, which are attached below as its children.
        Field nextArgument = data.createField(FieldUtility.createInfo(argumentName, "string"), FieldTypeRegistry.U0);

        //argument_value//
        for( int valueNumber = len/4; valueNumber > 0; valueNumber--)
        {
            IFieldType argumentValue =  FieldUtility.createType(32, false);
            FieldInfo argumentvalueinfor =  FieldUtility.createInfo("argument_value", "int");
            // Each word is read once to get its number, then the cursor steps back 32 bits and the
            // same word is read again as a field named by that number. For example, the value 7
            // gives a child named "7". Only this second field is attached.
            Field argument_Value = data.createField(argumentvalueinfor, argumentValue);
            data.movePosition(-32L);

            IFieldType argumentValue1 =  FieldUtility.createType(32, false);
            FieldInfo argumentvalueinfor1 =  FieldUtility.createInfo(((int)argument_Value.getValue(int.class)) +"");
            Field argument_Value1 = data.createField(argumentvalueinfor1, argumentValue1);
            nextArgument.addChild(argument_Value1);

        }

        // Tail width in bits: len 10 leaves 2 bytes, which is 16 bits.
        int lenArgShort = (len % 4)*8;
        // A tail is read for the 1 to 3 bytes left after the words; for len 10 it is the last two bytes.
        if( len % 4 > 0)
        {
            IFieldType argumentValue =  FieldUtility.createType(lenArgShort, false);
            FieldInfo argumentvalueinfor =  FieldUtility.createInfo("argument_value", "int");
            Field argument_Value = data.createField(argumentvalueinfor, argumentValue);
            data.movePosition(-lenArgShort);


            IFieldType argumentValue1 =  FieldUtility.createType(lenArgShort, false);
            FieldInfo argumentvalueinfor1 =  FieldUtility.createInfo(((int)argument_Value.getValue(int.class)) +"");
            Field argument_Value1 = data.createField(argumentvalueinfor1, argumentValue1);
            nextArgument.addChild(argument_Value1);
        }



        return nextArgument;
    }

    /**
     * Reads one primitive header, then its arguments, and returns a label field with the arguments
     * as children.
     */
    protected Field getNextPrimitive(IDataInfo data, MessageContext context, Layer layer) {

        IFieldType ccs_primitive_value_type = FieldUtility.createType(16L, false);
        FieldInfo ccs_primitive_value_info = FieldUtility.createInfo("ccs_primitive_value_info", "binary/objective");
        ccs_primitive_value_type.setDecoder(new CCSIdNameDecoder());
        Field ccs_primitiveName = data.createField(ccs_primitive_value_info, ccs_primitive_value_type);

        // step back to read the same id with the DCS names
        data.movePosition(-16);


        //for dcs
        IFieldType dcs_primitive_value_type = FieldUtility.createType(16L, false);
        FieldInfo dcs_primitive_value_info = FieldUtility.createInfo("dcs_primitive_value_info", "string");
        dcs_primitive_value_type.setDecoder(new DCSIdNameDecoder());
        Field dcs_primitiveName = data.createField(dcs_primitive_value_info, dcs_primitive_value_type);

        // Both ids are split before the length is read; the length only feeds the label and the
        // argument loop.
        String[] ccsPrimitiveName = ((String) ccs_primitiveName.getValue(String.class)).split(" ");
        String[] dcsPrimitiveName = ((String) dcs_primitiveName.getValue(String.class)).split(" ");

        //primitive_length//
        IFieldType primitive_length_type = FieldUtility.createType(16L, false);
        FieldInfo primitive_length_info = FieldUtility.createInfo("primitive_length_info", "int");
        Field primitiveLength = data.createField(primitive_length_info, primitive_length_type);

        int len = (int)primitiveLength.getValue(int.class);
        String primitiveName = "";

        if(ccsPrimitiveName.length > 1)
        {
            primitiveName = ccsPrimitiveName[0] +"/" + dcsPrimitiveName[0] +" (no: " + ccsPrimitiveName[1].replace("(","").replace(")","")+ "; len:" + len + ")";
        }
        else if(dcsPrimitiveName.length > 1)
        {
            primitiveName = dcsPrimitiveName[0] + " (no: " + dcsPrimitiveName[1].replace("(","").replace(")","") + "; len:" + len +")";
        }

        Field NextPrim = data.createField(FieldUtility.createInfo(primitiveName, "string"), FieldTypeRegistry.U0);

        //arguments of this primitive
        int i = 0;
        while(len > i) {
            // before is in bits. An argument with len 10 moves the cursor 16 + 16 + 64 + 16 = 112
            // bits, so i grows by 14. Because every argument consumes at least its 32-bit header,
            // i grows by at least 4 each pass.
            int before = (int)data.getRemainingLength();
            Field child = getNextArgument(data, context, layer);
            NextPrim.addChild(child);


            // Counts the bytes this argument took: the header, its words and any tail,
            // and the loop ends once i reaches len.
            i = i + (before - (int)data.getRemainingLength()) / 8;

        }




        return NextPrim;
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        // Creates the root field before any primitive is read.
        Field field = createRootField(data, FIELD_INFO);
        // read primitives while at least 96 bits remain
        while (data.getRemainingLength() >= 16*6) {
            Field child = getNextPrimitive(data, context, layer);
            field.addChild(child);
        }

        // Fewer than 96 leftover bits are skipped unread, so the cursor ends at the end of the
        // payload.
        if(data.getRemainingLength() != 0)
            data.movePosition(data.getRemainingLength());
        return field;
    }

}
