/*
 * Splits a buffer holding back-to-back SABP messages into one data view per message. Each pass
 * reads the length determinant after the three-byte prefix and rewinds to the message start. It
 * then slices out header plus content and steps past it, so the next pass begins at the following
 * message. Splitting stops once 32 or fewer bits remain or a message's content runs past the end.
 */
package com.ericsson.jango.protocol.wcdma.asn1.sabp;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.payload.IMultiPayload;
import com.ericsson.jango.core.util.FieldUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Payload for SABP protocol
 */
public class SabpPayload implements IMultiPayload {
    private static final long HEADER_SABP = 4;

    @Override
    public List<IDataInfo> process(Layer layer, MessageContext context, IDataInfo dataInfo) {

        List<IDataInfo> dataInfos =  new ArrayList<>();
        // split the data into SABP messages
        while(dataInfo.getRemainingLength() > 32) {

            // skip to the length indicator
            dataInfo.movePosition(24);

            // get databit from data
            int dataLength = 0;

            int bitLength = 0;
            FieldInfo  info = FieldUtility.createInfo("databit", "int");
            IFieldType type = FieldUtility.createType(1, false);

            Field field = dataInfo.createField(info, type);
            bitLength = (Integer) field.getValue(int.class);

            // Reads the length determinant: flag 0 gives a 7-bit length, flag 1 a 14-bit length
            // after the next bit.
            if (bitLength == 0) {

                info = FieldUtility.createInfo("datalength", "int");
                type = FieldUtility.createType(7, false);
                field = dataInfo.createField(info, type);
                dataLength = (Integer) field.getValue(int.class);
            } else if (bitLength == 1) {

                // The long form skips one more bit and reads 14 bits, so 24 + 1 + 1 + 14 = 40 bits
                // lie behind the message start.
                dataInfo.movePosition(1);
                info = FieldUtility.createInfo("datalength", "int");
                type = FieldUtility.createType(14, false);
                field = dataInfo.createField(info, type);
                dataLength = (Integer) field.getValue(int.class);
            }

            long remaininglength = dataInfo.getRemainingLength();
            if (remaininglength < dataLength * 8) {

                // it can not split the data
                dataInfo.movePosition(remaininglength);
                break;
            }

            if (bitLength == 0) {

                // send the SABP Message
                dataInfo.movePosition(-32);
                // Example: length 10 in the short form gives a view of (10 + 4) * 8 = 112 bits
                // starting at the message start.
                IDataInfo newdatainfo = dataInfo.create(dataInfo.getCurrentPosition(), (dataLength + HEADER_SABP) * 8);
                dataInfo.movePosition((dataLength + HEADER_SABP) * 8);
                dataInfos.add(newdatainfo);
            } else if (bitLength == 1) {
                // send the SABP Message
                dataInfo.movePosition(-40);

                IDataInfo newdatainfo = dataInfo.create(dataInfo.getCurrentPosition(), (dataLength + HEADER_SABP + 1) * 8);
                dataInfo.movePosition((dataLength + HEADER_SABP + 1) * 8);
                dataInfos.add(newdatainfo);
            }
        }
        return dataInfos;
    }
}
