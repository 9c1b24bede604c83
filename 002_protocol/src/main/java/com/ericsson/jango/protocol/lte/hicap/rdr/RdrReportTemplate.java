/*
 * Links a parsed RDR struct to the template that encloses it, forming a tree whose root is a
 * measurement top. Fragment specs added at any node are stored in the root's map and read from it.
 * So a lookup by fragment type from any node in the same tree sees the same entries.
 */
package com.ericsson.jango.protocol.lte.hicap.rdr;

import com.ericsson.jango.core.dissect.IDissector;

import java.util.HashMap;
import java.util.Map;

public class RdrReportTemplate {

   private final String structName;
   private final String fieldName;
   private final RdrReportTemplate parent;
   private final Map<Integer, IDissector> fragmentSpecMap;

   public RdrReportTemplate(String structName, String fieldName, RdrReportTemplate parent) {
      this.structName = structName;
      this.fieldName = fieldName;
      this.parent = parent;
      fragmentSpecMap = new HashMap<Integer, IDissector>();
   }

   public String getStructName() {
      return structName;
   }

   public String getFieldName() {
      return fieldName;
   }

   public RdrReportTemplate getParent() {
      return parent;
   }

   public boolean hasParent() {
      return parent != null;
   }

   public void addFragmentSpec(IDissector fragment, int fragType) {
      addFragmentSpecToReportTop(fragType, fragment);
   }

   public IDissector getFragmentSpec(int fragType) {
      return getFragmentSpecFromReportTop(fragType);
   }

   /**
    * Walks up the parent chain to the root; a later fragment with the same type replaces the
    * earlier one there.
    */
   private void addFragmentSpecToReportTop(int fragType, IDissector fragment) {
      if (hasParent()) {
         getParent().addFragmentSpecToReportTop(fragType, fragment);
      } else {
         fragmentSpecMap.put(fragType, fragment);
      }
   }

   /**
    * Returns null when the root has no entry for fragType.
    */
   private IDissector getFragmentSpecFromReportTop(int fragType) {
      if (hasParent()) {
         return getParent().getFragmentSpecFromReportTop(fragType);
      }
      return fragmentSpecMap.get(fragType);
   }

}
