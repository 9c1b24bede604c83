package com.ericsson.jango.protocol.lte.hicap;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.stack.ISelector;

/**
 * Selector for hicap packets. Data starting with the RTT identifier byte is
 * rejected.
 * 
 */
public class HiCapSelector implements ISelector {
  /**
   * Thirty bytes, written in bits because data lengths are measured in bits.
   */
  private static final long MIN_HEADER_SIZE = 30 * 8;

  private static final byte RTT_IDENTIFIER = (byte)0xFF;
  
  @Override
  public boolean isMatch(Layer parentLayer, MessageContext context, IDataInfo data) {
    // If no parent layer exist, we should check if a protocol has been set in
    // context. If it has, use the protocol (the protocol has to be hicap though).
    // With UDP as parent layer, the destination port has to be the hicap port.
    if (parentLayer == null) {
      if (context.contains("protocol") && HiCapProtocol.NAME.equals(context.get("protocol"))) {
        return checkData(data);
      }
    } else if ("UDP".equals(parentLayer.getName())) {
      Field dstPort = parentLayer.getField("destinationPort");
      if (((Integer)dstPort.getValue(Integer.TYPE)) == HiCapProtocol.PORT) {
        return checkData(data);
      }
    } else if ("CPP".equals(parentLayer.getName())) {
      // A CPP parent is accepted when its process is LPP_TRACE_BIN.
      if ("LPP_TRACE_BIN".equals(parentLayer.getField("process").getValue(String.class))) {
        return checkData(data);
      }
      
      // Also accept CPP traces whose filename is "-"
      if ("-".equals(parentLayer.getField("filename").getValue(String.class))) {
        return checkData(data);
      }
    }
    return false;
  }
  
  
  private boolean checkData(IDataInfo data) {
    // Data of exactly the minimum size is rejected as well.
    if (data.getRemainingLength() <= MIN_HEADER_SIZE) {
      return false;
    }
      
    // first check start of header for RTT
    byte[] firstByte = new byte[1];
    // Peeks at the first byte at the current position without moving it.
    data.get(firstByte, data.getCurrentPosition(), 8);
    if (firstByte[0] != RTT_IDENTIFIER) {
      return true;
    }
    
    return false;
  }
}
