/*
 * Decodes an RDR into a raw field when its model or fragment spec is unknown. The field holds two
 * unsigned 16-bit fields, fragType then measType, in the same order that RdrDissector reads the
 * two types. The rest of the input follows as a data field.
 */
package com.ericsson.jango.protocol.lte.hicap.rdr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

public class UnknownRdrDissector extends AbstractDissector {

   private static final FieldInfo UNKNOWN_RDR_FIELD_INFO = FieldUtility.createInfo("unknownRdr");
   private static final FieldInfo FRAG_TYPE_FIELD_INFO = FieldUtility.createInfo("fragType", "int");
   private static final FieldInfo MEAS_TYPE_FIELD_INFO = FieldUtility.createInfo("measType", "int");
   private static final FieldInfo DATA_FIELD_INFO = FieldUtility.createInfo("data");

   @Override
   public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
      Field unknownField = createRootField(data, UNKNOWN_RDR_FIELD_INFO);
      unknownField.addChild(data.createField(FRAG_TYPE_FIELD_INFO, FieldTypeRegistry.U16));
      unknownField.addChild(data.createField(MEAS_TYPE_FIELD_INFO, FieldTypeRegistry.U16));
      // Sized by the remaining length at this point, so the data field takes the rest of the
      // fragment after the two type fields.
      IFieldType dataFieldType = FieldUtility.createType(data.getRemainingLength(), false);
      unknownField.addChild(data.createField(DATA_FIELD_INFO, dataFieldType));

      return unknownField;
   }

}
