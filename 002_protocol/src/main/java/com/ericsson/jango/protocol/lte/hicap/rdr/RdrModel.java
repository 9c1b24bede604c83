/*
 * Builds lookup tables from an interface model's XML that map a measurement type and a fragment
 * type to a dissector for one RDR fragment. The constructor looks only in services whose name
 * starts with "rdr" and collects their measurement-top and fragment structs. It parses the
 * measurements first, which registers each measurement struct, and each nested substruct marked
 * RdrMeasurementSub, under its name. It then attaches each fragment's struct dissector to the
 * template named by its rdrmeasstruct attribute. Templates pass fragment specs up to their top
 * ancestor, so a fragment tied to a substruct is found through the enclosing measurement's type.
 */
package com.ericsson.jango.protocol.lte.hicap.rdr;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.StructDissector;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.common.translation.ifmodel.IfModel;
import com.ericsson.jango.protocol.common.translation.ifmodel.IfModelDissectorFactory;
import com.ericsson.jango.protocol.common.translation.ifmodel.IfModelException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Represents a RDRModel, containing a list of RDR measurements and reports, used for dissection.
 */
public class RdrModel {

   private static final String NAME = "name";
   private static final String STEREOTYPE = "stereotype";
   private static final String ATTRIBUTE_RDRID = "rdrid";
   private static final String ATTRIBUTE_TYPE = "type";

   private static final String STEREOTYPE_INTERNAL_CHOSEN_UNION = "internal_chosen_union";
   private static final String STEREOTYPE_SIGNAL = "signal";
   private static final String STEREOTYPE_STRUCT = "struct";
   private static final String STEREOTYPE_UNION = "union";

   private static final String TAG_ELEMENT = "element";

   private static final String RDR_MEASUREMENT_TOP = "RdrReportTop";
   private static final String RDR_MEASUREMENT_TYPE = "ElibRdrMeasurementType";

   /**
    * Shared fallback returned whenever a measurement or fragment type has no spec.
    */
   private static final IDissector UNKNOWN_RDR_DISSECTOR = new UnknownRdrDissector();

   private final IfModel ifModel;
   private final String buildTarget;
   private static final Logger LOG = LoggerFactory.getLogger(RdrModel.class);
   /**
    * Builds the struct dissector for each fragment from the same interface model and build target.
    */
   private final IfModelDissectorFactory fragParser;

   /**
    * Contains the report template name as key and the report template as value.
    */
   private final Map<String, RdrReportTemplate> reportTemplateNameMap;

   /**
    * Contains the measurement type as key and the report template as value.
    */
   private final Map<Integer, RdrReportTemplate> reportTemplateIdMap;

   public RdrModel(IfModel ifModel, String buildTarget) throws IfModelException {
      this.ifModel = ifModel;
      this.buildTarget = buildTarget;
      fragParser = new IfModelDissectorFactory(this.ifModel);

      reportTemplateNameMap = new Hashtable<String, RdrReportTemplate>();
      reportTemplateIdMap = new Hashtable<Integer, RdrReportTemplate>();

      // Must run last, because parsing reads ifModel, buildTarget, fragParser and both maps; a
      // thrown IfModelException means no model is created.
      parseDocument();
   }

   /**
    * Never returns null: if the measurement type has no template, or its template has no entry for
    * fragType, the unknown-RDR dissector is returned instead. For example, a measType that is
    * missing from reportTemplateIdMap gives UNKNOWN_RDR_DISSECTOR whatever fragType is.
    */
   public IDissector getFragmentSpec(int measType, int fragType) {
      RdrReportTemplate reportTemplate = reportTemplateIdMap.get(measType);
      if (reportTemplate != null) {
         IDissector fragment = reportTemplate.getFragmentSpec(fragType);
         if (fragment != null) {
            return fragment;
         }
      }
      return UNKNOWN_RDR_DISSECTOR;
   }

   private void parseDocument() throws IfModelException {
      // With no interface model both maps stay empty, so every lookup falls back to the unknown
      // dissector.
      if (ifModel == null) {
         return;
      }
      List<Element> xmlMeasurements = new ArrayList<Element>();
      List<Element> xmlFragments = new ArrayList<Element>();
      NodeList services = ifModel.getServices();
      for (int i = 0; i < services.getLength(); i++) {
         Element service = (Element) services.item(i);
         if (service.getAttribute(NAME).startsWith("rdr")) {
            // getElementsByTagName matches every descendant, so structs at any depth in the
            // service are collected.
            NodeList rdrStructs = service.getElementsByTagName(STEREOTYPE_STRUCT);
            for (int j = 0; j < rdrStructs.getLength(); j++) {
               Element struct = (Element) rdrStructs.item(j);
               String stereotype = struct.getAttribute(STEREOTYPE);
               if ("RdrMeasurementTop".equals(stereotype)) {
                  xmlMeasurements.add(struct);
               } else if ("RdrFragment".equals(stereotype)
                        || "RdrFragmentTop".equals(stereotype)) {
                  xmlFragments.add(struct);
               }
            }
         }
      }
      // Measurements must be parsed before fragments, because a fragment finds its template by
      // name in reportTemplateNameMap, which is filled only while the measurements are parsed.
      parseRdrMeasurements(xmlMeasurements);
      parseRdrFragments(xmlFragments);
   }

