/*
 * Registers the WCDMA_MAC protocol with a MacSelector that decides which layers it applies to, a
 * BasicPayload, and one MacDissector built without arguments, so messages are decoded in UM mode.
 */
package com.ericsson.jango.protocol.wcdma.mac;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.payload.BasicPayload;
import com.ericsson.jango.core.payload.IPayload;
import com.ericsson.jango.core.protocol.AbstractProtocol;
import com.ericsson.jango.core.protocol.IDissectorProtocol;
import com.ericsson.jango.core.protocol.IPayloadProtocol;
import com.ericsson.jango.core.stack.ISelector;

import java.util.Arrays;
import java.util.List;

public class MacProtocol extends AbstractProtocol implements IDissectorProtocol, IPayloadProtocol
{
  public static final String NAME = "WCDMA_MAC";
  
  public String getName()
  {
    return NAME;
  }

  /**
   * A new selector and a new payload are created on each call.
   */
  public ISelector getSelector()
  {
    return new MacSelector();
  }

  public IPayload getPayload()
  {
    return new BasicPayload();
  }

  public List<IDissector> getDissectors()
  {
    return Arrays.asList((IDissector) new MacDissector());
  }
}
