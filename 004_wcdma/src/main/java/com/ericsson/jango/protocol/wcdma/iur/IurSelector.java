/*
 * Decides whether a CPP or TRI layer carries Iur traffic and, when it does, leaves the values
 * IurDissector needs in the message context. The process text is matched against the eight Iur
 * process names, which sets direction to DL or UL. The message text then supplies the RAB type and
 * rate indices, and a SEND or RECEIVE marker becomes w_direction. CPP layers supply the process
 * and message fields directly, while TRI layers supply them as children of their first field.
 */
package com.ericsson.jango.protocol.wcdma.iur;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.stack.ISelector;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IurSelector implements ISelector 
{
    /**
     * Order matters: the first name found in the process text wins, and DL names come before UL
     * names.
     */
    private static final List<String> IUR_PROCESS_LIST = Arrays.asList("IUR_CP_DL_CELL","IUR_CP_DL_UE", "IUR_UP_DL_CELL", "IUR_UP_DL_UE","IUR_CP_UL_CELL","IUR_CP_UL_UE", "IUR_UP_UL_CELL", "IUR_UP_UL_UE");
        
    /**
     * Context keys read by IurDissector; the setters below use the same literal strings.
     */
    public static final String RABTYPE_NAME = "w_rabType";
    public static final String DLDATARATE_NAME = "w_DLdataRate";
    public static final String ULDATARATE_NAME = "w_ULdataRate";
    public static final String DIRECTION_NAME = "w_direction";
    
    /**
     * Captures three colon-separated digit runs: "rbType 3:7:2" gives RAB type 3, DL index 7 and
     * UL index 2, and any run may be empty.
     */
    public Pattern RAB_PATTERN_1 = Pattern.compile("rbType (\\d*)\\:(\\d*)\\:(\\d*)");
    /**
     * Fallback marker, checked only when the first pattern finds nothing.
     */
    public Pattern RAB_PATTERN_2 = Pattern.compile("rbId\\/rabType -1");
    public Pattern DIRECTION_PATTERN = Pattern.compile("(SEND|RECEIVE)");
    
    @Override
    public boolean isMatch(Layer layer, MessageContext context, IDataInfo dataInfo)
    {
        if (layer == null)
        {
            return false;
        }
        // Layers other than CPP and TRI never match, and neither does a CPP layer that lacks
        // either field.
        if ("CPP".equals(layer.getName()))
        {
            Field processfield = layer.getField("process");
            Field messageField = layer.getField("message");
            if (processfield != null && messageField!=null)
            {
                return containsIur(messageField, processfield, layer, context, dataInfo);
            }
        } else if ("TRI".equals(layer.getName()))
        {
            return hasIurPayload(layer, context, dataInfo);
        }
        return false;
    }

    private boolean containsIur(IField messageField, IField processField, Layer layer, MessageContext context, IDataInfo dataInfo)
    {
        String process = (String)processField.getValue(String.class);
        for (String process_name : IUR_PROCESS_LIST)
        {
            if (process.contains(process_name))
            {
                // Every DL entry contains "DL" and no UL entry does, so this substring test splits
                // the list cleanly.
                if (process_name.contains("DL"))
                {
                    context.set("direction", "DL");
                }
                else
                {
                    context.set("direction", "UL");
                }
                // Nothing is stored when neither pattern matches, yet the layer still counts as
                // Iur.
                getRABInformation(messageField, layer, context,dataInfo);
                
                if("CPP".equals(layer.getName()))
                {
                    getMessageDirection(messageField, layer, context, dataInfo);
                }
                else if("TRI".equals(layer.getName()))
                {
                    // For TRI, the direction marker is searched in the text of the whole first
                    // field rather than in msg.
                    getMessageDirection(layer.getField(0), layer, context, dataInfo);
                }             
                return true;
            }
        }

        return false;
    }

    private boolean hasIurPayload(Layer layer, MessageContext context, IDataInfo dataInfo)
    {
        IField firstField = layer.getField(0);
        if (firstField == null)
        {
            return false;
        }
        IField processfield =firstField.getField("processAndObjIf");
        IField messagefield = firstField.getField("msg");
        if (processfield != null && messagefield != null)
        {
            return containsIur(messagefield, processfield, layer, context,dataInfo);
        }
        return false;
    }
    
    public void getRABInformation(IField messageField, Layer layer, MessageContext context, IDataInfo dataInfo)
    {
        String message = (String) messageField.getValue(String.class);
        if (messageField != null)
        {
            Matcher message_matcher_1 = RAB_PATTERN_1.matcher(message);
            Matcher message_matcher_2 = RAB_PATTERN_2.matcher(message);
            if(message_matcher_1.find()) 
            {                
                context.set("w_rabType", message_matcher_1.group(1));
                context.set("w_DLdataRate", message_matcher_1.group(2));
                context.set("w_ULdataRate", message_matcher_1.group(3));
            }
            else if (message_matcher_2.find())
            {
                context.set("w_rabType", "7");
                context.set("w_DLdataRate", "14");
                context.set("w_ULdataRate", "2");
            }
        }
    }
    
    public void getMessageDirection(IField directionfield, Layer layer, MessageContext context, IDataInfo dataInfo)
    {
        String message = (String) directionfield.getValue(String.class);
        Matcher direction_matcher = DIRECTION_PATTERN.matcher(message);
        // Only the first SEND or RECEIVE in the text counts; with neither, this call sets nothing.
        if(direction_matcher.find())
        {
            context.set("w_direction", direction_matcher.group(1));
        }
    }
}
