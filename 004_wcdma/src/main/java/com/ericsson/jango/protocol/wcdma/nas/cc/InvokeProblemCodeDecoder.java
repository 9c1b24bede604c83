/*
 * Maps invoke problem codes 0 to 7 to text. InvokeProblemDissector installs it on the one-octet
 * code inside the invoke problem element.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class InvokeProblemCodeDecoder extends ValueMapDecoder {

  public InvokeProblemCodeDecoder() {
    register(0, "Duplicate Invoke ID");
    register(1, "Unrecognized Operation");
    register(2, "Mistyped Parameter");
    register(3, "Resource Limitation");
    register(4, "Initiating Release");
    register(5, "Unrecognized Linked ID");
    register(6, "Linked Response Unexpected");
    register(7, "Unexpected Linked Operation");
  }

}
