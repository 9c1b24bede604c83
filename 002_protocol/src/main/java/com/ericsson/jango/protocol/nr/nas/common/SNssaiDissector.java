/*
 * Parses an S-NSSAI element wrapped in a tag-length-value envelope: a root field is created, and
 * the element's byte length then decides which of SST, SD, HPLMN SST and HPLMN SD are read, in
 * that order, as children. The add methods are public so a caller holding its own length can reuse
 * the same layout.
 */
package com.ericsson.jango.protocol.nr.nas.common;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

public class SNssaiDissector extends AbstractNasDissector {

  private static final FieldInfo SST_INFO = FieldUtility.createInfo("sst", "string");
  private static final IFieldType SST_TYPE = FieldUtility.createType(8, false);
  private static final IDecoder SST_DECODER = new SSTDecoder();

  private static final FieldInfo SD_INFO = FieldUtility.createInfo("sd", "int");
  private static final IFieldType SD_TYPE = FieldUtility.createType(24, false);

  private static final FieldInfo HPLMN_SST_INFO = FieldUtility.createInfo("hplmnSst", "int");
  private static final IFieldType HPLMN_SST_TYPE = FieldUtility.createType(8, false);

  private static final FieldInfo HPLMN_SD_INFO = FieldUtility.createInfo("hplmnSd", "int");
  private static final IFieldType HPLMN_SD_TYPE = FieldUtility.createType(24, false);

  private final FieldInfo name;

  public SNssaiDissector(FieldInfo name, int iei) {
    super(new TLVDissector(name, 8, iei, 8));
    this.name = name;
  }

  @Override
  protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
    final Field sNssaiRootField = createRootField(data, name);
    // Length in bytes of the data given to this method; it selects the layout in addSNSSAI.
    final int sNssaiLength = data.getByteLength();

    addSNSSAI(sNssaiRootField, sNssaiLength, data);

    return sNssaiRootField;
  }

  public Field addSNSSAI(Field sNssaiField, int sNssaiLength, IDataInfo data) {
    // Add SST
    final Field sst = data.createField(SST_INFO, SST_TYPE);
    sst.getType().setDecoder(SST_DECODER);
    sNssaiField.addChild(sst);

    // Cases match the byte widths SST 1, SD 3, HPLMN SST 1, HPLMN SD 3; for example 5 = 1 + 3 + 1
    // gives SST, SD and HPLMN SST. Lengths such as 1, 3, 6 or 7 match no case, leaving SST as the
    // only child.
    switch (sNssaiLength) {
      case 2:
        // SST, HPLMN SST
        addHPLMNSST(sNssaiField, data);
        break;
      case 4:
        // SST, SD
        addSD(sNssaiField, data);
        break;
      case 5:
        // SST, SD, HPLMN SST
        addSD(sNssaiField, data);
        addHPLMNSST(sNssaiField, data);
        break;
      case 8:
        // SST, SD, HPLMN SST, HPLMN SD
        addSD(sNssaiField, data);
        addHPLMNSST(sNssaiField, data);
        addHPLMNSD(sNssaiField, data);
        break;
    }

    return sNssaiField;
  }

  /**
   * Creates the 8-bit HPLMN SST field from data and appends it to the given root field.
   */
  public void addHPLMNSST(Field nssaiRootField, IDataInfo data) {
    final Field hplmnSst = data.createField(HPLMN_SST_INFO, HPLMN_SST_TYPE);
    nssaiRootField.addChild(hplmnSst);
  }

  /**
   * Creates the 24-bit slice differentiator field from data and appends it to the given root
   * field.
   */
  public void addSD(Field nssaiRootField, IDataInfo data) {
    final Field sd = data.createField(SD_INFO, SD_TYPE);
    nssaiRootField.addChild(sd);
  }

  /**
   * Creates the 24-bit HPLMN slice differentiator field from data and appends it to the given root
   * field.
   */
  public void addHPLMNSD(Field nssaiRootField, IDataInfo data) {
    final Field hplmnSd = data.createField(HPLMN_SD_INFO, HPLMN_SD_TYPE);
    nssaiRootField.addChild(hplmnSd);
  }

}
