/*
 * Builds the field tree for an event record body from an event specification chosen by the
 * revision tag that RecordDissector reports. dissect reads the event-id from the parent field,
 * asks getEventFieldFactory for a specification, and lets that specification build the event. When
 * no specification is available, or it builds nothing, the rest of the data becomes one binary
 * "data" field under an "unknownEvent" root. Choosing a specification classifies the tag into a
 * static status, maps a supported tag to its specification version, and switches the specification
 * cache in TranslationFactory only when the cache's revision differs. Because the status field is
 * static, all instances share it and every call rewrites it.
 */
package com.ericsson.jango.protocol.wcdma.event;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.common.translation.TranslationFactory;
import com.ericsson.jango.protocol.common.translation.wcdmaevent.WcdmaEventFieldFactory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Event dissector.
 */
public class EventDissector extends AbstractDissector {

  private static final FieldInfo UNKNOWN_FIELD_INFO = FieldUtility.createInfo("unknownEvent");

  private static final FieldInfo DATA_FIELD_INFO = FieldUtility.createInfo("data");

  /**
   * Tags treated as known. Each entry here also has an entry in eventVersionsMaps, so
   * getEventSpecificVersion returns a version for every listed tag. A tag added here needs a map
   * entry as well, or the known branch passes a null version on.
   */
  private static final List<String> SUPPORTED_REVISION_LIST_ALL = Arrays.asList("BA2", "BA3", "BA4", "BC3", "BC4",
      "BC5", "BJ3", "BJ4", "BJ5", "BN1", "BN2", "BN3", "BY2", "BY3", "BY4", "CF", "CF1", "CF2", "CG4", "CG5", "CG6",
      "BU8", "BU9", "BU10", "CH2", "CH3", "CJ", "CM1", "CN", "CN1", "CX", "CX1", "CX2", "CZ", "CZ1", "CZ2", "DC3",
      "DC4", "DC5", "A", "B", "DF", "G1", "G2", "G3", "H", "J", "J1", "M4", "M5", "M6", "M7", "M8", "N", "N1", "N7",
      "N8", "N9", "N11", "N12", "N13", "N14", "S1", "S2", "T", "U", "V", "V1", "V2", "X", "Y", "Y1", "Z", "AA", "AA1",
      "AA2", "AB", "AB1", "AB2", "AC", "AD", "AD1", "AE");

  /**
   * Maps each supported input tag to the specification version that decodes it, and several tags
   * share one version. For example, "BA2", "BA3" and "BA4" all resolve to "BA4", "CM1" resolves to
   * "CN1", and "DF" resolves to "B".
   */
  private final Map<String, String> eventVersionsMaps = new HashMap<String, String>();
  /**
   * The value 0 means the tag has not been classified yet. getEventFieldFactory returns null for
   * 0, but it always calls getCurrentSpecificationVersion first, and that call sets 1, 2 or 3.
   */
  private static int inputEventVersionStatus = 0;
  private static final int INPUT_EVENT_VERSION_IS_NULL = 1;
  private static final int INPUT_EVENT_VERSION_EXISTED_AND_KNOWN = 2;
  private static final int INPUT_EVENT_VERSION_EXISTED_BUT_UNKNOWN = 3;

