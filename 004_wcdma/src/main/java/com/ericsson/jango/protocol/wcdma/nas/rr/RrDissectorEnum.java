/*
 * Holds the table from radio resource message type codes to their display names and dissector
 * classes, and turns it into one shared dissector instance per type when the enum class is first
 * loaded. RrDissector calls getDissector with the type octet it reads from a message. hasDissector
 * answers by name instead of by code. Instances live in a static map filled once during class
 * initialization, so every caller shares them across messages.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.dissect.IDissector;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum RrDissectorEnum {

  // @formatter:off

  /***************************************************************************************************************************/
  //  name                         messageType  Name                                                  Dissector
  /***************************************************************************************************************************/
  SYS_INFO_TYPE_13               (0x00,       "sysInfoType13",                                      SysInfoType13Dissector.class),
  SYS_INFO_TYPE_2BIS             (0x02,       "sysInfoType2Bis",                                    SysInfoType2BisDissector.class),
  SYS_INFO_TYPE_2TER             (0x03,       "sysInfoType2Ter",                                    SysInfoType2TerDissector.class),
  SYS_INFO_TYPE_9                (0x04,       "sysInfoType9",                                       SysInfoType9Dissector.class),
  SYS_INFO_TYPE_5BIS             (0x05,       "sysInfoType5Bis",                                    SysInfoType5BisDissector.class),
  SYS_INFO_TYPE_5TER             (0x06,       "sysInfoType5Ter",                                    SysInfoType5TerDissector.class),
  SYS_INFO_TYPE_2QUATER          (0x07,       "sysInfoType2Quater",                                 SysInfoType2QuaterDissector.class),
  CHANNEL_RELEASE                (0x0D,       "channelRelease",                                     ChannelReleaseDissector.class),
  CHANNEL_MODE_MODIFY            (0x10,       "channelModeModify",                                  ChannelModeModifyDissector.class),
  CLASSMARK_ENQUIRY              (0x13,       "classmarkEnquiry",                                   ClassmarkEnquiryDissector.class),
  CLASSMARK_CHANGE               (0x16,       "classmarkChange",                                    ClassmarkChangeDissector.class),
  /**
   * Reuses the name and dissector class of CHANNEL_MODE_MODIFY under its own code 0x17.
   * hasDissector therefore cannot tell the two entries apart by name, while the static block still
   * builds a separate instance for each code.
   */
  CHANNEL_MODE_MODIFY_ACK        (0x17,       "channelModeModify",                                  ChannelModeModifyDissector.class),
  SYS_INFO_TYPE_8                (0x18,       "sysInfoType8",                                       SysInfoType8Dissector.class),
  SYS_INFO_TYPE_1                (0x19,       "sysInfoType1",                                       SysInfoType1Disssector.class),
  SYS_INFO_TYPE_2                (0x1A,       "sysInfoType2",                                       SysInfoType2Dissector.class),
  SYS_INFO_TYPE_3                (0x1B,       "sysInfoType3",                                       SysInfoType3Dissector.class),
  SYS_INFO_TYPE_4                (0x1C,       "sysInfoType4",                                       SysInfoType4Dissector.class),
  SYS_INFO_TYPE_5                (0x1D,       "SysInfoType5",                                       SysInfoType5Dissector.class),
  SYS_INFO_TYPE_6                (0x1E,       "SysInfoType6",                                       SysInfoType6Dissector.class),
  SYS_INFO_TYPE_7                (0x1F,       "SysInfoType7",                                       SysInfoType7Dissector.class),
  NOTIFICATION_RESP              (0x26,       "NotificationRespone",                                NotificationResponseDissector.class),
  PAGING_RESP                    (0x27,       "pagingResponse",                                     PagingResponseDissector.class),
  HANDOVER_FAILURE               (0x28,       "handoverFailure",                                    HandoverFailureDissector.class),
  ASSIGNMENT_COMPLETE            (0x29,       "assignmentComplete",                                 AssignmentCompleteDissector.class),
  ASSIGNMENT_COMMAND             (0x2E,       "assignmentCommand",                                  AssignmentCommandDissector.class),
  ASSIGNMENT_FAILURE             (0x2F,       "assignmentFailure",                                  AssignmentFailureDissector.class),
  CONFIG_CHANGE_COMMAND          (0x30,       "configurationChangeCommand",                         ConfigurationChangeCommandDissector.class),
  CONFIG_CHANGE_ACK              (0x31,       "configurationChangeAcknowledge",                     ConfigurationChangeAcknowledgeDissector.class),
  CIPHERING_MODE_COMPLETE        (0x32,       "cipheringModeComplete",                              CipheringModeCompleteDissector.class),
  CONFIG_CHANGE_REJECT           (0x33,       "configurationChangeReject",                          ConfigurationChangeRejectDissector.class),
  GPRS_SUSPENSION_REQ            (0x34,       "gprsSuspensionRequest",                              GPRSSuspensionRequestDissector.class),
  ADDITIONAL_ASSIGNMENT          (0x3B,       "additionalAssignment",                               AdditionalAssignmentDissector.class),
  SYS_INFO_TYPE_16               (0x3D,       "sysInfoType16",                                      SysInfoType16Dissector.class),
  SYS_INFO_TYPE_17               (0x3E,       "sysInfoType17",                                      SysInfoType17Dissector.class),
  SYS_INFO_TYPE_18               (0x40,       "sysInfoType18",                                      SysInfoType18Dissector.class),
  SYS_INFO_TYPE_19               (0x41,       "sysInfoType19",                                      SysInfoType19Dissector.class),
  SYS_INFO_TYPE_20               (0x42,       "sysInfoType20",                                      SysInfoType20Dissector.class),


  DTM_ASSIGNMENT_COMMAND         (0x4C,       "DTMAssignmentCommand",                               DTMAssignmentCommandDissector.class),
  UTRAN_CLASSMARK_CHANGE         (0x60,       "UTRANClassmarkChange",                               UTRANClassmarkChangeDissector.class),
  CDMA2K_CLASSMARK_CHANGE        (0x62,       "CDMA2000ClassmarkChange",                            CDMA2000ClassmarkChangeDissector.class);

  // @formatter:on

  private static final Logger LOG = LoggerFactory.getLogger(RrDissectorEnum.class);
  /**
   * Keyed by each constant's messageType and filled only by the static block below. It is not
   * changed afterwards.
   */
  private static final Map<Integer, IDissector> DISSECTORS = new HashMap<Integer, IDissector>();

  static {
    // Enum constants are constructed before this block runs, so every messageType and clazz is
    // already set when the loop reads them.
    for (RrDissectorEnum value : RrDissectorEnum.values()) {
      try {
        // newInstance needs an accessible no-argument constructor. The single instance created
        // here is reused for every message of that type, so any state it keeps carries over
        // between messages.
        IDissector dissector = value.clazz.newInstance();
        DISSECTORS.put(value.messageType, dissector);
      } catch (InstantiationException ie) {
        LOG.error("Failed to instantiate dissector", ie);
      } catch (IllegalAccessException iae) {
        LOG.error("Failed to create dissector", iae);
      }
    }
  }

  /**
   * The int is boxed to look up the map and returns null for any code without an entry.
   */
  public static IDissector getDissector(final int messageType) {
    return DISSECTORS.get(messageType);
  }

  /**
   * Scans the constants in order and compares names with a case-sensitive equals. For example,
   * "SysInfoType5" matches and "sysInfoType5" does not. A null name returns false rather than
   * throwing, because equals(null) is false.
   */
  public static boolean hasDissector(final String name) {
    for (RrDissectorEnum value : RrDissectorEnum.values()) {
      if (value.getName().equals(name)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Set once by the constructor from the table row and used as the map key in the static block.
   */
  private int messageType;
  private String name;
  /**
   * Must name a class with a no-argument constructor for the static block to instantiate it.
   */
  private Class<? extends IDissector> clazz;

  private RrDissectorEnum(int messageType, String name, Class<? extends IDissector> clazz) {
    this.messageType = messageType;
    this.name = name;
    this.clazz = clazz;
  }

  public int getMessageType() {
    return messageType;
  }

  public String getName() {
    return this.name;
  }

  public Class<? extends IDissector> getClazz() {
    return this.clazz;
  }
}
