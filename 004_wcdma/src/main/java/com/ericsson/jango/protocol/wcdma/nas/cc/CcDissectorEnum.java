/*
 * Maps each call control message type code to a dissector instance. The static block runs after
 * all constants exist and creates one instance per constant through its class's no-argument
 * constructor. getDissector then looks a code up; CcDissector passes it the low six bits of a
 * message's second octet. The 35 codes are distinct and all below 0x40, so each code has exactly
 * one entry that six bits can reach.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.dissect.IDissector;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum CcDissectorEnum {

  /**
   * Each constant holds its type code, the name that hasDissector matches against, and the
   * dissector class to instantiate.
   */
  ALERTING(0x01, "alerting", AlertingDissector.class), CALL_PROCEEDING(0x02, "callProceeding",
      CallProceedingDissector.class), PROGRESS(0x03, "progress",
      ProgressDissector.class), CC_ESTABLISHMENT(0x04, "ccEstablishment",
      CcEstablishmentDissector.class), SETUP(0x05, "setup",
      SetupDissector.class), CC_ESTABLISHMENT_CONFIRM(0x06, "ccEstablishmentConfirm",
      CcEstablishmentConfirmDissector.class), CONNECT(0x07, "connect",
      ConnectDissector.class), CALL_CONFIRMED(0x08, "callConfirmed",
      CallConfirmedDissector.class), START_CC(0x09, "startCC", StartCCDissector.class), RECALL(0x0b,
      "recall",
      RecallDissector.class), EMERGENCY_SETUP(0x0e, "emergencySetup",
      EmergencySetupDissector.class), CONNECT_ACKNOWLEGE(0x0f, "connectAcknowlege",
      ConnectAcknowlegeDissector.class), USER_INFORMATION(0x10, "userInfomation",
      UserInfomationDissector.class), MODIFY_REJECT(0x13, "modifyReject",
      ModifyRejectDissector.class), MODIFY(0x17, "modify", ModifyDissector.class), HOLD(0x18,
      "hold",
      HoldDissector.class), HOLD_ACKNOWLEDGE(0x19, "holdAcknowledge",
      HoldAcknowledgeDissector.class), HOLD_REJECT(0x1a, "holdReject",
      HoldRejectDissector.class), RETRIEVE(0x1c, "retrieve", RetrieveDissector.class), RETRIEVE_ACKNOWLEDGE(
      0x1d, "retrieveAcknowledge", RetrieveAcknowledgeDissector.class), RETRIEVE_REJECT(0x1e,
      "retrieveReject",
      RetrieveRejectDissector.class), MODIFY_COMPLETE(0x1f, "modifyComplete",
      ModifyCompleteDissector.class), DISCONNECT(0x25, "disconnect", DisconnectDissector.class), RELEASE_COMPLETE(
      0x2a, "releaseComplete", ReleaseCompleteDissector.class), RELEASE(0x2d, "release",
      RelaseDissector.class), STOP_DTMF(0x31, "stopDTMF",
      StopDTMFDissector.class), STOP_DTMF_ACK(0x32, "stopDTMFAck",
      StopDTMFAckDissector.class), STATUS_ENQUIRY(0x34, "statusEnquiry",
      StatusEnquiryDissector.class), START_DTMF(0x35, "startDTMF",
      StartDTMFDissector.class), START_DTMF_ACK(0x36, "startDTMFAck",
      StartDTMFAckDissector.class), START_DTMF_REJ(0x37, "startDTMFRej",
      StartDTMFRejectDissector.class), CONGESTION_CONTROL(0x39, "congestionControl",
      CongestionControlDissector.class), FACILITY(0x3a, "facility",
      CCFacilityDissector.class), STATUS(0x3d, "status", StatusDissector.class), NOTIFY(0x3e,
      "notify", NotifyDissector.class);

  private static final Logger LOG = LoggerFactory.getLogger(CcDissectorEnum.class);
  /**
   * Filled only by the static block and read by getDissector. Each instance in it is shared by
   * every message of its type.
   */
  private static final Map<Integer, IDissector> DISSECTORS =
      new HashMap<Integer, IDissector>();
  private int messageType;
  private String name;
  private Class<? extends IDissector> clazz;

  /**
   * Returns null for a code with no constant, or whose dissector failed to instantiate.
   * CcDissector then keeps the message as binary data.
   */
  public static IDissector getDissector(int messageType) {
    return DISSECTORS.get(messageType);
  }

  /**
   * Linear scan over the constant names with exact, case-sensitive matching. A null or unknown
   * name gives false.
   */
  public static boolean hasDissector(String name) {
    for (CcDissectorEnum value : CcDissectorEnum.values()) {
      if (value.getName().equals(name)) {
        return true;
      }
    }
    return false;
  }

  static {
    for (CcDissectorEnum value : CcDissectorEnum.values()) {
      // A class that fails to instantiate is logged and left out of the map, so the other types
      // still load.
      try {
        DISSECTORS.put(value.messageType, value.clazz.newInstance());
      } catch (InstantiationException ie) {
        LOG.error("Failed to instantiate dissector", ie);
      } catch (IllegalAccessException iae) {
        LOG.error("Failed to create dissector", iae);
      }
    }
  }

  private CcDissectorEnum(int messageType, String name, Class<? extends IDissector> clazz) {
    this.messageType = messageType;
    this.name = name;
    this.clazz = clazz;
  }

  public int getMessageType() {
    return messageType;
  }

  public String getName() {
    return name;
  }

  public Class<? extends IDissector> getClazz() {
    return clazz;
  }
}
