/*
 * Pulls the nested containers out of a decoded X2AP PDU so they can be dissected as messages of
 * their own. process walks a fixed list of field names, collects every octet string found under
 * each name, and returns one data item per occurrence. NAS-PDU items are also tagged as NAS
 * messages.
 */
package com.ericsson.jango.protocol.lte.asn1.x2ap;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.message.MessageInfo;
import com.ericsson.jango.core.payload.IMultiPayload;
import com.ericsson.jango.protocol.common.asn1.ObjectiveSearcher;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1Type;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class X2apPayload implements IMultiPayload {

  /**
   * Fields are searched in this order, and the returned list follows it; within one name it
   * follows the order ObjectiveSearcher.getFields yields.
   */
  private static final List<String> FIELD_NAMES = Arrays.asList("NAS-PDU",
          "rRC-Context",
          "TargeteNBtoSource-eNBTransparentContainer",
          "unprotectedMsg",
          "MeNBtoSeNBContainer",
          "SeNBtoMeNBContainer",
          "SgNBtoMeNBContainer",
          "MeNBtoSgNBContainer",
          "uENRMeasurements",
          "EndcSONConfigurationTransfer",
          "measurementTimingConfiguration");

  @Override
  public List<IDataInfo> process(Layer layer, MessageContext context, IDataInfo dataInfo) {
    final Asn1Type pdu = layer.getField("pdu").getValue(Asn1Type.class);
    final List<IDataInfo> payloadDataInfos = new ArrayList<>();

    // Without a decoded pdu there is nothing to search, so null comes back rather than an empty
    // list.
    if (Objects.isNull(pdu)) {
      return null;
    }

    for (String fieldName : FIELD_NAMES) {
      final List<IDataInfo> dataInfos = getData(fieldName, pdu, layer, dataInfo);
      payloadDataInfos.addAll(dataInfos);
    }
    return payloadDataInfos;
  }

  private List<IDataInfo> getData(String name, Asn1Type pdu, Layer layer, IDataInfo dataInfo) {
    List<Asn1Type> payloadFields = ObjectiveSearcher.getFields(name, pdu);
    List<IDataInfo> payloadDataInfos = new ArrayList<>();
    for (Asn1Type payloadField : payloadFields) {
      // Each match must be an Asn1OctetString; its raw bytes become a new data item bound to this
      // layer.
      IDataInfo data = dataInfo.create(layer, ((Asn1OctetString) payloadField).value);
      // Only NAS-PDU gets message info, which records the field's ASN.1 type name as its parent
      // container; other items carry none.
      if ("NAS-PDU".equals(name)) {
        MessageInfo messageInfo = new MessageInfo("NAS", name);
        messageInfo.setParentContainerName(payloadField.getAsn1TypeName());
        data.setMessageInfo(messageInfo);
      }
      payloadDataInfos.add(data);
    }
    return payloadDataInfos;
  }

}
