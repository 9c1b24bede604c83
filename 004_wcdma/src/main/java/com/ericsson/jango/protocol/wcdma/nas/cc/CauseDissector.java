/*
 * Decodes a cause element into a field tree. One constructor matches the element as length and
 * value only, the other as a TLV with the given identifier; dissect returns null when that match
 * fails. Otherwise dissectInternal reads the value in order: a first octet of ext bit, coding
 * standard, one skipped bit and location, then an optional recommendation, a 7-bit cause value
 * mapped by CauseDecoder, and any remaining bits as diagnostics.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class CauseDissector extends AbstractDissector {

  private final IDissector DISSECTOR;
  private final FieldInfo info;

  private static final FieldInfo EXT_INFO =         FieldUtility.createInfo("ext", FieldUtility.CONTENT_TYPE_INT);
  private static final IFieldType EXT_TYPE =        FieldUtility.createType(1, false);
  private static final FieldInfo CODING_STANDARD_INFO = FieldUtility.createInfo("codingStandard", FieldUtility.CONTENT_TYPE_STRING);
  private static final FieldInfo LOCATION_INFO =    FieldUtility.createInfo("location", FieldUtility.CONTENT_TYPE_STRING);
  private static final FieldInfo RECOMMENDATION_INFO =  FieldUtility.createInfo("recommendation");
  private static final FieldInfo CAUSE_VALUE_INFO =   FieldUtility.createInfo("causeValue", FieldUtility.CONTENT_TYPE_STRING);
  private static final FieldInfo DIAGNOSTICS_INFO =   FieldUtility.createInfo("diagnostics");

  public CauseDissector(String name) {
    this.info = FieldUtility.createInfo(name);
    this.DISSECTOR = new LVDissector(FieldUtility.createInfo(name), 8);
  }

  public CauseDissector(String name, int iei) {
    this.info = FieldUtility.createInfo(name);
    this.DISSECTOR = new TLVDissector(FieldUtility.createInfo(name), 8, iei, 8);
  }

  @Override
  public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
    Field tlv_field = DISSECTOR.dissect(layer, parent, context, data);
    if (tlv_field == null) {
      return null;
    }

    IDataInfo valueData = data.create(tlv_field);

    return dissectInternal(valueData, context, layer);
  }

  protected Field dissectInternal(IDataInfo valueData, MessageContext context, Layer layer) {

    // Lengths are in bits, so a value shorter than two octets returns null instead of a partial
    // tree.
    if (valueData.getRemainingLength() < 16) {
      return null;
    }

    Field cause = createRootField(valueData, info);

    /* Extract the Ext bit */
    int ext_3 = (int) valueData.createField(EXT_INFO, EXT_TYPE).getValue(Integer.TYPE);

    /* Coding standard */
    IFieldType codingStandard_type = FieldUtility.createType(2, false);
    codingStandard_type.setDecoder(new CodingStandardDecoder());
    cause.addChild(valueData.createField(CODING_STANDARD_INFO, codingStandard_type));

    // Skips the bit between coding standard and location, which keeps the first octet at 8 bits: 1
    // ext, 2 coding, 1 skipped, 4 location.
    valueData.movePosition(1);

    /* Location */
    IFieldType location_type = FieldUtility.createType(4, false);
    location_type.setDecoder(new LocationDecoder());
    cause.addChild(valueData.createField(LOCATION_INFO,location_type));

    // It is used only if extension bit is 0
    if (ext_3 != 1) {

      /* Recommendation */
      valueData.movePosition(1);
      // Runs only when ext is 0. The next octet's first bit is skipped, and its remaining 7 bits
      // become the undecoded recommendation.
      IFieldType recommendation_type = FieldUtility.createType(7, false);
      cause.addChild(valueData.createField(RECOMMENDATION_INFO, recommendation_type));
    }

    // Example with a two-octet value: with ext 1, the second octet becomes the cause value and
    // there are no diagnostics. With ext 0, the second octet is used for the recommendation, so no
    // data remains and no cause value is added.
    if (valueData.hasRemainingData()) {
      valueData.movePosition(1);

      /* Cause Value */
      IFieldType causeValue_type = FieldUtility.createType(7, false);
      causeValue_type.setDecoder(new CauseDecoder());
      cause.addChild(valueData.createField(CAUSE_VALUE_INFO, causeValue_type));
    }

    if (valueData.hasRemainingData()) {

      /* Diagnostics */
      IFieldType diagnostic_type =
          FieldUtility.createType(valueData.getRemainingLength(), false);
      // Diagnostics take all the remaining bits as one undecoded field, whatever their length.
      cause.addChild(valueData.createField(DIAGNOSTICS_INFO, diagnostic_type));
    }

    return cause;
  }

}
