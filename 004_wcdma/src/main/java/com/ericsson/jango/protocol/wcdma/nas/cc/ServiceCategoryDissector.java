/*
 * Decodes a Service Category element. A TLV dissector first finds the element, then a data view
 * built from that field is split into eight named flag fields under one root. dissect does this
 * work only when the TLV is found and its length is at most 8, and hands the view to
 * dissectInternal, which creates the children in a fixed sequence. Both FieldInfo objects are
 * created from the same name: one for the TLV step, one for the root field.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * Dissector for Service Category IE of WCDMA NAS
 *
 */
public class ServiceCategoryDissector extends AbstractDissector {

    /**
     * Configured once from the constructor's name, length, iei and ieisize, then reused for every
     * call.
     */
    private final IDissector scDissector;

    private final FieldInfo pTmsiSigInfo;

    public ServiceCategoryDissector(String name, int length, int iei, int ieisize) {
        this.scDissector = new TLVDissector(FieldUtility.createInfo(name), length, iei, ieisize);
        pTmsiSigInfo = FieldUtility.createInfo(name);
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field tlv = scDissector.dissect(layer, parent, context, data);
        // A missing element, or one whose reported length is above 8, yields null, so the caller
        // adds nothing. For example, a length of 9 stops here before any flag is read.
        if (tlv != null && tlv.getLength() <= 8) {
            IDataInfo valueData = data.create(tlv);
            return dissectInternal(valueData);
        }
        return null;
    }

    protected Field dissectInternal(IDataInfo valueData) {
        // The root carries pTmsiSigInfo rather than the TLV's info, and every flag below becomes
        // its child.
        Field scField = createRootField(valueData, pTmsiSigInfo);

        // Flags are created from valueData one after another with the same (1, false) type, so
        // moving a block changes which position each name is given.
        FieldInfo spareInfo = FieldUtility.createInfo("spare", "int");
        IFieldType spareType = FieldUtility.createType(1, false);
        Field spare = valueData.createField(spareInfo, spareType);
        scField.addChild(spare);

        FieldInfo autoEcallInfo = FieldUtility.createInfo("automatically initiated eCall", "int");
        IFieldType autoEcallType = FieldUtility.createType(1, false);
        Field autoEcall = valueData.createField(autoEcallInfo, autoEcallType);
        scField.addChild(autoEcall);

        FieldInfo manulEcallInfo = FieldUtility.createInfo("manually initiated eCall", "int");
        IFieldType manulEcallType = FieldUtility.createType(1, false);
        Field manulEcall = valueData.createField(manulEcallInfo, manulEcallType);
        scField.addChild(manulEcall);

        FieldInfo moutainRescueInfo = FieldUtility.createInfo("Mountain Rescue", "int");
        IFieldType moutainRescueType = FieldUtility.createType(1, false);
        Field moutainRescue = valueData.createField(moutainRescueInfo, moutainRescueType);
        scField.addChild(moutainRescue);

        FieldInfo marineGuardInfo = FieldUtility.createInfo("Marine Guard", "int");
        IFieldType marineGuardType = FieldUtility.createType(1, false);
        Field marineGuard = valueData.createField(marineGuardInfo, marineGuardType);
        scField.addChild(marineGuard);

        FieldInfo fireBrigadeInfo = FieldUtility.createInfo("Fire Brigade", "int");
        IFieldType fireBrigadeType = FieldUtility.createType(1, false);
        Field fireBrigade = valueData.createField(fireBrigadeInfo, fireBrigadeType);
        scField.addChild(fireBrigade);

        FieldInfo ambulanceInfo = FieldUtility.createInfo("Ambulance", "int");
        IFieldType ambulanceType = FieldUtility.createType(1, false);
        Field ambulance = valueData.createField(ambulanceInfo, ambulanceType);
        scField.addChild(ambulance);

        FieldInfo policeInfo = FieldUtility.createInfo("Police", "int");
        IFieldType policeType = FieldUtility.createType(1, false);
        Field police = valueData.createField(policeInfo, policeType);
        scField.addChild(police);

        return scField;
    }
}
