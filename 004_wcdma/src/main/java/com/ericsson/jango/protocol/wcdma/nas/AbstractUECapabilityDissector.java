/*
 * Builds a tree of one-bit capability flags under a root field. Subclasses fill an ordered list of
 * field infos from `initialize`, usually through the UEA, UIA or EEA/EIA helpers.
 * `dissectInternal` then reads one `U1` field per info, in list order, until the data runs out.
 * When the subclass's `addDataField` returns true, any data left over is wrapped in a single
 * trailing "data" field.
 */
package com.ericsson.jango.protocol.wcdma.nas;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for UE capability dissectors: each registered field info is read as a
 * single bit, optionally followed by the remaining data as one field.
 */
public abstract class AbstractUECapabilityDissector extends AbstractNasDissector {

    /**
     * Shared label for the trailing field that holds whatever the flags did not consume.
     */
    private static final FieldInfo DATA_FIELD_INFO = FieldUtility.createInfo("data");
    private final FieldInfo name;
    /**
     * Order of insertion is the order in which bits are read, so helper call order inside
     * `initialize` fixes the bit layout.
     */
    private final List<FieldInfo> fieldInfos = new ArrayList<FieldInfo>();

    public AbstractUECapabilityDissector(FieldInfo name, IDissector dissector) {
        super(dissector);
        this.name = name;
        // `initialize` runs inside this constructor, before the subclass's own field initializers
        // and constructor body, so it can rely only on state already set here.
        initialize();
    }

    protected void addFieldInfo(FieldInfo info) {
        fieldInfos.add(info);
    }

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field parentField = createRootField(data, name);
        for (FieldInfo fInfo : fieldInfos) {
            // Stops early on short input. For example, with the eight UEA infos and only three
            // bits of data, only UEA0, UEA1 and UEA2 are added.
            if (data.isEmpty()) {
                break;
            }
            Field field = data.createField(fInfo, FieldTypeRegistry.U1);
            parentField.addChild(field);
        }
        // The trailing field is skipped when nothing remains, even if the subclass asks for it.
        if (addDataField() && !data.isEmpty()) {
            // The width is `getLength()` minus `getCurrentPosition()`, the part not yet read. For
            // example, length 16 at position 8 gives a type of width 8.
            IFieldType fieldType = FieldUtility.createType(data.getLength() - data.getCurrentPosition(), false);
            Field dataField = data.createField(DATA_FIELD_INFO, fieldType);
            parentField.addChild(dataField);
        }
        return parentField;
    }

    /**
     * Adds eight flags, UEA0 through UEA7, in that order.
     */
    protected void addUeaFieldInfos() {
        addFieldInfo(FieldUtility.createInfo("UEA0", "int"));
        addFieldInfo(FieldUtility.createInfo("UEA1", "int"));
        addFieldInfo(FieldUtility.createInfo("UEA2", "int"));
        addFieldInfo(FieldUtility.createInfo("UEA3", "int"));
        addFieldInfo(FieldUtility.createInfo("UEA4", "int"));
        addFieldInfo(FieldUtility.createInfo("UEA5", "int"));
        addFieldInfo(FieldUtility.createInfo("UEA6", "int"));
        addFieldInfo(FieldUtility.createInfo("UEA7", "int"));
    }

    /**
     * Adds seven flags, starting at UIA1 rather than UIA0.
     */
    protected void addUiaFieldInfos() {
        addFieldInfo(FieldUtility.createInfo("UIA1", "int"));
        addFieldInfo(FieldUtility.createInfo("UIA2", "int"));
        addFieldInfo(FieldUtility.createInfo("UIA3", "int"));
        addFieldInfo(FieldUtility.createInfo("UIA4", "int"));
        addFieldInfo(FieldUtility.createInfo("UIA5", "int"));
        addFieldInfo(FieldUtility.createInfo("UIA6", "int"));
        addFieldInfo(FieldUtility.createInfo("UIA7", "int"));
    }

    /**
     * Adds sixteen flags: the eight EEA entries first, then the eight EIA entries.
     */
    protected void addEFieldInfos() {
        addFieldInfo(FieldUtility.createInfo("EEA0", "int"));
        addFieldInfo(FieldUtility.createInfo("128-EEA1", "int"));
        addFieldInfo(FieldUtility.createInfo("128-EEA2", "int"));
        addFieldInfo(FieldUtility.createInfo("128-EEA3", "int"));
        addFieldInfo(FieldUtility.createInfo("EEA4", "int"));
        addFieldInfo(FieldUtility.createInfo("EEA5", "int"));
        addFieldInfo(FieldUtility.createInfo("EEA6", "int"));
        addFieldInfo(FieldUtility.createInfo("EEA7", "int"));

        addFieldInfo(FieldUtility.createInfo("EIA0", "int"));
        addFieldInfo(FieldUtility.createInfo("128-EIA1", "int"));
        addFieldInfo(FieldUtility.createInfo("128-EIA2", "int"));
        addFieldInfo(FieldUtility.createInfo("128-EIA3", "int"));
        addFieldInfo(FieldUtility.createInfo("EIA4", "int"));
        addFieldInfo(FieldUtility.createInfo("EIA5", "int"));
        addFieldInfo(FieldUtility.createInfo("EIA6", "int"));
        addFieldInfo(FieldUtility.createInfo("EIA7", "int"));

    }

    protected abstract boolean addDataField();

    protected abstract void initialize();

}
