/*
 * Turns one SABP message at the front of the buffer into a single field for the SABP objective
 * decoder. dissect peeks at the length determinant that follows a three-byte prefix and works out
 * the full message size from it. It then rewinds to the message start and claims exactly that many
 * bits. When 32 or fewer bits remain, or the content does not fit in what is left, it returns
 * null.
 */
package com.ericsson.jango.protocol.wcdma.asn1.sabp;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * Dissector of SABP protocol
 */
public class SabpDissector extends AbstractDissector {
    /** Field info for SABP message binary */
    private static final FieldInfo FIELD_INFO = FieldUtility.createInfo("pdu", "binary/objective");
    /**
     * Bytes before the content in the short form: the 24 skipped bits plus the 8-bit
     * flag-and-length byte. The long form adds one byte, hence the +1 used below.
     */
    private static final long HEADER_SABP = 4;

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field field = null;

        // Needs more than 32 bits so that the prefix and at least a short-form length can be read.
        if (data.getRemainingLength() > 32) {
            SabpObjectiveDecoder decoder = new SabpObjectiveDecoder();
            FieldInfo info = null;
            IFieldType type = null;
            // skip to the length indicator
            data.movePosition(24);

            // get databit from data
            int dataLength = 0;

            int bitLength = 0;
            info = FieldUtility.createInfo("databit", "int");
            type = FieldUtility.createType(1, false);


            Field bitField = data.createField(info, type);
            bitLength = (Integer)bitField.getValue(int.class);

            Field lengthField = null;

            // Flag 0 is the one-byte form: 24 + 1 + 7 = 32 bits now lie behind the message start,
            // which matches the rewind of 32 further down.
            if (bitLength == 0) {


                info = FieldUtility.createInfo("datalength", "int");
                type = FieldUtility.createType(7, false);
                lengthField = data.createField(info, type);
                dataLength = (Integer)lengthField.getValue(int.class);
            } else if (bitLength == 1) {

                // Flag bit 1: the length is read from the rest of this byte and the
                // next full byte.

                info = FieldUtility.createInfo("datalength", "int");
                // Here 24 + 1 + 15 = 40 bits lie behind the message start, which matches the
                // rewind of 40 further down.
                type = FieldUtility.createType(15, false);
                lengthField = data.createField(info, type);
                dataLength = (Integer)lengthField.getValue(int.class);
            }

            long remaininglength = data.getRemainingLength();
            // Only the content is checked, since the header bits are already behind the position.
            // Otherwise field stays null and no rewind is done.
            if(remaininglength >= dataLength*8){
                if (bitLength == 0) {

                    //  SABPMessage
                    data.movePosition(-32);
                    // Example: length 10 gives (10 + 4) * 8 = 112 bits, covering both header and
                    // content.
                    type = FieldUtility.createType((dataLength + HEADER_SABP) * 8, false);
                    type.setDecoder(decoder);
                    field = data.createField(FIELD_INFO, type);
                } else if (bitLength == 1) {
                    // send the SABP Message
                    data.movePosition(-40);
                    //  SABPMessage
                    type = FieldUtility.createType((dataLength + HEADER_SABP+1) * 8, false);
                    type.setDecoder(decoder);
                    field = data.createField(FIELD_INFO, type);
                }
            }
        }

        return field;
    }
}
