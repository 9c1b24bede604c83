/*
 * Recognises XNAP data and stores under XNAP_MESSAGE the message name the dissector decodes with.
 * A data item tagged as XNAP, the way XnapPayload tags unprotectedMsg, is claimed first. Otherwise
 * L3SIM, CTF and TRI layers are matched by the name of their first field.
 */
package com.ericsson.jango.protocol.lte.asn1.xnap;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.message.MessageInfo;
import com.ericsson.jango.core.stack.ISelector;

/**
 * XnapSelector: implementation of ISelector to detect XNAP messages
 * (see ISelector).
 */

public class XnapSelector implements ISelector {

  public static final String XNAP_MESSAGE = "XNAP_MESSAGE";
  private static final String XNAP = "XNAP";

  @Override
  public boolean isMatch(Layer layer, MessageContext context, IDataInfo dataInfo) {

    // The tag is removed and its own message name is used, so a tagged Ericsson PDU is decoded
    // with that type instead of plain XNAP.
    if (dataInfo.hasMessageInfo(XNAP)) {
      MessageInfo messageInfo = dataInfo.removeMessageInfo();
      context.set(XNAP_MESSAGE, messageInfo.getMessage());
      return true;
    }

    if (layer == null) {
      return false;
    }

    if ("L3SIM".equals(layer.getName())) {
      IField xnPdu = layer.getField(0);
      if (xnPdu != null && xnPdu.getName().contains(XnapMessage.XNAP.getName())) {
        context.set(XNAP_MESSAGE, XnapMessage.XNAP.getName());
        return true;
      }
    }

    if ("CTF".equals(layer.getName()) || "TRI".equals(layer.getName())) {
      return handleCtfAndTriPayload(layer, context);
    }

    return false;
  }

  private boolean handleCtfAndTriPayload(Layer layer, MessageContext context) {
    IField tracePointField = layer.getField(0);

    if (tracePointField == null) {
      return false;
    }

    String tracePoint = tracePointField.getName();

    // Only the trace point name counts here; its content is not inspected.
    if (tracePoint.contains(XNAP)) {
      context.set(XNAP_MESSAGE, XnapMessage.XNAP.getName());
      return true;
    }

    return false;
  }
}
