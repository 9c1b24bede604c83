/*
 * Maps RTP payload type numbers to codec or status names, and RohcPacketBuilder attaches this
 * decoder to a 7-bit field. The single values and ranges follow each other from 0 to 127 with no
 * gaps, so every 7-bit value gets a name.
 */
package com.ericsson.jango.protocol.lte.pdcp;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

public class PtTypesDecoder extends ValueMapDecoder implements IDecoder {

  /**
   * Shared label for two separate ranges, 5 to 6 and 16 to 17.
   */
  private static final String DVI4 = "DVI4";
  private static final String RESERVED = "reserved";
  private static final String UNASSIGNED = "unassigned";

  public PtTypesDecoder() {
    // RTP Payload Type values
    this.register(0, "PCMU");
    this.registerInterval(1, 2, RESERVED);
    this.register(3, "GSM");
    this.register(4, "G723");
    this.registerInterval(5, 6, DVI4);
    this.register(7, "LPC");
    this.register(8, "PCMA");
    this.register(9, "G722");
    this.registerInterval(10, 11, "L16");
    this.register(12, "QCELP");
    this.register(13, "CN");
    this.register(14, "MPA");
    this.register(15, "G728");
    this.registerInterval(16, 17, DVI4);
    this.register(18, "G729");
    this.register(19, RESERVED);
    this.registerInterval(20, 24, RESERVED);
    this.register(25, "CelB");
    this.register(26, "JPEG");
    this.register(27, UNASSIGNED);
    this.register(28, "nv");
    this.registerInterval(29, 30, UNASSIGNED);
    this.register(31, "H261");
    this.register(32, "MPV");
    this.register(33, "MP2T");
    this.register(34, "H263");
    this.registerInterval(35, 71, UNASSIGNED);
    this.registerInterval(72, 76, RESERVED);
    this.registerInterval(77, 95, UNASSIGNED);
    // The upper edge, 127, is the largest value a 7-bit field can hold.
    this.registerInterval(96, 127, "dynamic");
  }

}
