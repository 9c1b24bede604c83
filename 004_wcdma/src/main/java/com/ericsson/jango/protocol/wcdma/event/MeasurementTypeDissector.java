/*
 * Parses an internal measurement record. It first peeks at the measurement-type value to name the
 * root field. It then reads a fixed header of module id, UE context id, padding, transport channel
 * id, type and length, 24+16+4+8+8+16 = 76 units long. Everything after the header is first added
 * as pmrecintmeas-content. The position then rewinds and measurement-data is read from the same
 * start, capped at the declared length.
 */
package com.ericsson.jango.protocol.wcdma.event;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class MeasurementTypeDissector extends AbstractDissector {

    private static final FieldInfo RNCMODULE_ID = FieldUtility.createInfo("rncmodule-id", "int");
    /**
     * These lengths use the units that movePosition uses: 24+16+4+8 = 52 units come before the
     * type, which is why dissect skips 52.
     */
    private static final IFieldType RNCMODULE_TYPE = FieldUtility.createType(24L, false);

    private static final FieldInfo UECONTEXT_ID = FieldUtility.createInfo("uecontext-id", "int");
    private static final IFieldType UECONTEXT_TYPE = FieldUtility.createType(16L, false);

    private static final FieldInfo PADDING_BIT = FieldUtility.createInfo("padding-bit", "int");
    private static final IFieldType PADDING_TYPE = FieldUtility.createType(4L, false);

    private static final FieldInfo TRANSPORTCHANNEL_ID = FieldUtility.createInfo("transportchannel-id", "int");
    private static final IFieldType TRANSPORTCHANNEL_TYPE = FieldUtility.createType(8L, false);

    private static final FieldInfo MEASUREMENT_TYPE = FieldUtility.createInfo("measurement-type", "string");
    private static final IFieldType MEASUREMENT_TYPE_TYPE = FieldUtility.createType(8L, false);

    private static final FieldInfo MEASUREMENT_LENGTH = FieldUtility.createInfo("measurement-length", "int");
    private static final IFieldType MEASUREMENT_LENGTH_TYPE = FieldUtility.createType(16L, false);

    private static final FieldInfo PMRECINTMEAS_CONTENT = FieldUtility.createInfo("pmrecintmeas-content",
            "binary/objective");

    private static final FieldInfo MEASUREMENT_DATA = FieldUtility.createInfo("measurement-data",
            "binary/objective");

    public MeasurementTypeDissector() {

        // MEASUREMENT_TYPE_TYPE is static and shared by all instances, so every constructor call
        // replaces its decoder with a new MeasurementTypeDecoder.
        MEASUREMENT_TYPE_TYPE.setDecoder(new MeasurementTypeDecoder());

    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {

        Field rc = null;

        // Peek at the measurement type ahead of the header, then rewind
        data.movePosition(52L);
        Field measurementType = data.createField(MEASUREMENT_TYPE, MEASUREMENT_TYPE_TYPE);
        // Moving back 60 undoes the 52 skipped plus the 8 just read. Starting at 0, the position
        // goes 0 → 52 → 60 → 0, so the header below is read from the record start.
        data.movePosition(-60L);
        // Codes 1 to 4 match the MeasurementTypeDecoder labels and name the root. Any other code
        // gives "unknownMeasurement", but the header and body are still parsed the same way.
        switch (((Integer) measurementType.getValue(Integer.TYPE)).intValue()) {
        case 1: {
            rc = createRootField(data, FieldUtility.createInfo("ROAM_INTERNAL_MEAS_TRANSPORT_CHANNEL_BER"));
            break;
        }

        case 2: {
            rc = createRootField(data, FieldUtility.createInfo("ROAM_INTERNAL_MEAS_TRANSPORT_CHANNEL_BLER"));
            break;
        }
        case 3: {
            rc = createRootField(data, FieldUtility.createInfo("ROAM_INTERNAL_MEAS_RLC_BUFFER_INFORMATION"));
            break;
        }
        case 4: {
            rc = createRootField(data, FieldUtility.createInfo("ROAM_INTERNAL_MEAS_EUL_HARQ_TRANSMISSION"));
            break;
        }

        default: {
            rc = createRootField(data, FieldUtility.createInfo("unknownMeasurement"));
            break;
        }

        }

        // Each createField advances the position, so these calls must stay in record layout order:
        // module, UE context, padding, channel, type, length.
        rc.addChild(data.createField(RNCMODULE_ID, RNCMODULE_TYPE));
        rc.addChild(data.createField(UECONTEXT_ID, UECONTEXT_TYPE));
        rc.addChild(data.createField(PADDING_BIT, PADDING_TYPE));
        rc.addChild(data.createField(TRANSPORTCHANNEL_ID, TRANSPORTCHANNEL_TYPE));
        rc.addChild(data.createField(MEASUREMENT_TYPE, MEASUREMENT_TYPE_TYPE));
        Field tmp = data.createField(MEASUREMENT_LENGTH, MEASUREMENT_LENGTH_TYPE);
        rc.addChild(tmp);
        // What is left after the 76-unit header, measured before any body field is read.
        long remain_len = data.getRemainingLength();
        int MeasurementLength = ((Integer) tmp.getValue(Integer.TYPE)).intValue();

        IFieldType PMRECINTMEAS_CONTENT_TYPE = FieldUtility.createType(remain_len, false);
        // The content field spans the whole remainder. The next line moves back by the same amount
        // so that measurement-data starts at the same position.
        rc.addChild(data.createField(PMRECINTMEAS_CONTENT, PMRECINTMEAS_CONTENT_TYPE));
        data.movePosition(-remain_len);
        // The declared length is multiplied by 8, negative values are clamped to 0, and the result
        // is capped at what remains. With 120 remaining, a length of 10 gives 80 and a length of
        // 20 gives 160, capped to 120.
        long measurementBits = Math.min(Math.max(MeasurementLength, 0) * 8L, remain_len);
        rc.addChild(data.createField(MEASUREMENT_DATA, FieldUtility.createType(measurementBits, false)));

        return rc;
    }
}
