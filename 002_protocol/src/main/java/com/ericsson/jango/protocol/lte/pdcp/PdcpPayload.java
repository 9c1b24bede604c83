/*
 * Passes on only the data field of a control-plane PDCP PDU; when the layer has no such PDU or its
 * data field is missing, the incoming data info is returned unchanged.
 */
package com.ericsson.jango.protocol.lte.pdcp;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.payload.IPayload;

public class PdcpPayload implements IPayload {

  @Override
  public IDataInfo dissect(final Layer layer, final IDataInfo dataInfo) {
    IDataInfo payload = null;
    Field controlPlanePdcpDataPdu = layer.getField("controlPlanePdcpDataPdu");
    if (controlPlanePdcpDataPdu != null) {
      Field data = controlPlanePdcpDataPdu.getField("data");
      if (data != null) {
        payload = dataInfo.create(data);
      }
    }
    if (payload == null) {
      payload = dataInfo;
    }
    return payload;
  }
}