   private void parseRdrMeasurements(List<Element> xmlMeasurements) throws IfModelException {
      Map<String, Integer> rdrMeasurmentTypes = getRdrMeasurementTypes();
      for (Element struct : xmlMeasurements) {
         String rdrId = struct.getAttribute(ATTRIBUTE_RDRID);
         Integer measType = rdrMeasurmentTypes.get(rdrId);
         // A measurement struct whose rdrid is not a symbol of the measurement type enum gets no
         // template, and its fragments are later dropped.
         if (measType != null) {
            String name = struct.getAttribute(NAME);
            // A top template has no parent, so its own map holds every fragment spec of the
            // measurement.
            RdrReportTemplate report = new RdrReportTemplate(name, RDR_MEASUREMENT_TOP, null);
            parseElements(struct, report);
            reportTemplateNameMap.put(name, report);
            reportTemplateIdMap.put(measType, report);
         }
      }

   }

   /**
    * A fragment whose rdrmeasstruct names no registered template is skipped without a log. If
    * parsing its elements fails, the error is logged and the fragment is still registered.
    */
   private void parseRdrFragments(List<Element> xmlFragments) {
      for (Element struct : xmlFragments) {
         String measStruct = struct.getAttribute("rdrmeasstruct");
         RdrReportTemplate reportTemplate = reportTemplateNameMap.get(measStruct);
         if (reportTemplate != null) {
            String name = struct.getAttribute(NAME);
            String rdrId = struct.getAttribute(ATTRIBUTE_RDRID);
            FieldInfo fragmentFieldInfo = FieldUtility.createInfo(name);
            StructDissector fragment = new StructDissector(fragmentFieldInfo);
            try {
               fragParser.parseElements(struct, fragment, buildTarget);
            } catch (IfModelException ifme) {
               LOG.error("Unable to parse frag elements", ifme);
            }
            try {
               // The fragment type is the integer constant named by the fragment's rdrid; if it
               // can't be resolved, the fragment is logged and left unregistered.
               int fragType = ifModel.getIntConstant(rdrId, buildTarget);
               reportTemplate.addFragmentSpec(fragment, fragType);
            } catch (IfModelException ifme) {
               LOG.error("Unable to find frag type", ifme);
            }
         }
      }
   }

   /**
    * Walks every descendant element, not only the direct children, and builds child templates
    * through parseStruct and parseUnion. Other stereotypes add nothing. A failure on one element
    * is logged and the loop goes on.
    */
   private void parseElements(Element struct, RdrReportTemplate report) {
      NodeList elements = struct.getElementsByTagName(TAG_ELEMENT);

      for (int i = 0; i < elements.getLength(); i++) {
         Element element = (Element) elements.item(i);
         String elementName = element.getAttribute(NAME);
         String stereotype = element.getAttribute(STEREOTYPE);
         String type = element.getAttribute(ATTRIBUTE_TYPE);

         try {
            // An array is handled through its substereotype, so an array of structs adds the same
            // template as a single struct field.
            if ("static_array".equals(stereotype) || "dynamic_array".equals(stereotype)) {
               parseArray(element, elementName, type, report);
            } else if (STEREOTYPE_SIGNAL.equals(stereotype)) {
               Element child = ifModel.getSignalByName(type);
               parseStruct(child, type, elementName, report);
            } else if (STEREOTYPE_STRUCT.equals(stereotype)) {
               Element child = ifModel.getStructByName(type);
               parseStruct(child, type, elementName, report);
            } else if (STEREOTYPE_UNION.equals(stereotype)
                     || STEREOTYPE_INTERNAL_CHOSEN_UNION.equals(stereotype)) {
               parseUnion(elementName, type, report);
            }
         } catch (IfModelException ifme) {
            LOG.error("Unable to parse elements", ifme);
         }
      }
   }

