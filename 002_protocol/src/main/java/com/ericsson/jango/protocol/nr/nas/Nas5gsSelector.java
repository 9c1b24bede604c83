/*
 * Accepts data only when the previous layer is NR_RRC, NGAP or 5GS_NAS and the data carries
 * message info tagged with Nas5gsProtocol.NAME.
 */
package com.ericsson.jango.protocol.nr.nas;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.stack.ISelector;

public class Nas5gsSelector implements ISelector {

  public Nas5gsSelector() {

  }

  @Override
  public boolean isMatch(Layer prevLayer, MessageContext context, IDataInfo dataInfo) {
    // A null previous layer means nothing precedes this one, so NAS never matches as the first
    // layer.
    if (prevLayer == null) {
      return false;
    }

    if (("NR_RRC".equals(prevLayer.getName()) || "NGAP".equals(prevLayer.getName()) || "5GS_NAS".equals(prevLayer.getName()))
         && dataInfo.hasMessageInfo(Nas5gsProtocol.NAME)) {
      return true;
    } else {
      return false;
    }

  }

}
