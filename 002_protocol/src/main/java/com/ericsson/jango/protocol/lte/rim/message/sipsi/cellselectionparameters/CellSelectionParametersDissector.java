/*
 * Builds the cellSelectionParameters node of a decoded message from data. dissect creates a root
 * field and then adds five child fields in a fixed sequence: the hysteresis, the mxTxpwrMaxCch
 * power value, the additional reselect indicator, the halfRateSupport flag and the minimum access
 * level. Two of these children use a type that carries a decoder from this package, so their
 * values map to text. The other three use unsigned types from FieldTypeRegistry and are declared
 * as int. Both decoder types are built once when the class loads and are shared by every call to
 * dissect.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.cellselectionparameters;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

public class CellSelectionParametersDissector extends AbstractDissector {

    private static final FieldInfo CELL_SELECTION_PARAMETERS = FieldUtility.createInfo("cellSelectionParameters");

    private static final FieldInfo CELL_RESELECT_HYSTERESIS_FIELD = FieldUtility.createInfo("cellReselectHysteresis", "string");
    private static final IFieldType CELL_RESELECT_HYSTERESIS_TYPE = FieldUtility.createType(3L, false);
    static {
        CELL_RESELECT_HYSTERESIS_TYPE.setDecoder(new CellReselectHysteresisDecoder());
    }

    private static final FieldInfo MS_TXPWR_MAX_CCH = FieldUtility.createInfo("mxTxpwrMaxCch", "int");

    private static final FieldInfo ACS = FieldUtility.createInfo("additionalReselectParamInd", "int");

    private static final FieldInfo NECI_FIELD = FieldUtility.createInfo("halfRateSupport", "string");
    private static final IFieldType NECI_TYPE = FieldUtility.createType(1L, false);
    static {
        NECI_TYPE.setDecoder(new NeciDecoder());
    }

    private static final FieldInfo RXLEV_ACCESS_MIN = FieldUtility.createInfo("rxlevAccessMin", "int");

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {

        // The order of the addChild calls below fixes the order of the children under root.
        Field root = createRootField(data, CELL_SELECTION_PARAMETERS);

        root.addChild(data.createField(CELL_RESELECT_HYSTERESIS_FIELD, CELL_RESELECT_HYSTERESIS_TYPE));
        root.addChild(data.createField(MS_TXPWR_MAX_CCH, FieldTypeRegistry.U5));
        root.addChild(data.createField(ACS, FieldTypeRegistry.U1));
        root.addChild(data.createField(NECI_FIELD, NECI_TYPE));
        root.addChild(data.createField(RXLEV_ACCESS_MIN, FieldTypeRegistry.U6));

        return root;
    }

}
