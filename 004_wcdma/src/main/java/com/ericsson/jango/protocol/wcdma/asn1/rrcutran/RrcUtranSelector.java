/*
 * Decides whether a layer carries an RRC UTRAN message and, when it does, usually stores the
 * message name in the MessageContext under RRC_UTRAN_MESSAGE. isMatch dispatches on the layer name
 * to one handler per source: data infos already tagged for RRCUtran, RANAP or S1AP handover
 * containers found with ObjectiveSearcher in the decoded ASN.1 pdu, RIM system information, a pdu
 * type index left in the context, and CPP, CTF or TRI trace text that containsRrcUtran scans with
 * regular expressions. Numeric and text matches map to names through the RRCUtranMessages table,
 * so the position of each entry matters: index 5 is the paging message and 1 to 4 are the channel
 * messages picked from process names.
 */
package com.ericsson.jango.protocol.wcdma.asn1.rrcutran;

import com.ericsson.asn1.s1ap.S1AP_IEs.HandoverType;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.message.MessageInfo;
import com.ericsson.jango.core.stack.ISelector;
import com.ericsson.jango.protocol.common.asn1.ObjectiveSearcher;
import com.objsys.asn1j.runtime.Asn1Type;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RrcUtranSelector implements ISelector
{
    /**
     * Context key that receives the selected message name; handlers write it and isMatch also
     * writes it when consuming a tagged data info.
     */
    public static final String RRC_UTRAN_MESSAGE = "RRC_UTRAN_MESSAGE";
    public static final String PROTOCOL = "protocol";
    /**
     * Same text as RrcUtranProtocol.NAME, which RrcUtranPayload puts on the nested payloads it
     * creates, so those come back here and are matched at once.
     */
    public static final String RRC_UTRAN = "RRCUtran";
    
    
    //RRCUtran constant field
    private static final String PDU = "pdu";
    //RRC PDU marker in a trace message
    private static final Pattern RRCUTRAN_PDU_PATTERN = Pattern.compile("RRC PDU \\(\\d+\\)");
    //number inside the RRC PDU marker, used as message index
    private static final Pattern RRCUTRAN_MESSAGE_PATTERN = Pattern.compile("\\d+");

    //process name of a downlink message for a specific UE
    private static final Pattern RRCUTRAN_DL_UE = Pattern.compile("RRC_DL_UE");
    //process name of an uplink message for a specific UE
    private static final Pattern RRCUTRAN_UL_UE = Pattern.compile("RRC_UL_UE");
    //process name of a downlink message for a specific cell
    private static final Pattern RRCUTRAN_DL_CELL = Pattern.compile("RRC_DL_CELL");
    //process name of an uplink message for a specific cell
    private static final Pattern RRCUTRAN_UL_CELL = Pattern.compile("RRC_UL_CELL");
    //RRCUtran paging in a cell
    private static final Pattern RRCUTRAN_PAGE_PATTERN = Pattern.compile("PAGING_CELL.+?CcsRrc");
    //RRCUtran paging traced by CcsRrc
    private static final Pattern RRCUTRAN_CCS_PATTERN = Pattern.compile("msg = \\\"[^\"]*\\s+(CcsRrc)\\.\\s*\\\"");

    //RRCUtran message list referenced by index
    public static String[] RRCUtranMessages =
            {"", RrcUtranMessage.DL_DCCH_Message.getName(), RrcUtranMessage.UL_DCCH_Message.getName(),
                    RrcUtranMessage.DL_CCCH_Message.getName(), RrcUtranMessage.UL_CCCH_Message.getName(),
                    RrcUtranMessage.PCCH_Message.getName(), RrcUtranMessage.DL_SHCCH_Message.getName(),
                    RrcUtranMessage.UL_SHCCH_Message.getName(), RrcUtranMessage.BCCH_FACH_Message.getName(),
                    RrcUtranMessage.BCCH_BCH_Message.getName(), RrcUtranMessage.BCCH_BCH2_Message.getName(),
                    RrcUtranMessage.MCCH_Message.getName(), RrcUtranMessage.MSCH_Message.getName(),
                    RrcUtranMessage.UE_CAPABILITY_CONTAINER_IES.getName(),
                    RrcUtranMessage.UE_RADIO_ACCESS_CAPABILITY_INFORMATION.getName(),
                    RrcUtranMessage.UE_RADIO_ACCESS_CAPABILITY_v890ext.getName(),
                    RrcUtranMessage.UE_RADIO_ACCESS_CAPABILITY_va60ext.getName(),
                    RrcUtranMessage.UL_PHYSICAL_CHANNEL_CAPABILITY_FDD_R6.getName(),
                    RrcUtranMessage.GSM_CELL_GROUPING_LIST.getName(),
                    RrcUtranMessage.UE_POSITIONING_GANSS_DATA.getName(),
                    RrcUtranMessage.MASTER_INFORMATION_BLOCK.getName(), RrcUtranMessage.SYS_INFO_TYPE_1.getName(),
                    RrcUtranMessage.SYS_INFO_TYPE_2.getName(), RrcUtranMessage.SYS_INFO_TYPE_3.getName(),
                    RrcUtranMessage.SYS_INFO_TYPE_4.getName(), RrcUtranMessage.SYS_INFO_TYPE_5.getName(),
                    RrcUtranMessage.SYS_INFO_TYPE_5_BIS.getName(), RrcUtranMessage.SYS_INFO_TYPE_6.getName(),
                    RrcUtranMessage.SYS_INFO_TYPE_7.getName(), RrcUtranMessage.SYS_INFO_TYPE_8.getName(),
                    RrcUtranMessage.SYS_INFO_TYPE_9.getName(), RrcUtranMessage.SYS_INFO_TYPE_10.getName(),
                    RrcUtranMessage.SYS_INFO_TYPE_11.getName(), RrcUtranMessage.SYS_INFO_TYPE_11_BIS.getName(),
                    RrcUtranMessage.SYS_INFO_TYPE_11_TER.getName(), RrcUtranMessage.SYS_INFO_TYPE_12.getName(),
                    RrcUtranMessage.SYS_INFO_TYPE_13.getName(), RrcUtranMessage.SYS_INFO_TYPE_13_1.getName(),
                    RrcUtranMessage.SYS_INFO_TYPE_13_2.getName(), RrcUtranMessage.SYS_INFO_TYPE_13_3.getName(),
                    RrcUtranMessage.SYS_INFO_TYPE_13_4.getName(), RrcUtranMessage.SYS_INFO_TYPE_14.getName(),
                    RrcUtranMessage.SYS_INFO_TYPE_15.getName(), RrcUtranMessage.SYS_INFO_TYPE_15_BIS.getName(),
                    RrcUtranMessage.SYS_INFO_TYPE_15_1.getName(), "", "",
                    RrcUtranMessage.SYS_INFO_TYPE_15_2.getName(), "", "",
                    RrcUtranMessage.SYS_INFO_TYPE_15_3.getName(), "",
                    RrcUtranMessage.SYS_INFO_TYPE_15_4.getName(), RrcUtranMessage.SYS_INFO_TYPE_15_5.getName(),
                    RrcUtranMessage.SYS_INFO_TYPE_15_6.getName(), RrcUtranMessage.SYS_INFO_TYPE_15_7.getName(),
                    RrcUtranMessage.SYS_INFO_TYPE_15_8.getName(), RrcUtranMessage.SYS_INFO_TYPE_16.getName(),
                    RrcUtranMessage.SYS_INFO_TYPE_17.getName(), RrcUtranMessage.SYS_INFO_TYPE_18.getName(),
                    RrcUtranMessage.SYS_INFO_TYPE_19.getName(), RrcUtranMessage.SYS_INFO_TYPE_20.getName(),
                    RrcUtranMessage.SYS_INFO_TYPE_21.getName(), RrcUtranMessage.SYS_INFO_TYPE_22.getName(),
                    RrcUtranMessage.SYS_INFO_TYPE_23.getName(), RrcUtranMessage.SYS_INFO_TYPE_24.getName(),
                    RrcUtranMessage.SYS_INFO_TYPE_SB1.getName(), RrcUtranMessage.SYS_INFO_TYPE_SB2.getName(),
                    RrcUtranMessage.SYS_INFO_TYPE_SB3.getName(), RrcUtranMessage.CELL_UPDATE.getName(),
                    RrcUtranMessage.CELL_UPDATE_CONFIRM.getName(), RrcUtranMessage.DOWN_LINK_DIRECT_TRANSFER.getName(),
                    RrcUtranMessage.HANDOVER_TO_UTRAN_COMMAND.getName(),
                    RrcUtranMessage.INITIAL_DIRECT_TRANSFER.getName(),
                    RrcUtranMessage.INTER_RAT_HANDOVER_INFO.getName(),
                    RrcUtranMessage.INTER_RAT_HANDOVER_INFO_EXT.getName(),
                    RrcUtranMessage.MEASUREMENT_REPORT.getName(), RrcUtranMessage.RADIO_BEARER_SETUP.getName(),
                    RrcUtranMessage.RRC_CONNECTION_RELEASE_CCCH.getName(),
                    RrcUtranMessage.RRC_CONNECTION_SETUP_COMPLETE_EXT.getName(), "",
                    RrcUtranMessage.UP_LINK_DIRECT_TRANSFER.getName(), RrcUtranMessage.URA_UPDATE_EXT.getName(),
                    RrcUtranMessage.SYSTEM_INFORMATION_CONTAINER.getName(),
                    RrcUtranMessage.TO_TARGET_RNC_CONTAINER.getName(),
                    RrcUtranMessage.TARGET_RNC_TO_SOURCE_RNC_CONTAINER.getName(),
                    RrcUtranMessage.SRNC_RELOCATION_INFO.getName(), RrcUtranMessage.SRNC_RELOCATION_INFO_R6.getName(),
                    RrcUtranMessage.SRNC_RELOCATION_INFO_R7.getName(),
                    RrcUtranMessage.HANDOVER_PREPARATION_INFORMATION.getName(),
                    RrcUtranMessage.HANDOVER_COMMAND.getName()};


    /**
     * The checks run in a fixed order and the first one that applies decides the result; the
     * tagged data info check comes first because it needs no layer at all.
     */
    @SuppressWarnings ("unchecked")
    @Override
    public boolean isMatch(Layer layer, MessageContext context, IDataInfo dataInfo)
    {
        //if rrc-utran message-info exists, remove it and return true
        if (dataInfo.hasMessageInfo(RRC_UTRAN))
        {
            // The tag is consumed from the data info and its message name moves into the context,
            // so the message type is read from the context from here on.
            MessageInfo messageInfo = dataInfo.removeMessageInfo();
            context.set(RRC_UTRAN_MESSAGE, messageInfo.getMessage());
            return true;
        }
        
        // irrespective of the state of the dataInfo MessageInfo
        if (layer == null)
            return false;

        // Layer names are compared exactly; a layer whose name matches none of the branches is not
        // RRC UTRAN and falls through to false.
        if ("CPP".equals(layer.getName()))
        {
            return handleCpp(layer, context);
        }
        
        else if ("RANAP".equals(layer.getName()))
        {
            return handleRanap(layer, context);
        }
        
        else if ("RIM".equals(layer.getName()) && 
                layer.getFieldRecursive("utraSiContainer")!=null)
        {
            // A RIM layer counts only when a utraSiContainer field exists somewhere below it, and
            // that content is always a system information container.
            context.set(RRC_UTRAN_MESSAGE, 
                    RrcUtranMessage.SYSTEM_INFORMATION_CONTAINER.getName());
            return true;
        }
        
        else if ("CTF".equals(layer.getName()))
        {
            // CTF and TRI traces keep their text in the msg child of the layer's first field, so
            // both go through the same text scan.
            return hasRRCUtranPayload(layer, context);
        }
        else if ("TRI".equals(layer.getName()))
        {
            return hasRRCUtranPayload(layer,context);
        }
        else if ("WCDMAEvent".equals(layer.getName()) && context.contains("pduType"))
        {
            // The pduType string is parsed as an index into RRCUtranMessages; for example "5"
            // selects the entry at position 5, the paging message name.
            int pduT = Integer.valueOf(context.get( "pduType"));
            // The index alone is not enough: the data info must also carry that message name.
            if (dataInfo.hasMessageInfo(RRCUtranMessages[pduT]))
            {
                context.set(RRC_UTRAN_MESSAGE, RRCUtranMessages[pduT]);
                // Removing pduType after a match means the same value cannot select a message for
                // a later layer.
                context.remove("pduType");
                return true;
            }
        }
        
        return false;
    }

    /**
     * Gets the text for CTF and TRI layers; a missing first field or a missing msg child gives
     * false instead of a scan.
     */
    private boolean hasRRCUtranPayload(Layer layer, MessageContext context)
    {
        IField firstField = layer.getField(0);
        if (firstField==null)
            return false;
        IField field = firstField.getField("msg");
        if (field==null)
            return false;
        
        return containsRrcUtran(layer, field, context);
    }
    
    /**
     * Works on the decoded RANAP pdu and tells the handover direction from which transparent
     * container it holds.
     */
    private boolean handleRanap(Layer layer, MessageContext context)
    {
        Asn1Type pdu = (Asn1Type)layer.getField(PDU).getValue(Asn1Type.class);
        // A source-to-target container means the RRC content is the container sent to the target
        // RNC.
        if (ObjectiveSearcher.hasField("SourceRNC-ToTargetRNC-TransparentContainer", pdu)) {
            context.set(RRC_UTRAN_MESSAGE, RrcUtranMessage.TO_TARGET_RNC_CONTAINER.getName());
            return true;
        }
        
        // handle S1AP HandOverLteToUtran
        else if (ObjectiveSearcher.hasField("TargetRNC-ToSourceRNC-TransparentContainer", pdu)) {
            // An S1AP LTE-to-UTRAN handover command in the parent layer takes precedence over the
            // RANAP-only rules below.
            if(handleS1APHandOverLteToUtran(layer, context))
            {return true;}
    
            // if hoResponse contains RelocationRequestAcknowledge and handoverType is PD2 --> HANDOVER_TO_UTRAN_COMMAND, 
            // if hoResponse contains RelocationRequestAcknowledge and handoverType is PD1 --> TARGET_RNC_TO_SOURCE_RNC_CONTAINER, 
            // else hoResponse  --> TARGET_RNC_TO_SOURCE_RNC_CONTAINER 
            else if (ObjectiveSearcher.hasField("RelocationRequestAcknowledge", pdu))
            {
                if(context.get("handoverType").equals("pd2"))
                {
                    context.set(RRC_UTRAN_MESSAGE, RrcUtranMessage.HANDOVER_TO_UTRAN_COMMAND.getName());
                }
                else if(context.get("handoverType").equals("pd1"))
                {
                    context.set(RRC_UTRAN_MESSAGE, RrcUtranMessage.TARGET_RNC_TO_SOURCE_RNC_CONTAINER.getName());
                }
            }
            else
            {
                // Without a RelocationRequestAcknowledge the target-to-source container name is
                // used.
                context.set(RRC_UTRAN_MESSAGE, RrcUtranMessage.TARGET_RNC_TO_SOURCE_RNC_CONTAINER.getName());
            }
            // Any pdu with the target-to-source container is a match; in the acknowledge case with
            // a handoverType other than pd2 or pd1 no message name is written here.
            return true;
        }
        return false;
    }

    //handle S1AP HandOverLteToUtran
    private boolean handleS1APHandOverLteToUtran(Layer layer, MessageContext context) {
        // A RANAP layer with no parent cannot be inside S1AP, so the check ends before reading any
        // parent field.
        if (layer.getParent() == null) {
            return false;
        }
        Layer s1ap = layer.getParent();
        Asn1Type pduS1AP = (Asn1Type) s1ap.getField("pdu").getValue(Asn1Type.class);
        // Both the HandoverCommand and the HandoverType field must be present; if either is absent
        // the RANAP rules decide.
        if (!ObjectiveSearcher.hasField("HandoverCommand", pduS1AP)) {
            return false;
        }
        
        if (!ObjectiveSearcher.hasField("HandoverType", pduS1AP)) {
            return false;
        }
        Asn1Type hoT = ObjectiveSearcher.getField("HandoverType", pduS1AP);
        if (hoT == null) {
            return false;
        }
        // Only the generated HandoverType class is accepted, since its text form is what gets
        // compared.
        if (hoT instanceof HandoverType) {
            HandoverType hoType = (HandoverType) hoT;
            String value = hoType.toString();
            // Any other handover type returns false so that handleRanap goes on to its own checks.
            if (!value.equals("ltetoutran")) {
                return false;
            }
            context.set(RRC_UTRAN_MESSAGE, RrcUtranMessage.HANDOVER_TO_UTRAN_COMMAND.getName());
            return true;
        }
        else return false;
    }

    /**
     * CPP traces keep their text in a top-level message field, which is scanned like the CTF and
     * TRI text.
     */
    private boolean handleCpp(Layer layer, MessageContext context){
        Field field = layer.getField("message");
        return containsRrcUtran(layer, field, context);
    }

    /**
     * Tries rules from the most specific to the most general and returns at the first hit: the
     * numbered PDU marker, two paging text forms, paging in processAndObjIf, direction in
     * processAndObjIf, then the process and filename fields.
     */
    private boolean containsRrcUtran(Layer layer, IField messageField, MessageContext context) 
    {
        String message = (String) messageField.getValue(String.class);
        // The marker has the form "RRC PDU (n)", and the whole marker, not the full text, is
        // handed to the number search.
        Matcher matcher_pdu = RRCUTRAN_PDU_PATTERN.matcher(message);
        if (matcher_pdu.find())
        {
            //the number inside the PDU marker is used as index of the message name
            Matcher matcher_msg = RRCUTRAN_MESSAGE_PATTERN.matcher(matcher_pdu.group(0));
            // The marker pattern requires digits, so this search finds them whenever a marker was
            // found.
            if (matcher_msg.find())
            {
                // The number inside the marker is used, not other numbers in the text.
                // For example "12 RRC PDU (3)" gives index 3. A number past the table end throws,
                // and one too large for int throws NumberFormatException.
                int msgType = Integer.parseInt((matcher_msg.group(0)));
                context.set(RRC_UTRAN_MESSAGE, RRCUtranMessages[msgType]);
            }
                
            // A marker alone is enough to return true.
            return true;
        }
            

        // PAGING_CELL must come before CcsRrc on the same line, since the dot does not cross line
        // breaks; such text maps to index 5.
        Matcher matcher_page = RRCUTRAN_PAGE_PATTERN.matcher(message);
        if (matcher_page.find()){
            context.set(RRC_UTRAN_MESSAGE, RRCUtranMessages[5]);
            return true;
        }
        
        // Paging RRCUTran message check, from the RNC
        // TODO the following lines are introduced for mapping rrc(utran) over cpp paging messages
        // for different behavior the check should be refined
        Matcher matcher_ccs = RRCUTRAN_CCS_PATTERN.matcher(message);
        // Matches text such as msg = "page sent CcsRrc." where CcsRrc is the last word inside the
        // quotes, preceded by whitespace and followed by a dot.
        if (matcher_ccs.find())
        {
            context.set(RRC_UTRAN_MESSAGE, RRCUtranMessages[5]);
            return true;    
        }
        
        // These checks read the trace fields of the first layer field, the same place
        // hasRRCUtranPayload takes the msg text from.
        IField traceType = layer.getField(0);
        IField procField = traceType.getField("processAndObjIf");
        IField msgField = traceType.getField("msg");

        if (procField!=null && msgField!=null)
        {
            String procAndObj = (String) procField.getValue(String.class);
            String msg = (String) msgField.getValue(String.class);
            // Here the two words may appear anywhere, in two different fields, unlike the
            // single-line pattern above.
            if (procAndObj.contains("PAGING_CELL") && msg.contains("CcsRrc"))
            {
                context.set(RRC_UTRAN_MESSAGE, RRCUtranMessages[5]);
                return true;    
            }
        }

        //the processAndObjIf field is used to check the message
        if (procField!=null)
        {
            // The process name is checked for DL_UE, UL_UE, DL_CELL and UL_CELL in that order, so
            // a name holding two of these takes the first.
            String processName = (String) procField.getValue(String.class);
    
            // example - RRC(UTran) RRC_DL_UE
            Matcher matcherDlUe = RRCUTRAN_DL_UE.matcher(processName);
            if (matcherDlUe.find()){
                // Per-UE downlink maps to index 1 and uplink to index 2, the dedicated channel
                // messages; per-cell downlink and uplink map to 3 and 4, the common channel
                // messages.
                context.set(RRC_UTRAN_MESSAGE, RRCUtranMessages[1]);
                return true;
            }
            
            // example - RRC(UTran) RRC_UL_UE
            Matcher matcherUlUe = RRCUTRAN_UL_UE.matcher(processName);
            if (matcherUlUe.find()){
                context.set(RRC_UTRAN_MESSAGE, RRCUtranMessages[2]);
                return true;
            }
                
            // example - RRC(UTran) RRC_DL_CELL
            Matcher matcherDlCell = RRCUTRAN_DL_CELL.matcher(processName);
            if (matcherDlCell.find()){
                context.set(RRC_UTRAN_MESSAGE, RRCUtranMessages[3]);
                return true;
            }
            
            // example - RRC(UTran) RRC_UL_CELL
            Matcher matcherUlCell = RRCUTRAN_UL_CELL.matcher(processName);
            if (matcherUlCell.find()){
                context.set(RRC_UTRAN_MESSAGE, RRCUtranMessages[4]);
                return true;
            }
        }
        
        // files with process and filename fields
        Field processField = layer.getField("process");
        if (processField!=null)
        {
            String process = (String) processField.getValue(String.class);
            
            IField filenameField = layer.getField("filename");
            // Without a filename field the process name is not checked at all, not even for UE
            // direction.
            if (filenameField == null) {return false;}

            String filename = (String) filenameField.getValue(String.class);
            // paging is detected from the process together with the message or the filename
            if ((process.contains("PAGING_CELL") && message.contains("CcsRrc")) || 
                    (process.contains("PAGING_CELL") && filename.contains("CcsRrc")))
            {
                context.set(RRC_UTRAN_MESSAGE, RRCUtranMessages[5]);
                return true;
            }
            
            // Here uplink is checked before downlink, the reverse of the processAndObjIf order,
            // which matters only if a process name contains both.
            Matcher matcherUlUe = RRCUTRAN_UL_UE.matcher(process);
            if (matcherUlUe.find()){
                context.set(RRC_UTRAN_MESSAGE, RRCUtranMessages[2]);
                return true;
            }
            
            Matcher matcherDlUe = RRCUTRAN_DL_UE.matcher(process);
            if (matcherDlUe.find()){
                context.set(RRC_UTRAN_MESSAGE, RRCUtranMessages[1]);
                return true;
            }
        }
        
        // No rule matched, so the text is not treated as RRC UTRAN.
        return false;
    }

}
