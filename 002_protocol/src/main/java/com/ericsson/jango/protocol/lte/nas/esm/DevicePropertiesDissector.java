/*
 * Dissects the device properties element by delegating to a TVDissector that the constructor
 * builds from the caller's field info and IEI, with a DevicePropertiesDecoder attached so the
 * value appears as text.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;

/**
 * Dissector implementation for DeviceProperties IE.
 */
public class DevicePropertiesDissector extends AbstractDissector {

    /**
     * Made per instance, not static, because its field info and IEI come from the constructor.
     */
    private final TVDissector devicePropertiesValueDissector;

    public DevicePropertiesDissector(FieldInfo fieldInfo, int iei) {
        devicePropertiesValueDissector = new TVDissector(fieldInfo, 0x08, iei, 4);
        devicePropertiesValueDissector.setDecoder(new DevicePropertiesDecoder());
    }


    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        return devicePropertiesValueDissector.dissect(layer, parent, context, data);
    }
}
