/*
 * Decodes a capability bitmap as one named root. It holds a child field per registered capability
 * name, plus optional trailing raw data. The constructor calls the subclass's initialize, which
 * registers names through addFieldInfo or the helper groups. dissectInternal later walks that list
 * in order, reading one U1 field per name. The order of registration is therefore the order of the
 * bits read.
 */
package com.ericsson.jango.protocol.lte.nas;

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

public abstract class AbstractUECapabilityDissector extends AbstractNasDissector {

    private static final FieldInfo DATA_FIELD_INFO = FieldUtility.createInfo("data");

    /**
     * Filled only during construction via initialize. Nothing removes entries, and duplicates are
     * kept, so calling a helper twice yields repeated fields.
     */
    private final List<FieldInfo> fieldInfos = new ArrayList<FieldInfo>();

    private final FieldInfo name;

    public AbstractUECapabilityDissector(FieldInfo name, IDissector dissector) {
        super(dissector);
        this.name = name;
        // initialize runs inside this constructor, before any subclass field initializers.
        // Subclass code in initialize must not depend on its own fields. fieldInfos is already set
        // here, so addFieldInfo works.
        initialize();
    }

    protected void addFieldInfo(FieldInfo info) {
        fieldInfos.add(info);
    }

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {

        Field parentField = createRootField(data, this.name);

        for (FieldInfo fInfo : fieldInfos) {
            // Stops as soon as the data runs out, so a short input gives fewer children. For
            // example, with the 16 names from addEFieldInfos and data for only 8, just EEA0
            // through EEA7 appear.
            if (data.isEmpty()) {
                break;
            }

            Field field = data.createField(fInfo, FieldTypeRegistry.U1);
            parentField.addChild(field);

        }

        // The trailing field is added only when the subclass asks for it and data is left after
        // the capability names. Its size is getLength minus getCurrentPosition at this point.
        if (addDataField() && !data.isEmpty()) {
            // whatever remains after the capability bits becomes one raw data field
            IFieldType fieldType = FieldUtility.createType(data.getLength() - data.getCurrentPosition(), false);
            Field dataField = data.createField(DATA_FIELD_INFO, fieldType);
            parentField.addChild(dataField);
        }

        return parentField;
    }

    /**
     * Registers eight names, UEA0 to UEA7, in that order.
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
     * Registers seven names, starting at UIA1.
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
     * Registers sixteen names: the eight ciphering names first, then the eight integrity names.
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

    /**
     * Registers sixteen names in the same layout as addEFieldInfos, eight EA names then eight IA
     * names.
     */
    protected void add5GSFieldInfos() {
        addFieldInfo(FieldUtility.createInfo("5G-EA0", "int"));
        addFieldInfo(FieldUtility.createInfo("128-5G-EA1", "int"));
        addFieldInfo(FieldUtility.createInfo("128-5G-EA2", "int"));
        addFieldInfo(FieldUtility.createInfo("128-5G-EA3", "int"));
        addFieldInfo(FieldUtility.createInfo("5G-EA4", "int"));
        addFieldInfo(FieldUtility.createInfo("5G-EA5", "int"));
        addFieldInfo(FieldUtility.createInfo("5G-EA6", "int"));
        addFieldInfo(FieldUtility.createInfo("5G-EA7", "int"));
        addFieldInfo(FieldUtility.createInfo("5G-IA0", "int"));
        addFieldInfo(FieldUtility.createInfo("128-5G-IA1", "int"));
        addFieldInfo(FieldUtility.createInfo("128-5G-IA2", "int"));
        addFieldInfo(FieldUtility.createInfo("128-5G-IA3", "int"));
        addFieldInfo(FieldUtility.createInfo("5G-IA4", "int"));
        addFieldInfo(FieldUtility.createInfo("5G-IA5", "int"));
        addFieldInfo(FieldUtility.createInfo("5G-IA6", "int"));
        addFieldInfo(FieldUtility.createInfo("5G-IA7", "int"));

    }

    /**
     * Called once from the constructor. It decides which names are read and in what order.
     */
    protected abstract void initialize();

    /**
     * Read on every dissectInternal call to decide whether leftover data becomes a "data" field.
     */
    protected abstract boolean addDataField();
}
