package com.ericsson.jango.protocol.wcdma.nas.sms;

import com.ericsson.jango.core.dissect.IDissector;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Enum of the different SMS CP messages that have a dissector.
 *
 */
public enum SmsDissectorEnum {

  /**
   * Each messageType is a key in DISSECTORS, so two constants with the same type would leave only
   * the one registered last.
   */
  CP_DATA(0x01, "cpData", CpDataDissector.class),
  CP_ACK(0x04, "cpAck", CpAckDissector.class),
  CP_ERROR(0x10, "cpError", CpErrorDissector.class);

  /** The logger used by this class */
  private static final Logger LOG = LoggerFactory.getLogger(SmsDissectorEnum.class);

  /** Map of all supported dissectors, keyed by the message type */
  private static final Map<Integer, IDissector> DISSECTORS = new HashMap<>();
  /** Initialize all supported dissectors */
  static {
    // One dissector instance is created per constant and shared by every call, so the dissectors
    // must not keep per-message state. Each class needs a no-argument constructor that can be
    // reached.
    for (SmsDissectorEnum value : SmsDissectorEnum.values()) {
      try {
        DISSECTORS.put(value.messageType, value.clazz.newInstance());
      } catch (InstantiationException ie) {
        // A failure is logged and that type is left unregistered. getDissector then returns null
        // for it, and SmsDissector falls back to a raw field.
        LOG.error("Failed to instantiate dissector", ie);
      } catch (IllegalAccessException iae) {
        LOG.error("Failed to create dissector", iae);
      }
    }
  }

  /**
   * Provides the <code>IDissector</code> that is registered for the provided message type. Returns
   * <code>null</code> if no dissector is registered for the message type.
   * 
   * @param messageType The message type to get a dissector for.
   * @return The <code>IDissector</code> that is registered for the provided message type. Returns
   *         <code>null</code> if no dissector is registered for the message type.
   */
  public static IDissector getDissector(int messageType) {
    return DISSECTORS.get(messageType);
  }

  /**
   * Returns <code>true</code> if a message with specified name has a dissector registered for it,
   * <code>false</code> if no dissector is registered for the message type.
   * 
   * @param name The name of the NAS message
   * @return Returns <code>true</code> if a message type for this name exists.
   */
  public static boolean hasDissector(String name) {
    // This is a linear search by name, separate from the type map. It returns true even if that
    // dissector failed to instantiate.
    for (SmsDissectorEnum value : SmsDissectorEnum.values()) {
      if (value.getName().equals(name)) {
        return true;
      }
    }
    return false;
  }

  /** The NAS message type */
  private int messageType;
  /** The name of the NAS message type */
  private String name;
  /** The dissector that should be registered for this message type */
  private Class<? extends IDissector> clazz;

  /**
   * Creates a new {@link SmsDissectorEnum} with the provided message type, name and dissector
   * class.
   * 
   * @param messageType The NAS message type that this enum should represent.
   * @param name The name of the NAS message type.
   * @param clazz The dissector that will dissect messages of this type.
   */
  private SmsDissectorEnum(int messageType, String name, Class<? extends IDissector> clazz) {
    this.messageType = messageType;
    this.name = name;
    this.clazz = clazz;
  }

  /**
   * Gets the NAS message type.
   * 
   * @return the NAS message type.
   */
  public int getMessageType() {
    return this.messageType;
  }

  /**
   * Gets the name of the NAS message type.
   * 
   * @return the name of the NAS message type.
   */
  public String getName() {
    return this.name;
  }

  /**
   * Gets the dissector that is registered for this type of NAS message.
   * 
   * @return the dissector that is registered for this type of NAS message.
   */
  public Class<? extends IDissector> getClazz() {
    return this.clazz;
  }

}
