/*
 * Builds a Rejectcause field that holds one 8-bit reject cause value, with its text taken from
 * RejectCauseValueDecoder. The constructor passes a TVDissector to the superclass. It also
 * attaches the decoder to this instance's value type before any dissection, so every value field
 * made later is read through that table.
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

public class RejectCauseDissector extends AbstractNasDissector  {
      private final FieldInfo RC_INFO =
      FieldUtility.createInfo("Rejectcause");
      private final FieldInfo REJECT_CAUSE_VALUE_INFO =FieldUtility.createInfo("Rejectcausevalue","string");
      private final IFieldType REJECT_CAUSE_VALUE_TYPE =
      FieldUtility.createType(8, false);
     
      
      public RejectCauseDissector() {
        // The TVDissector gets its own FieldInfo named Rejectcause, separate from RC_INFO.
        super(new TVDissector(FieldUtility.createInfo("Rejectcause"), 8, 0, 0));
        REJECT_CAUSE_VALUE_TYPE.setDecoder(new RejectCauseValueDecoder());
      }
      

      protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        // The root is made first and then its single child, so the returned tree is Rejectcause
        // over one decoded value.
        Field rc = createRootField(data,RC_INFO);
        Field RevisionLevel = data.createField(REJECT_CAUSE_VALUE_INFO, REJECT_CAUSE_VALUE_TYPE);
        rc.addChild(RevisionLevel);
        
        return rc;
    }
     }
