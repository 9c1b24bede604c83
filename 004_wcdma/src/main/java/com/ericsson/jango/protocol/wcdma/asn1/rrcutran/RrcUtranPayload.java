package com.ericsson.jango.protocol.wcdma.asn1.rrcutran;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.message.MessageInfo;
import com.ericsson.jango.core.payload.IMultiPayload;
import com.ericsson.jango.protocol.common.asn1.ObjectiveSearcher;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1Type;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Splits a decoded RRC UTRAN PDU into child payloads: known containers by PDU type, then every
 * "nas-Message" octet string as a WCDMA_NAS payload.
 */
public class RrcUtranPayload implements IMultiPayload
{
    /**
     * Field names searched in the whole PDU, each hit becoming a NAS payload named after the
     * field; filled once in the constructor.
     */
    private final List<String> nasPayloadFields = new ArrayList<>();
    
    private static final String RRC = "RRC";
    private static final String UE_EUTRA_CAPABILITY =  "UE_EUTRA_Capability";
    private static final String INTER_RAT_HANDOVER_INFO = "interRATHandoverInfo";
    
    public RrcUtranPayload()
    {
        nasPayloadFields.add("nas-Message");
    }

    @SuppressWarnings ("unchecked")
    @Override
    public List<IDataInfo> process(Layer layer, MessageContext context, IDataInfo dataInfo)
    {

        List<IDataInfo> dataInfos = null;
        // Assumes the layer has a "pdu" field holding a decoded ASN.1 value; a missing field fails
        // here before any branch runs.
        Asn1Type pdu = ((Asn1Type) layer.getField("pdu").getValue(Asn1Type.class));

        // Only these three PDU type names get container handling; any other type still goes
        // through the NAS search below.
        if ("ToTargetRNC-Container".equals(pdu.getAsn1TypeName()))
        {
            dataInfos = handleToTragetRncContainer(pdu, layer, dataInfo);
        }
        else if ("InterRATHandoverInfo".equals(pdu.getAsn1TypeName())) {
            dataInfos = handleInterRatHandoverInfo(pdu, layer, dataInfo);
        }
        else if ("TargetRNC-ToSourceRNC-Container".equals(pdu.getAsn1TypeName())) {
            dataInfos = handleToSourceRncContainer(pdu, layer, dataInfo);
        }

        // The handlers always return a list, so this only covers PDU types matched by no branch.
        if (Objects.isNull(dataInfos))
            dataInfos = new ArrayList<>();

        for (String payloadField : nasPayloadFields)
        {
            List<Asn1Type> payloads = ObjectiveSearcher.getFields(payloadField, pdu);
            if (payloads.isEmpty())
                continue;
            for (Asn1Type nasPayload : payloads)
            {
                // Hits that are not octet strings are skipped instead of being cast.
                if (nasPayload instanceof Asn1OctetString)
                {
                    IDataInfo nasDataInfo = dataInfo.create(layer, ((Asn1OctetString) nasPayload).value);
                    nasDataInfo.setMessageInfo(new MessageInfo("WCDMA_NAS", payloadField));
                    dataInfos.add(nasDataInfo);
                }
            }
        }

        // An empty result is reported as null, not as an empty list, so callers must check for
        // null.
        if (!dataInfos.isEmpty())
            return dataInfos;

        return null;
    }

    /**
     * Adds up to two payloads: the RRC UTRAN child of interRATHandoverInfo, then the
     * ue-EUTRA-Capability bytes under the RRC protocol name.
     */
    private List<IDataInfo> handleToTragetRncContainer(Asn1Type pdu, Layer layer, IDataInfo dataInfo)
    {
        List<IDataInfo> payloads = new ArrayList<>();
        //handle inter rat handover info parenting field
        addChildPayloadField(INTER_RAT_HANDOVER_INFO, INTER_RAT_HANDOVER_INFO, pdu, RrcUtranProtocol.NAME, 
                RrcUtranMessage.INTER_RAT_HANDOVER_INFO.getName(), payloads, layer, dataInfo);
        //handle ue-EUTRA-Capability field
        addPayloadField("ue-EUTRA-Capability", pdu, RRC, UE_EUTRA_CAPABILITY, payloads, layer, dataInfo);
       
        return payloads;
    }
    
    private List<IDataInfo> handleToSourceRncContainer(Asn1Type pdu, Layer layer, IDataInfo dataInfo)
    {
        List<IDataInfo> payloads = new ArrayList<>();
        addPayloadField("dL_DCCHmessage", pdu, RrcUtranProtocol.NAME, "DL_DCCH_Message", payloads, layer, dataInfo);
       
        return payloads;
    }
    
    /**
     * Takes the "present" child of ue-CapabilityContainer and labels it as a UE radio access
     * capability information message.
     */
    private List<IDataInfo> handleInterRatHandoverInfo(Asn1Type pdu, Layer layer, IDataInfo dataInfo)
    {
        List<IDataInfo> payloads = new ArrayList<>();
        addChildPayloadField("ue-CapabilityContainer", "present", pdu, RrcUtranProtocol.NAME,
                RrcUtranMessage.UE_RADIO_ACCESS_CAPABILITY_INFORMATION.getName(), payloads, layer, dataInfo);
        return payloads;
    }

    /** 
     * @param fieldName 
     *               field searched for in the pdu asn1 message
     * @param childFieldName 
     *               field searched for under the "fieldName" data, used to build the new message
     * @param pdu
     *               pdu payload data
     * @param protocol
     *               payload data protocol name
     * @param message
     *               payload data message name  
     * @param payloads
     *               List of message info
     * @param layer
     *               current layer
     * @param dataInfo 
     *               data info the payload data is created from
     */
    private void addChildPayloadField(String fieldName, String childFieldName, Asn1Type pdu, String protocol,
            String message, List<IDataInfo> payloads, Layer layer, IDataInfo dataInfo)
    {
        // The parent may be absent; the result is passed on unchecked to the child search.
        Asn1Type parentField = ObjectiveSearcher.getField(fieldName, pdu);
        addPayloadField(childFieldName, parentField, protocol, message, payloads, layer, dataInfo);
    }
    
    /** 
     * @param fieldName 
     *               search for the "fieldName" under the parent data and build new message
     * @param parentData
     *               parent data
     * @param protocol
     *               payload data protocol name
     * @param message
     *               payload data message name  
     * @param payloads
     *               List of message info
     * @param layer
     *               current layer
     * @param dataInfo 
     *               data info the payload data is created from
     */
    private void addPayloadField(String fieldName, Asn1Type parentData, String protocol,
            String message, List<IDataInfo> payloads, Layer layer, IDataInfo dataInfo)
    {
        // Only a present field adds a payload, so a missing field leaves the list as it was.
        Asn1Type payloadField = ObjectiveSearcher.getField(fieldName, parentData);
        if (Objects.nonNull(payloadField))
        {
            // The cast assumes any found field is an octet string; another type fails here with a
            // ClassCastException.
            IDataInfo payloadData = dataInfo.create(layer, ((Asn1OctetString) payloadField).value);
            payloadData.setMessageInfo(new MessageInfo(protocol, message));
            payloads.add(payloadData);
        }
    }

}
