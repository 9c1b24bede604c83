/*
 * Entry dissector for 5GS NAS data: it copies the first octet and hands the same data object to
 * the mobility or session management dissector. Data that is too short, or whose first octet
 * matches neither discriminator, becomes one opaque binary field named 5GSNASMessageEncrypted.
 */
package com.ericsson.jango.protocol.nr.nas;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.nr.nas.emm.Emm5gsDissector;
import com.ericsson.jango.protocol.nr.nas.esm.Esm5gsDissector;

public class Nas5gsDissector extends AbstractDissector {

  private static final int EMM_5GS_PROTOCOL_DISCRIMINATOR = 0x7E;
  private static final int ESM_5GS_PROTOCOL_DISCRIMINATOR = 0x2E;
  
  private static final IDissector EMM_5GS_DISSECTOR = new Emm5gsDissector();
  private static final IDissector ESM_5GS_DISSECTOR = new Esm5gsDissector();
  
  private static final FieldInfo DATA_FIELD_INFO = FieldUtility.createInfo("5GSNASMessageEncrypted");
  
  @Override
  public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
    if(data.getRemainingLength() < 8) {
      //Probably compressed or encrypted
      return createBinaryField(data, DATA_FIELD_INFO);
    }
    
    //Extended protocol discriminator - 126 = 5GS Mobility management. 46 = Session management messages
    final byte[] data8 = new byte[1];
    // Copies one octet, starting at the current position, into data8; the chosen dissector below
    // is given the same data object, not a sliced copy.
    data.get(data8, data.getCurrentPosition(), 8);
    
    // Both constants fit in a signed byte, so comparing data8[0] directly works: 0x7E is 126 and
    // 0x2E is 46, both below 128.
    if(data8[0] == EMM_5GS_PROTOCOL_DISCRIMINATOR) {
      return EMM_5GS_DISSECTOR.dissect(layer, parent, context, data);
    } else if(data8[0] == ESM_5GS_PROTOCOL_DISCRIMINATOR) {
      return ESM_5GS_DISSECTOR.dissect(layer, parent, context, data);
    } else {
      //Encrypted
      return createBinaryField(data, DATA_FIELD_INFO);

    }
  }
}
