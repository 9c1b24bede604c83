/*
 * Reads the second byte of the header as a version and passes the whole dissection to one of two
 * trace dissectors. Version 1 goes to TraceDissector; any other value goes to TraceDissectorV2.
 * The chosen dissector is also set as the root field dissector.
 */
package com.ericsson.jango.protocol.lte.hicap;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;

/**
 * Dissector for hicap header.
 *
 */
public class HiCapDissector extends AbstractDissector {
  private final TraceDissector traceDissector = new TraceDissector();
  private final TraceDissectorV2 traceDissectorV2 = new TraceDissectorV2();
  /**
   * Single-byte buffer reused on every call to hold the peeked version.
   */
  private final byte[] version = new byte[1];
  
  @Override
  public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
    // read/peek the version specifier at bit 9.
    data.get(version, 8, 8);
    
    // The read above uses an absolute bit offset and does not move the data position, so the
    // chosen dissector still starts at the beginning of the header.
    if (version[0] == 1) {
      setRootFieldDissector(traceDissector);
      return traceDissector.dissect(layer, parent, context, data);
    } else {
      setRootFieldDissector(traceDissectorV2);
      return traceDissectorV2.dissect(layer, parent, context, data);
    }
  }

}
