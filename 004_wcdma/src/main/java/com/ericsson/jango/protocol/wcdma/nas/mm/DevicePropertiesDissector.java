/*
 * Dissects a device properties element that holds a 4-bit IEI and a 4-bit value in one octet. The
 * value's three spare bits are skipped, and its last bit is decoded as LowPriority through
 * LowPriorityDecoder, which becomes the root field's only child.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

public class DevicePropertiesDissector extends AbstractNasDissector {

  private final FieldInfo DP_INFO = FieldUtility.createInfo("Deviceproperties");

  public DevicePropertiesDissector() {
    // The default IEI is 13 and sits in a 4-bit slot of an 8-bit element. The other constructor
    // changes only the IEI.
    super(new TVDissector(FieldUtility.createInfo("Deviceproperties"), 8, 13, 4));
  }
  public DevicePropertiesDissector(int iei){
    super(new TVDissector(FieldUtility.createInfo("Deviceproperties"), 8, iei, 4));
  }

  @Override
  protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {

    Field dp = createRootField(data, DP_INFO);

    // Three spare bits plus the one-bit flag fill the 4-bit value.
    data.movePosition(3); // spare
    IFieldType LOW_PRIORITY_TYPE = FieldUtility.createType(1L, false);
    LOW_PRIORITY_TYPE.setDecoder(new LowPriorityDecoder());
    FieldInfo LOW_PRIORITY_INFO = FieldUtility.createInfo("LowPriority", "string");
    Field LOWPRIORITY = data.createField(LOW_PRIORITY_INFO, LOW_PRIORITY_TYPE);
    dp.addChild(LOWPRIORITY);
    return dp;
  }
}
