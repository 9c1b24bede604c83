package com.ericsson.jango.protocol.lte.pdcp;

/**
 * Utility class for doing checks of individual packet types.
 */
public class IsRohcPacketsChecker {

  /**
   * Private so this holder of static checks is never instantiated.
   */
  private IsRohcPacketsChecker() {
    // Hide constructor in Utility class
  }

  /**
   * Method to check if the octet in analysis represents a UO-1 packet type for profile 2
   * 
   * @param typeOctet
   *          - first octet in analysis
   * @param profile
   *          - ROHC profile
   * 
   * @return true if packet is a UO-1 packet and the profile is 2
   */
  public static boolean isRohcUo1Packet(final int typeOctet, final Integer profile) {

    // Matches the 10 prefix in the top two bits, and only when the profile is exactly 2; a null
    // profile never matches.
    return profile != null && profile == 2 && (typeOctet & 0xC0) == 0x80;
  }

  /**
   * Method to check if the octet in analysis represents a UO-1-TS packet type
   * 
   * @param typeOctet
   *          - first octet in analysis
   * 
   * @return true if packet is a UO-1-TS packet
   */
  public static boolean isRohcUo1TsPacket(final int typeOctet) {

    // Matches the 101 prefix in the top three bits.
    return (typeOctet & 0xE0) == 0xA0;
  }

  /**
   * Method to check if the octet in analysis represents a UO-1-ID packet type
   * 
   * @param typeOctet
   *          - first octet in analysis
   * 
   * @return true if packet is a UO-1-ID packet
   */
  public static boolean isRohcUo1IdPacket(final int typeOctet) {

    // Matches 100 in the top three bits, which is a subset of the profile 2 UO-1 pattern, so the
    // order of checks decides the result.
    return (typeOctet & 0xE0) == 0x80;
  }

  /**
   * Method to validate if the octet in analysis represents a UO-0 packet type
   * 
   * @param typeOctet
   *          - first octet in analysis
   * 
   * @return true if packet is a UO-0 packet
   */
  public static boolean isRohcUo0Packet(final int typeOctet) {

    // Any octet with the top bit clear counts, so this check should follow none that need such
    // octets.
    return (typeOctet & 0x80) == 0;
  }

  /**
   * Method to validate if the octet in analysis represents an IR_DYN Header Type Packet
   * 
   * @param typeOctet
   *          - first octet in analysis
   * 
   * @return true if packet is IR_DYN header type packet
   */
  public static boolean isRohcIrDynPacket(final int typeOctet) {

    // Only the whole octet 0xF8 matches.
    return (typeOctet & 0xFF) == 0xF8;
  }

  /**
   * Method to validate if the octet in analysis represents an IR Header Type Packet
   * 
   * @param typeOctet
   *          - first octet in analysis
   * 
   * @return true if packet is IR header type packet
   */
  public static boolean isRohcIrPacket(final int typeOctet) {


    // Matches 0xFC through 0xFF, that is 11111 followed by any final bit pair.
    return (typeOctet & 0xFC) == 0xFC;
  }
}
