/*
 * Dissects a ciphering key sequence number: one spare bit, then a 3-bit key sequence. The key's
 * decoder is chosen from the "direction" entry in the message context on each call. "UL" labels 7
 * as no key available, "DL" labels 7 as reserved, and any other or absent direction uses a decoder
 * that covers only 0 to 6.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

public class CipheringKeySequenceNumberDissector extends AbstractNasDissector {

  private static final String DIRECTION = "direction";

  private static final String UPLINK = "UL";

  private static final String DOWNLINK = "DL";

  private final FieldInfo CKSN_INFO;

  private static final FieldInfo KEY_SEQUENCE_INFO = FieldUtility.createInfo("Key sequence", "string");

  private static final IFieldType KEY_SEQUENCE_TYPE = FieldUtility.createType(3L, false);

  public CipheringKeySequenceNumberDissector() {
    super(new TVDissector(FieldUtility.createInfo("CipheringkeySequenceNumber"), 4, 0, 0));
    // The root field carries the same name as the wrapper's info, which is the fixed default name
    // here or the caller's name in the other constructor.
    CKSN_INFO = FieldUtility.createInfo("CipheringkeySequenceNumber");
  }

  public CipheringKeySequenceNumberDissector(String name, int length, int iei, int ieisize) {
    super(new TVDissector(FieldUtility.createInfo(name), length, iei, ieisize));
    CKSN_INFO = FieldUtility.createInfo(name);
  }

  @Override
  protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {

    Field cksn = createRootField(data, CKSN_INFO);

    // One spare bit plus the 3-bit key make up the 4-bit length given to the wrapper.
    data.movePosition(1); // spare

    // KEY_SEQUENCE_TYPE is static and shared, so the decoder is set again on every call, just
    // before the field is created.
    if (UPLINK.equals(context.get(DIRECTION))) {
      KEY_SEQUENCE_TYPE.setDecoder(new KeySequenceULDecoder());
    } else if (DOWNLINK.equals(context.get(DIRECTION))) {
      KEY_SEQUENCE_TYPE.setDecoder(new KeySequenceDLDecoder());
    } else {
      KEY_SEQUENCE_TYPE.setDecoder(new KeySequenceDecoder());
    }

    Field Keysequence = data.createField(KEY_SEQUENCE_INFO, KEY_SEQUENCE_TYPE);
    cksn.addChild(Keysequence);
    return cksn;
  }
}
