/*
 * Registers RDR dissection with the protocol framework under the name "RDR". RdrSelector decides
 * whether a HiCap layer carries an RDR, RdrDissector decodes it, and a basic payload is used.
 */
package com.ericsson.jango.protocol.lte.hicap.rdr;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.payload.BasicPayload;
import com.ericsson.jango.core.payload.IPayload;
import com.ericsson.jango.core.protocol.AbstractProtocol;
import com.ericsson.jango.core.protocol.IDissectorProtocol;
import com.ericsson.jango.core.protocol.IPayloadProtocol;
import com.ericsson.jango.core.stack.ISelector;

import java.util.Arrays;
import java.util.List;

/**
 * Protocol for dissection of RDRs.
 */
public class RdrProtocol extends AbstractProtocol implements IDissectorProtocol,
         IPayloadProtocol {

   public static final String NAME = "RDR";

   @Override
   public String getName() {
      return NAME;
   }

   @Override
   public ISelector getSelector() {
      // A new selector is made on each call; it keeps no state.
      return new RdrSelector();
   }

   @Override
   public IPayload getPayload() {
      return new BasicPayload();
   }

   @Override
   public List<IDissector> getDissectors() {
      // The list holds a single new RdrDissector each time.
      return Arrays.asList((IDissector) new RdrDissector());
   }
}
