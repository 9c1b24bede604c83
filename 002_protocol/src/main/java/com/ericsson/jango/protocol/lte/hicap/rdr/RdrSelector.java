/*
 * Decides whether the latest trace on a HiCap layer is an RDR. It takes the last trace header
 * under the common header and accepts trace ids of 2048 or more straight away. Otherwise it asks
 * the baseband trace specification for the trace object name and accepts names that end in
 * "_Srdr". The second isMatch lets callers that already hold a common header skip the layer check.
 */
package com.ericsson.jango.protocol.lte.hicap.rdr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.stack.ISelector;
import com.ericsson.jango.protocol.common.translation.TranslationFactory;
import com.ericsson.jango.protocol.common.translation.basebandtracespecification.TranslationMap;

import java.util.List;

public class RdrSelector implements ISelector {

   private static final String RDR_TRACE_OBJECT = "_Srdr";

   @Override
   public boolean isMatch(Layer layer, MessageContext context, IDataInfo dataInfo) {
      // Only HiCap layers carry the common header that this selector reads.
      if (layer == null || !"HiCap".equals(layer.getName())) {
         return false;
      }

      Field commonHeader = layer.getField("commonHeader");
      return isRdr(commonHeader);
   }

   public boolean isMatch(Field commonHeader) {
      return isRdr(commonHeader);
   }

   private boolean isRdr(Field commonHeader) {
      Field traceHeader = getTraceHeader(commonHeader);
      if (traceHeader == null) {
         return false;
      }

      // The common header must hold producerId and stringListVersion, and the trace header must
      // hold traceId.
      int producerId = (Integer) commonHeader.getField("producerId").getValue(int.class);
      long stringListVersion = (Long) commonHeader.getField("stringListVersion").getValue(
               long.class);
      int traceId = (Integer) traceHeader.getField("traceId").getValue(int.class);

      // Ids from 2048 up count as RDRs without a specification lookup; for example 2048 matches,
      // while 2047 goes on to the lookup.
      if (traceId >= 2048) {
         return true;
      }

      TranslationMap traceSpec = TranslationFactory.getBasebandTraceSpecification(
               stringListVersion, producerId);

      // No specification for this version and producer, or no trace object for the id, means the
      // trace is not an RDR.
      if (traceSpec == null) {
         return false;
      }

      String traceObject = traceSpec.getTraceObject(traceId);

      if (traceObject == null) {
         return false;
      }

      if (traceObject.endsWith(RDR_TRACE_OBJECT)) {
         return true;
      }

      return false;
   }

   /**
    * Header version 1 nests the headers under ldmTraceHeader; trace type 1 selects traceHeader,
    * any other value traceBusHeader. The trace dissectors add each trace header before they ask
    * about it, so the latest one is the trace in question.
    */
   private Field getTraceHeader(Field commonHeader) {
      int headerVersion = (Integer) commonHeader.getField("headerVersion").getValue(int.class);
      int traceType = (Integer) commonHeader.getField("traceType").getValue(int.class);

      Field traces = commonHeader.getField("traces");

      if (headerVersion == 1) {
         traces = getLastField(traces, "ldmTraceHeader");
      }

      if (traceType == 1) {
         return getLastField(traces, "traceHeader");
      } else {
         return getLastField(traces, "traceBusHeader");
      }

   }

   /**
    * Returns the last child named name, or null when there is none.
    */
   private Field getLastField(Field parent, String name) {
      List<IField> fields = parent.getFields(name);
      return fields.isEmpty() ? null : (Field) fields.get(fields.size() - 1);
   }
}
