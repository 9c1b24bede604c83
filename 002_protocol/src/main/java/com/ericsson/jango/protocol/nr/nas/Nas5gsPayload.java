/*
 * Pulls the NAS message carried inside an uplink or downlink NAS transport field of an already
 * dissected layer and returns it as new data tagged 5GS_NAS. That tag is what Nas5gsSelector
 * checks before this data is dissected again as NAS. When neither transport field exists, or the
 * container is missing, the input data is returned untouched.
 */
package com.ericsson.jango.protocol.nr.nas;

import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageInfo;
import com.ericsson.jango.core.payload.IPayload;

/**
 * Nas5gsPayload
 */
public class Nas5gsPayload implements IPayload {

  private static final String UL_NAS_TRANSPORT_MESSAGE = "ulNasTransport";
  private static final String DL_NAS_TRANSPORT_MESSAGE = "dlNasTransport";
  private static final int NAS_CONTAINER_MESSAGE_INDEX = 6;

  @Override
  public IDataInfo dissect(Layer layer, IDataInfo dataInfo) {
    final Field ulNasTransportMessage = layer.getFieldRecursive(UL_NAS_TRANSPORT_MESSAGE);
    final Field dlNasTransportMessage = layer.getFieldRecursive(DL_NAS_TRANSPORT_MESSAGE);

    // The uplink field is checked first; if both exist, the downlink one is ignored.
    if (ulNasTransportMessage != null) {
      return handleNasMessage(ulNasTransportMessage, dataInfo);
    }

    if (dlNasTransportMessage != null) {
      return handleNasMessage(dlNasTransportMessage, dataInfo);
    }

    return dataInfo;
  }

  private IDataInfo handleNasMessage(Field nasMessage, IDataInfo dataInfo) {
    IDataInfo nas5gsDataInfo;

    // The container is the seventh child (index 6), so at least seven children are needed; with
    // six, size is 6, not above 6, and the input data is returned.
    if (nasMessage.getChildren().size() > NAS_CONTAINER_MESSAGE_INDEX) {
      final Field payloadField = (Field) nasMessage.getField(NAS_CONTAINER_MESSAGE_INDEX);

      if (payloadField != null) {
        nas5gsDataInfo = new DataInfo(payloadField.getBytes());

        MessageInfo messageInfo = new MessageInfo("5GS_NAS", payloadField.getName());
        nas5gsDataInfo.setMessageInfo(messageInfo);

        return nas5gsDataInfo;
      }
    }

    return dataInfo;
  }

}
