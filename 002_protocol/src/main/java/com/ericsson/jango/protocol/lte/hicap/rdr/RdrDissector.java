package com.ericsson.jango.protocol.lte.hicap.rdr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.Convert;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * Dissects RDR fragments. The RDR fragments have dynamic fields taken from the RDR model.
 */
public class RdrDissector extends AbstractDissector {

   private static final IDissector UNKNOWN_RDR_DISSECTOR = new UnknownRdrDissector();
   private static final FieldInfo RDR_FIELD_INFO = FieldUtility.createInfo("rdr");

   @Override
   public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
      Field commonHeader;
      // The common header is either on this layer (HiCap) or on the parent layer
      if ("HiCap".equals(layer.getName())) {
         commonHeader = layer.getField("commonHeader");
      } else {
         commonHeader = layer.getParent().getField("commonHeader");

      }
      return dissect(layer, parent, context, data, commonHeader);
   }

   /**
    * Reads stringListVersion from the given common header, so the header must not be null and must
    * already be dissected.
    */
   public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data, Field commonHeader) {

      long stringListVersion = (long) commonHeader.getField("stringListVersion").getValue(long.class);
      byte[] fragTypeData = new byte[2];
      byte[] measTypeData = new byte[2];
      // The next 32 bits are only peeked at, not consumed: fragment type then measurement type, 16
      // bits each, so the chosen dissector still reads them itself.
      data.get(fragTypeData, data.getCurrentPosition(), 16);
      data.get(measTypeData, data.getCurrentPosition() + 16, 16);
      int fragType = Convert.toUInt(fragTypeData);
      int measType = Convert.toUInt(measTypeData);
      // Models are keyed by the decimal string of the version, e.g. 42 becomes "42".
      RdrModel rdrModel = RdrManager.getInstance().getRdrModel(Long.toString(stringListVersion));
      Field rdrField = createRootField(data, RDR_FIELD_INFO);
      // A missing model still yields an "rdr" field, wrapping the fields of the unknown RDR
      // dissector.
      if (rdrModel == null) {
         // Use the unknown RDR dissector, which will allow creation of a field with info such as
         // fragment and measurement types when the RDR model can't be found.
         Field unknownRdrField = UNKNOWN_RDR_DISSECTOR.dissect(layer, parent, context, data);
         rdrField.addChild(unknownRdrField);
      } else {
         // Never null here: an unknown measurement or fragment type falls back to the unknown RDR
         // dissector.
         IDissector rdrFragment = rdrModel.getFragmentSpec(measType, fragType);
         rdrField.addChild(rdrFragment.dissect(layer, parent, context, data));
      }
      return rdrField;
   }
}
