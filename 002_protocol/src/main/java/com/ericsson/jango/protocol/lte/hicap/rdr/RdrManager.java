/*
 * Caches RDR models by string list version in one shared instance. getRdrModel builds a model the
 * first time a version is asked for, using the baseband trace specification and the interface
 * model. It stores that model and serves later requests for the version from the map.
 * clearRdrModels empties the map, so later requests build the models again.
 */
package com.ericsson.jango.protocol.lte.hicap.rdr;

import com.ericsson.jango.protocol.common.translation.TranslationFactory;
import com.ericsson.jango.protocol.common.translation.basebandtracespecification.TranslationMap;
import com.ericsson.jango.protocol.common.translation.ifmodel.IfModel;
import com.ericsson.jango.protocol.common.translation.ifmodel.IfModelException;

import java.util.HashMap;
import java.util.Map;

/**
 * Manages all the RDR models, which are fetched by using the string list version as key.
 */
public final class RdrManager {

   /**
    * Created lazily on the first getInstance call; the synchronized getter makes sure only one
    * instance is made.
    */
   private static RdrManager instance;

   /**
    * Contains the string list version as key and the RDR model as value.
    */
   private final Map<String, RdrModel> rdrModels;

   private RdrManager() {
      rdrModels = new HashMap<String, RdrModel>();
   }

   public static synchronized RdrManager getInstance() {
      if (instance == null) {
         instance = new RdrManager();
      }
      return instance;
   }

   /**
    * Returns null when the version is not a decimal long, when there is no trace specification or
    * interface model for it, or when building the model throws. These failures are not cached, so
    * the lookups run again on the next call for the same version.
    */
   public RdrModel getRdrModel(String version) {

      if (rdrModels.containsKey(version)) {
         return rdrModels.get(version);
      }

      long versionLong;
      try {
         versionLong = Long.parseLong(version);
      } catch (NumberFormatException nfe) {
         return null;
      }

      TranslationMap translationMap = TranslationFactory
               .getBasebandTraceSpecification(versionLong, -1);
      if (translationMap == null) {
         return null;
      }

      IfModel ifModel = TranslationFactory.getInterfaceModelCache().getIfModel(version);
      if (ifModel == null) {
         return null;
      }

      try {
         RdrModel rdrModel = new RdrModel(ifModel, translationMap.getBuildTarget());
         // Only successfully built models are stored, so a cached entry is never null.
         rdrModels.put(version, rdrModel);
         return rdrModel;
      } catch (IfModelException e) {
         return null;
      }
   }

   public void clearRdrModels() {
      rdrModels.clear();
   }
}
