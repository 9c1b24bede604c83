/*
 * Parses a WLAN offload indication element. Its 4-bit value holds 2 spare bits, then a UTRAN
 * offload acceptability bit, then an E-UTRAN one, in that order. Both flag fields get value-map
 * decoders so they show as text. All three fields sit under one root field named by the FieldInfo
 * given to the constructor.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

public class WlanOffloadIndicationDissector extends AbstractNasDissector {

  private static final FieldInfo SPARE_FIELD = FieldUtility.createInfo("spare");
  private static final FieldInfo UTRAN_OFFLOAD_ACCEPTABILITY_VALUE_FIELD = FieldUtility.createInfo("utranOffloadAcceptabilityValue", "string");
  /**
   * Each flag is 1 bit wide, so 2 spare bits plus 1 plus 1 add up to the 4-bit value.
   */
  private static final IFieldType UTRAN_OFFLOAD_ACCEPTABILITY_VALUE_TYPE = FieldUtility.createType(1, false);
  private static final FieldInfo EUTRAN_OFFLOAD_ACCEPTABILITY_VALUE_FIELD = FieldUtility.createInfo("eutranOffloadAcceptabilityValue", "string");
  private static final IFieldType EUTRAN_OFFLOAD_ACCEPTABILITY_VALUE_TYPE = FieldUtility.createType(1, false);
  private static final IDecoder UTRAN_OFFLOAD_ACCEPTABILITY_VALUE_DECODER = new UtranOffloadAcceptabilityDecoder();
  private static final IDecoder EUTRAN_OFFLOAD_ACCEPTABILITY_VALUE_DECODER = new EutranOffloadAcceptabilityDecoder();

  /**
   * Caller-supplied name, used for the root field and also handed to the tag-value wrapper.
   */
  private final FieldInfo fieldInfo;

  public WlanOffloadIndicationDissector(FieldInfo fieldInfo, int iei) {
    // The field is an 8-bit type-value element with a 4-bit IEI and a 4-bit value, so the body below
    // reads exactly four bits.
    super(new TVDissector(fieldInfo, 8, iei, 4));
    this.fieldInfo = fieldInfo;
  }

  @Override
  protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
    Field wlanOffloadIndicationRootField = createRootField(data, fieldInfo);
    // The spare field is read first so that the two flag bits land at the right offsets.
    Field spareField = data.createField(SPARE_FIELD, FieldTypeRegistry.U2);
    wlanOffloadIndicationRootField.addChild(spareField);
    Field utranOffloadAcceptabilityValueField = data.createField(UTRAN_OFFLOAD_ACCEPTABILITY_VALUE_FIELD, UTRAN_OFFLOAD_ACCEPTABILITY_VALUE_TYPE);
      	// The decoder is attached to the field's type on every call, and the same shared decoder
      	// instance is reused each time.
      	utranOffloadAcceptabilityValueField.getType().setDecoder(UTRAN_OFFLOAD_ACCEPTABILITY_VALUE_DECODER);
    wlanOffloadIndicationRootField.addChild(utranOffloadAcceptabilityValueField);
    Field eutranOffloadAcceptabilityValueField = data.createField(EUTRAN_OFFLOAD_ACCEPTABILITY_VALUE_FIELD, EUTRAN_OFFLOAD_ACCEPTABILITY_VALUE_TYPE);
      	// Same pattern as the UTRAN flag, here using the E-UTRAN decoder.
      	eutranOffloadAcceptabilityValueField.getType().setDecoder(EUTRAN_OFFLOAD_ACCEPTABILITY_VALUE_DECODER);
    wlanOffloadIndicationRootField.addChild(eutranOffloadAcceptabilityValueField);
    return wlanOffloadIndicationRootField;
  }
}