   private void parseArray(Element arrayElement, String arrayName, String type,
            RdrReportTemplate report) throws IfModelException {

      String subStereotype = arrayElement.getAttribute("substereotype");
      try {
         if (STEREOTYPE_STRUCT.equals(subStereotype)) {
            Element child = ifModel.getStructByName(type);
            parseStruct(child, type, arrayName, report);
         } else if (STEREOTYPE_SIGNAL.equals(subStereotype)) {
            Element child = ifModel.getSignalByName(type);
            parseStruct(child, type, arrayName, report);
         } else if (STEREOTYPE_UNION.equals(subStereotype)
                  || STEREOTYPE_INTERNAL_CHOSEN_UNION.equals(subStereotype)) {
            parseUnion(arrayName, type, report);
         }
      } catch (IfModelException e) {
         // Adds the array name to the message; parseElements logs the rethrown exception.
         throw new IfModelException(RdrModel.class.getSimpleName() + ": Unable to parse field "
                  + arrayName + ". " + e.getMessage(), e);
      }

   }

   private void parseStruct(Element struct, String structName, String fieldName,
            RdrReportTemplate parent) {
      // The child links to parent, so fragment specs added to it later reach the top template.
      RdrReportTemplate report = new RdrReportTemplate(structName, fieldName, parent);
      parseElements(struct, report);
      // Only substructs stereotyped RdrMeasurementSub become rdrmeasstruct targets; other child
      // templates exist only as links in the tree.
      if ("RdrMeasurementSub".equals(struct.getAttribute(STEREOTYPE))) {
         reportTemplateNameMap.put(structName, report);
      }
   }

   /**
    * Turns each struct or signal alternative of the union into a child template with the same
    * field name and parent; other alternatives are ignored. A failure on one alternative is
    * logged, while a failure to find the union itself is rethrown with its name.
    */
   private void parseUnion(String fieldName, String unionName, RdrReportTemplate parent)
            throws IfModelException {

      try {
         Element union = ifModel.getUnionByName(unionName);
         NodeList elements = union.getElementsByTagName(TAG_ELEMENT);
         for (int j = 0; j < elements.getLength(); j++) {
            Element element = (Element) elements.item(j);
            String stereotype = element.getAttribute(STEREOTYPE);
            String type = element.getAttribute(ATTRIBUTE_TYPE);
            try {
               if (STEREOTYPE_STRUCT.equals(stereotype)) {
                  Element child = ifModel.getStructByName(type);
                  parseStruct(child, type, fieldName, parent);
               } else if (STEREOTYPE_SIGNAL.equals(stereotype)) {
                  Element child = ifModel.getSignalByName(type);
                  parseStruct(child, type, fieldName, parent);
               }
            } catch (IfModelException ifme) {
               LOG.error("Unable to parse union", ifme);
            }
         }
      } catch (IfModelException e) {
         throw new IfModelException("RdrModel: Unable to create union " + unionName + ". "
                  + e.getMessage(), e);
      }
   }

   /**
    * Maps each symbol name of the ElibRdrMeasurementType enum to its integer value. A symbol whose
    * value can't be resolved is logged and left out, a missing enum is rethrown, and a null
    * ifModel gives an empty map.
    */
   private Map<String, Integer> getRdrMeasurementTypes() throws IfModelException {
      Map<String, Integer> measTypes = new HashMap<String, Integer>();
      if (ifModel != null) {
         try {
            Element enumElement = ifModel.getEnumByName(RDR_MEASUREMENT_TYPE);
            NodeList measTypeNodes = enumElement.getElementsByTagName("symbol");
            for (int i = 0; i < measTypeNodes.getLength(); i++) {
               Element measTypeElement = (Element) measTypeNodes.item(i);
               String name = measTypeElement.getAttribute(NAME);
               String valueString = measTypeElement.getAttribute("value");
               // A value may be a sum of literals and named constants, e.g. "BASE + 3"
               String[] valueParts = valueString.split("\\+");
               // For example, a value of "BASE + 3" splits into "BASE " and " 3"; if BASE resolves
               // to 100, the sum is 103.
               Integer measType = 0;
               try {
                  for (String valuePart : valueParts) {
                     measType += convertValuePart(valuePart);
                  }
                  measTypes.put(name, measType);
               } catch (IfModelException ifme) {
                  LOG.error("Unable to add RDR measurement type: " + name, ifme);
               }
            }
         } catch (IfModelException e) {
            throw new IfModelException(RdrModel.class.getSimpleName()
                     + ": Unable to find RDR measurement types. " + e.getMessage(), e);
         }
      }
      return measTypes;
   }

   /**
    * Trims the part and reads it as a decimal int; if that fails, it looks the part up as a named
    * integer constant for the build target, and an unknown name throws IfModelException.
    */
   private int convertValuePart(String valuePart) throws IfModelException {
      try {
         return Integer.parseInt(valuePart.trim());
      } catch (NumberFormatException e) {
         return ifModel.getIntConstant(valuePart.trim(), buildTarget);
      }
   }

}
