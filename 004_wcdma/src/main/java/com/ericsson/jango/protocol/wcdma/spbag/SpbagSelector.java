/*
 * Decides whether SPBAG applies by finding a process name in a layer. It checks the "process"
 * field of a CPP layer, or the "processAndObjIf" field under the first field of a TRI layer. A
 * null layer, any other layer name or a missing field gives false.
 */
package com.ericsson.jango.protocol.wcdma.spbag;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.stack.ISelector;

import java.util.Arrays;
import java.util.List;

public class SpbagSelector implements ISelector {

    /**
     * Names are matched as substrings, so a process value such as "X_SP_CONFIG_UE" also counts.
     */
    private static final List<String> SPBAG_PROCESS_LIST = Arrays.asList("SP_CONFIG_UE", "SP_CONFIG_REJ",
                                                                    "SP_CONFIG_CELL", "UE_SP_CONFIG",
                                                                    "REJ_SP_CONFIG", "CELL_SP_CONFIG");

    @Override
    public boolean isMatch(Layer layer, MessageContext context, IDataInfo dataInfo) {


        if(layer == null) {
            return false;
        }

        if ("CPP".equals(layer.getName())) {
            Field processfield = layer.getField("process");
            if(processfield != null) {
                return containsSpbag(processfield);

            }
        }else if("TRI".equals(layer.getName())) {
            return hasSpbagPayload(layer);
        }

        return false;
    }


    private boolean hasSpbagPayload(Layer layer) {
        IField firstField = layer.getField(0);
        if (firstField == null) {
            return false;
        }

        IField processfield = firstField.getField("processAndObjIf");

        if(processfield == null) {
            return false;
        }

        return containsSpbag(processfield);

    }

    private boolean containsSpbag( IField processField) {
        // The field is read as a String, and contains checks the six names in list order,
        // returning true on the first hit.
        String process = (String)processField.getValue(String.class);


        for (String process_name : SPBAG_PROCESS_LIST) {
            if (process.contains(process_name))
                return true;
        }
        return false;

    }
}