  public EventDissector() {
    eventVersionsMaps.put("BA2", "BA4");
    eventVersionsMaps.put("BA3", "BA4");
    eventVersionsMaps.put("BA4", "BA4");
    eventVersionsMaps.put("BC3", "BC5");
    eventVersionsMaps.put("BC4", "BC5");
    eventVersionsMaps.put("BC5", "BC5");
    eventVersionsMaps.put("BJ3", "BJ5");
    eventVersionsMaps.put("BJ4", "BJ5");
    eventVersionsMaps.put("BJ5", "BJ5");
    eventVersionsMaps.put("BN1", "BN3");
    eventVersionsMaps.put("BN2", "BN3");
    eventVersionsMaps.put("BN3", "BN3");
    eventVersionsMaps.put("BY2", "BY4");
    eventVersionsMaps.put("BY3", "BY4");
    eventVersionsMaps.put("BY4", "BY4");
    eventVersionsMaps.put("CF", "CF2");
    eventVersionsMaps.put("CF1", "CF2");
    eventVersionsMaps.put("CF2", "CF2");
    eventVersionsMaps.put("CG4", "CG6");
    eventVersionsMaps.put("CG5", "CG6");
    eventVersionsMaps.put("CG6", "CG6");
    eventVersionsMaps.put("BU8", "BU10");
    eventVersionsMaps.put("BU9", "BU10");
    eventVersionsMaps.put("BU10", "BU10");
    eventVersionsMaps.put("CH2", "CJ");
    eventVersionsMaps.put("CH3", "CJ");
    eventVersionsMaps.put("CJ", "CJ");
    eventVersionsMaps.put("CM1", "CN1");
    eventVersionsMaps.put("CN", "CN1");
    eventVersionsMaps.put("CN1", "CN1");
    eventVersionsMaps.put("CX", "CX2");
    eventVersionsMaps.put("CX1", "CX2");
    eventVersionsMaps.put("CX2", "CX2");
    eventVersionsMaps.put("CZ", "CZ2");
    eventVersionsMaps.put("CZ1", "CZ2");
    eventVersionsMaps.put("CZ2", "CZ2");
    eventVersionsMaps.put("DC3", "DC5");
    eventVersionsMaps.put("DC4", "DC5");
    eventVersionsMaps.put("DC5", "DC5");
    eventVersionsMaps.put("A", "B");
    eventVersionsMaps.put("B", "B");
    eventVersionsMaps.put("DF", "B");
    eventVersionsMaps.put("G1", "G3");
    eventVersionsMaps.put("G2", "G3");
    eventVersionsMaps.put("G3", "G3");
    eventVersionsMaps.put("H", "J1");
    eventVersionsMaps.put("J", "J1");
    eventVersionsMaps.put("J1", "J1");
    eventVersionsMaps.put("M4", "M6");
    eventVersionsMaps.put("M5", "M6");
    eventVersionsMaps.put("M6", "M6");
    eventVersionsMaps.put("M7", "M8");
    eventVersionsMaps.put("M8", "M8");
    eventVersionsMaps.put("N", "N");
    eventVersionsMaps.put("N1", "N1");
    eventVersionsMaps.put("N7", "N9");
    eventVersionsMaps.put("N8", "N9");
    eventVersionsMaps.put("N9", "N9");
    eventVersionsMaps.put("N11", "N13");
    eventVersionsMaps.put("N12", "N13");
    eventVersionsMaps.put("N13", "N13");
    eventVersionsMaps.put("N14", "S2");
    eventVersionsMaps.put("S1", "S2");
    eventVersionsMaps.put("S2", "S2");
    eventVersionsMaps.put("T", "T");
    eventVersionsMaps.put("U", "U");
    eventVersionsMaps.put("V", "V");
    eventVersionsMaps.put("V1", "V2");
    eventVersionsMaps.put("V2", "V2");
    eventVersionsMaps.put("X", "X");
    eventVersionsMaps.put("Y", "Y1");
    eventVersionsMaps.put("Y1", "Y1");
    eventVersionsMaps.put("Z", "Z");
    eventVersionsMaps.put("AA", "AA2");
    eventVersionsMaps.put("AA1", "AA2");
    eventVersionsMaps.put("AA2", "AA2");
    eventVersionsMaps.put("AB", "AB");
    eventVersionsMaps.put("AB1", "AC");
    eventVersionsMaps.put("AB2", "AC");
    eventVersionsMaps.put("AC", "AC");
    eventVersionsMaps.put("AD", "AD1");
    eventVersionsMaps.put("AD1", "AD1");
    eventVersionsMaps.put("AE", "AE");
  }

