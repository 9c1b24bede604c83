/*
 * Dissects a GPRS timer into a named root field holding a 3-bit unit child and a 5-bit value
 * child. Without a wrapping dissector, the unit and value are read straight from the data. With
 * one, the wrapper runs first, and the unit and value are read from a data view made from the
 * field it returns. Subclasses choose the unit decoder and the wrapper.
 */
package com.ericsson.jango.protocol.wcdma.nas.common;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

public abstract class AbstractGprsTimerDissector extends AbstractDissector {

    private static final FieldInfo UNIT_INFO = FieldUtility.createInfo("unit", "string");
    private static final FieldInfo TIMER_VALUE_INFO = FieldUtility.createInfo("timerValue", "int");

    private final FieldInfo name;
    /**
     * Unit type is 3 bits and unsigned; its decoder is set in the constructor, so each subclass
     * can map unit codes to its own text.
     */
    private final IFieldType unitType = FieldUtility.createType(3L, false);

    private final IDissector dissector;

    public AbstractGprsTimerDissector(String name, IDecoder decoder) {
        this(name, decoder, null);
    }

    public AbstractGprsTimerDissector(String name, IDecoder decoder, IDissector dissector) {
        this.name = FieldUtility.createInfo(name);
        this.dissector = dissector;
        unitType.setDecoder(decoder);
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        if (dissector == null) {
            return internalDissect(data);
        }

        Field field = dissector.dissect(layer, parent, context, data);
        // When the wrapper yields no field, null is returned and no timer fields are built.
        if (field == null) {
            return null;
        }

        IDataInfo tvData = data.create(field);
        return internalDissect(tvData);
    }

    private Field internalDissect(IDataInfo data) {
        Field gprs = createRootField(data, name);
        // The unit is read before the value, so the 3 unit bits come first and the 5 value bits
        // follow, filling 8 bits in all.
        gprs.addChild(data.createField(UNIT_INFO, unitType));
        gprs.addChild(data.createField(TIMER_VALUE_INFO, FieldTypeRegistry.U5));

        return gprs;
    }

}
