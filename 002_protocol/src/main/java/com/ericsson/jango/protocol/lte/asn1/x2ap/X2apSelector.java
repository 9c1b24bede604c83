/*
 * Decides whether a data item or layer holds X2AP and, on a match, stores under X2_MESSAGE the
 * message name the dissector should decode with. Checks run in a fixed order. Message info already
 * attached to the data item wins first. After that, the layer name picks one source-specific test:
 * CPP text, L3SIM fields, an already decoded X2AP PDU, LTE event names, SCTP chunks, or CTF and
 * TRI trace points.
 */
package com.ericsson.jango.protocol.lte.asn1.x2ap;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.stack.ISelector;
import com.ericsson.jango.protocol.common.asn1.ObjectiveSearcher;
import com.ericsson.jango.protocol.lte.asn1.x2ap.v15_3.X2Message;
import com.objsys.asn1j.runtime.Asn1Type;

import java.util.HashSet;
import java.util.Set;

public class X2apSelector implements ISelector {

  private static final String X2AP = "X2AP";
  public static final String X2_MESSAGE = "X2_MESSAGE";
  private static final String PDU_CAPITALS = "PDU";
  /**
   * Event names that count as X2AP even though they don't contain X2.
   */
  private static final Set<String> X2AP_EVENTS = new HashSet<>();

  static {
    X2AP_EVENTS.add("LOCAL_RESET_REQUEST");
    X2AP_EVENTS.add("LOCAL_RESET_RESPONSE");
  }

  @Override
  public boolean isMatch(Layer layer, MessageContext context, IDataInfo dataInfo) {

    // The tag is removed once claimed, and the plain X2AP message name is set whatever the tag
    // named.
    if (dataInfo.hasMessageInfo(X2AP)) {
      dataInfo.removeMessageInfo();
      context.set(X2_MESSAGE, X2Message.X2AP.getName());
      return true;
    }

    if (layer == null) {
      return false;
    }

    if ("CPP".equals(layer.getName())) {
      Field field = layer.getField("message");
      String message = field.getValue(String.class);
      // The Ericsson PDU test runs first, so text that would pass both tests gets the Ericsson PDU
      // name.
      return checkAndSetX2apEricssonPdu(message, context) ||
              checkAndSetX2apPdu(message, context);
    }

    if ("L3SIM".equals(layer.getName())) {
      IField x2pdu = layer.getFieldRecursive("protocol_data");
      IField protocol = layer.getFieldRecursive("protocol");
      // Both fields must exist, and the protocol value must equal X2AP exactly.
      if (x2pdu != null && protocol != null &&
              protocol.getValue(String.class).equals(X2AP)) {
        context.set(X2_MESSAGE, X2Message.X2AP.getName());
        return true;
      }
    }

    if ("X2AP".equals(layer.getName())) {
      Asn1Type pdu = layer.getField("pdu").getValue(Asn1Type.class);

      // A layer already decoded as X2AP matches again only when its PDU holds an unprotectedMsg
      // field; the Ericsson PDU name is then set. Otherwise the layer is not claimed.
      if (ObjectiveSearcher.hasField("unprotectedMsg", pdu)) {
        context.set(X2_MESSAGE, X2Message.X2AP_ERICSSON_PDU.getName());
      } else {
        return false;
      }
      return true;
    }

    if ("LTEEvent".equals(layer.getName())) {
      return handleLteEvent(layer, context);
    }

    // The first chunk with payload data whose payload protocol identifier is 27 makes the layer
    // match; chunks without payload data are skipped.
    if ("SCTP".equals(layer.getName())) {
      for (IField chunk : layer.getField("chunks").getChildren()) {
        IField payloadData = chunk.getField("payloadData");
        if (payloadData != null) {
          long payloadProtocolIdentifier = payloadData.getField("payloadProtocolIdentifier")
                  .getValue(long.class);
          if (payloadProtocolIdentifier == 27) {
            context.set(X2_MESSAGE, X2Message.X2AP.getName());
            return true;
          }
        }
      }
    }

    if ("CTF".equals(layer.getName()) || "TRI".equals(layer.getName())) {
      return handleCtfAndTriPayload(layer, context);
    }

    return false;
  }

  private boolean checkAndSetX2apEricssonPdu(String message, MessageContext context) {
    if (message.contains(X2Message.X2AP_ERICSSON_PDU.getName())) {
      context.set(X2_MESSAGE, X2Message.X2AP_ERICSSON_PDU.getName());
      return true;
    }
    return false;
  }

  private boolean checkAndSetX2apPdu(String message, MessageContext context) {
    // Needs both X2AP and PDU somewhere in the text; for example, text holding X2AP but not PDU
    // fails.
    if (message.contains(X2AP) && message.contains(PDU_CAPITALS)) {
      context.set(X2_MESSAGE, X2Message.X2AP.getName());
      return true;
    }
    return false;
  }

  private boolean handleCtfAndTriPayload(Layer layer, MessageContext context) {
    IField tracePointField = layer.getField(0);

    if (tracePointField == null) {
      return false;
    }

    String tracePoint = tracePointField.getName();

    // A trace point whose name holds X2AP matches at once; otherwise its msg child, if present, is
    // tested like CPP text.
    if (tracePoint.contains(X2AP)) {
      context.set(X2_MESSAGE, X2Message.X2AP.getName());
      return true;
    }

    IField field = tracePointField.getField("msg");

    if (field == null) {
      return false;
    }

    return containsX2ap(field, context);

  }

  private boolean containsX2ap(IField messageField, MessageContext context) {
    String message = messageField.getValue(String.class);
    return checkAndSetX2apEricssonPdu(message, context) ||
            checkAndSetX2apPdu(message, context);
  }

  private boolean handleLteEvent(Layer layer, MessageContext context) {
    for (IField field : layer.getFields()) {
      String eventName = field.getName();
      // The first field whose name contains X2 or is one of the listed reset events matches;
      // LOCAL_RESET_REQUEST, for instance, matches only through the set.
      if (eventName.contains("X2") || X2AP_EVENTS.contains(eventName)) {
        context.set(X2_MESSAGE, X2Message.X2AP.getName());
        return true;
      }
    }
    return false;
  }
}
