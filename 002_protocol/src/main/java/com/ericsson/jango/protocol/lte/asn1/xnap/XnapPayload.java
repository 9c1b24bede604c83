/*
 * Finds the one inner container of a decoded XNAP PDU that should be dissected next, and tags it
 * with the protocol and message to decode it as. dissect tries three groups in order and returns
 * the first hit: named Ericsson PDU fields, then protocol IEs looked up by numeric id, then
 * rrc-Context. Once one is found, later candidates are ignored. Null comes back when the layer has
 * no decoded pdu or nothing matches.
 */
package com.ericsson.jango.protocol.lte.asn1.xnap;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageInfo;
import com.ericsson.jango.core.payload.IPayload;
import com.ericsson.jango.protocol.common.asn1.ObjectiveSearcher;
import com.ericsson.jango.protocol.lte.asn1.nrrrc.v15_3.NrRrcMessage;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1Type;

import java.util.List;
import java.util.Objects;

public class XnapPayload implements IPayload {

  private static final List<String> XNAP_ERICSSON_PDU_FIELD_NAMES = List.of(
          "unprotectedMsg",
          "measurementTimingConfiguration");

  /**
   * IE ids are searched in this order; 72 and 77 get a fixed NR RRC message in decodeContainer,
   * while 24 is returned untagged.
   */
  private static final List<Long> XN_CONSTANT_ID = List.of(24L, 72L, 77L);

  private static final List<String> FIELD_NAMES = List.of("rrc-Context");

  @Override
  public IDataInfo dissect(Layer layer, IDataInfo dataInfo) {
    final Asn1Type pdu = layer.getField("pdu").getValue(Asn1Type.class);

    if (Objects.isNull(pdu)) {
      return null;
    }

    // unprotectedMsg is tagged as an XNAP Ericsson PDU so that XnapSelector claims it and decodes
    // it as XNAP again; measurementTimingConfiguration is the NR RRC container of that name.
    for (String fieldName : XNAP_ERICSSON_PDU_FIELD_NAMES) {
      IDataInfo data = getData(fieldName, pdu, layer, dataInfo);
      if (Objects.nonNull(data)) {
        MessageInfo messageInfo = "measurementTimingConfiguration".equals(fieldName)
            ? new MessageInfo("NR_RRC", NrRrcMessage.MeasurementTimingConfiguration.getName())
            : new MessageInfo("XNAP", XnapMessage.XNAP_ERICSSON_PDU.getName());
        messageInfo.setParentContainerName(fieldName);
        data.setMessageInfo(messageInfo);
        return data;
      }
    }

    // An IE found by id yields the bytes of its value element. For example, when id 72 and id 77
    // are both present, 72 is found first and tagged NR RRC CG_Config.
    for (long constantId : XN_CONSTANT_ID) {
      IDataInfo data = getData(constantId, pdu, layer, dataInfo);
      if (Objects.nonNull(data)) {
        return decodeContainer(constantId, data);
      }
    }

    for (String fieldName : FIELD_NAMES) {
      IDataInfo data = getData(fieldName, pdu, layer, dataInfo);
      if (Objects.nonNull(data)) {
        MessageInfo messageInfo = new MessageInfo("NR_RRC",
                NrRrcMessage.HandoverPreparationInformation.getName());
        messageInfo.setParentContainerName(fieldName);
        data.setMessageInfo(messageInfo);
        return data;
      }
    }
    return null;
  }

  private IDataInfo decodeContainer(long constantId, IDataInfo data) {
    // Id 24, or any id other than 72 and 77, leaves the data without message info.
    if (constantId == 77) {
      data.setMessageInfo(new MessageInfo("NR_RRC", NrRrcMessage.HandoverCommand.getName()));
    }
    if (constantId == 72) {
      data.setMessageInfo(new MessageInfo("NR_RRC", NrRrcMessage.CG_Config.getName()));
    }
    return data;
  }

  private IDataInfo getData(String name, Asn1Type pdu, Layer layer, IDataInfo dataInfo) {
    Asn1Type payloadField = ObjectiveSearcher.getField(name, pdu);

    if (Objects.nonNull(payloadField)) {
      // The field found must be an Asn1OctetString; its raw bytes become the new data item.
      return dataInfo.create(layer, ((Asn1OctetString) payloadField).value);
    }
    return null;
  }

  private IDataInfo getData(long id, Asn1Type pdu, Layer layer, IDataInfo dataInfo) {
    // getFieldById returns the IE sequence, whose value element must be an octet string.
    Asn1Seq payloadField = ObjectiveSearcher.getFieldById(id, pdu);

    if (Objects.nonNull(payloadField)) {
      return dataInfo.create(layer, ((Asn1OctetString) payloadField.getElementValue("value")).value);
    }
    return null;
  }

}