  @Override
  public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
    // The parent must already hold an "event-id" field with an integer value. That value selects
    // the event definition inside the factory.
    int identifier = (Integer) parent.getField("event-id").getValue(Integer.TYPE);
    WcdmaEventFieldFactory eventFieldFactory = getEventFieldFactory();
    // With no specification to use, the whole body is kept as raw data, so dissection still
    // produces a field.
    if (eventFieldFactory == null) {
      return createBinaryField(layer, data);
    }
    Field event = eventFieldFactory.create(identifier, data, context);
    // A null here means the specification has no definition for this identifier. The body is kept
    // as raw data instead.
    if (event == null) {
      event = createBinaryField(layer, data);
    }
    return event;
  }

  /*
   * Selects the event specification for the input revision tag, falling back to
   * the default version when the tag is empty or not supported.
   */
  private WcdmaEventFieldFactory getEventFieldFactory() {
    // This call must come first because it sets inputEventVersionStatus, which the branches below
    // read.
    String currentVersion = getCurrentSpecificationVersion();
    // Without internal storage, the cache's current specification is used whatever the tag is, and
    // the version computed above is ignored.
    if (!isLtngInternalStorageAvailable()) {
      return getCurrentWcdmaEventSpec();
    }

    if (inputEventVersionStatus == INPUT_EVENT_VERSION_EXISTED_AND_KNOWN) {
      return getSpec(currentVersion);
    } else if (inputEventVersionStatus == INPUT_EVENT_VERSION_EXISTED_BUT_UNKNOWN) {
      // An unsupported tag, for example "ZZ", is replaced by RecordDissector's default version
      // before the cache is consulted.
      currentVersion = RecordDissector.getDefaultWcdmaEventVersion();
      return getSpec(currentVersion);
    } else if (inputEventVersionStatus == INPUT_EVENT_VERSION_IS_NULL) {
      // An empty tag also uses the default version, asked for again from RecordDissector.
      currentVersion = RecordDissector.getDefaultWcdmaEventVersion();
      return getSpec(currentVersion);
    }
    return null;
  }

  /**
   * Reuses the cached specification when its revision matches. Otherwise it asks the cache to
   * switch to the requested version, so later calls through the same cache see the new
   * specification.
   */
  private WcdmaEventFieldFactory getSpec(String version) {

    WcdmaEventFieldFactory fac = getCurrentWcdmaEventSpec();
    // The cache revision is compared with the mapped version, not with the raw tag. A tag of "BA2"
    // is compared as "BA4", so "BA2" and "BA3" both reuse a cache already at "BA4".
    if (fac != null && getCurrentWcdmaEventSpec().getRevision().equals(version)) {
      return getCurrentWcdmaEventSpec();
    } else {
      setCurrentWcdmaEventSpec(version);
      return getCurrentWcdmaEventSpec();
    }

  }

  // Classifies the input revision tag and maps a supported one to its
  // specification version.
  private String getCurrentSpecificationVersion() {
    String currentversion = RecordDissector.getCurrentWcdmaEventVersion();
    // A null tag fails both this test and the empty-string test below. It falls into the unknown
    // branch and ends up with the default version.
    if (currentversion != null && SUPPORTED_REVISION_LIST_ALL.contains(currentversion)) {
      setInputEventVersionStatus(INPUT_EVENT_VERSION_EXISTED_AND_KNOWN);
      return getEventSpecificVersion(currentversion);
    } else if ("".equals(currentversion)) {
      setInputEventVersionStatus(INPUT_EVENT_VERSION_IS_NULL);
      return RecordDissector.getDefaultWcdmaEventVersion();
    } else {
      setInputEventVersionStatus(INPUT_EVENT_VERSION_EXISTED_BUT_UNKNOWN);
      // The raw tag is returned as it is, but getEventFieldFactory replaces it with the default
      // version for this status.
      return currentversion;
    }
  }

  private static void setInputEventVersionStatus(int value) {
    inputEventVersionStatus = value;
  }

  /**
   * Returns null for a tag with no map entry.
   */
  private String getEventSpecificVersion(String inputRevision) {
    return eventVersionsMaps.get(inputRevision);
  }

  private void setCurrentWcdmaEventSpec(String currentVersion) {
    TranslationFactory.getWcdmaEventSpecificationCache().setCurrentWcdmaEventSpec(currentVersion);
  }

  private WcdmaEventFieldFactory getCurrentWcdmaEventSpec() {
    return TranslationFactory.getWcdmaEventSpecificationCache().getCurrentWcdmaEventSpec();
  }

  private boolean isLtngInternalStorageAvailable() {
    return TranslationFactory.getWcdmaEventSpecificationCache().isLtngInternalStorageAvailable();
  }

  private Field createBinaryField(Layer layer, IDataInfo dataInfo) {
    // The event body is the rest of the record after the event header.
    Field eventField = createRootField(dataInfo, UNKNOWN_FIELD_INFO);
    // The field type spans all remaining data, so an unknown event consumes the rest of the
    // record.
    IFieldType fieldType = FieldUtility.createType(dataInfo.getRemainingLength(), false);
    Field dataField = dataInfo.createField(DATA_FIELD_INFO, fieldType);
    eventField.addChild(dataField);
    return eventField;
  }
}
