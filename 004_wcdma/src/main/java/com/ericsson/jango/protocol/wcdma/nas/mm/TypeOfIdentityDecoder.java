/*
 * Maps type of identity codes 0 to 5 to labels. Code 4 covers three TMSI kinds under one label.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class TypeOfIdentityDecoder extends ValueMapDecoder {
    public TypeOfIdentityDecoder() {

   
      register(0x00, "No Identity (note 1)");
      register(0x01, "IMSI");
      register(0x02, "IMEI");
      register(0x03, "IMEISV");
      register(0x04, "TMSI/P-TMSI/M-TMSI");
      register(0x05, "TMGI and optional MBMS Session Identity");
    }
  }
