/*
 * Decodes a NACC application container: the base cell identifier, then an optional part present
 * only while data remains. That part is a 7-bit noSiPsi count, a single-bit type field and an SI
 * or PSI payload. The type value picks the payload dissector: 0 selects SiPsiBcchDissector and any
 * other value SiPsiPcchDissector.
 */
package com.ericsson.jango.protocol.lte.rim.message;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.rim.message.sipsi.SiPsiBcchDissector;
import com.ericsson.jango.protocol.lte.rim.message.sipsi.SiPsiPcchDissector;

public class ApplicationContainerNacc extends ApplicationContainerBase {
    private static final FieldInfo NO_SI_PSI_INFO = FieldUtility.createInfo("noSiPsi", "int");
    private static final FieldInfo TYPE_INFO = FieldUtility.createInfo("type", "string");
    /**
     * The decoder is set once in the static block, so every type field made from this shared type
     * decodes 0 as SI and 1 as PSI.
     */
    private static final IFieldType TYPE_TYPE = FieldUtility.createType(1L, false);
    private static final IDissector SI_PSI_DISSECTOR_BCCH = new SiPsiBcchDissector();
    private static final IDissector SI_PSI_DISSECTOR_PCCH = new SiPsiPcchDissector();

    static {
        TYPE_TYPE.setDecoder(new NaccTypeDecoder());
    }

    /**
     * @see com.ericsson.jango.protocol.lte.rim.message.ApplicationContainerBase#dissect(com.ericsson.jango.core.message.Layer, com.ericsson.jango.core.message.Field,
     *      com.ericsson.jango.core.message.MessageContext, com.ericsson.jango.core.data.IDataInfo)
     */
    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
        final Field appContainer = super.dissect(layer, parent, context, data);

        // With nothing left after the cell identifier, the container holds only that identifier
        // and no count, type or payload field.
        if (data.hasRemainingData()) {
            appContainer.addChild(data.createField(NO_SI_PSI_INFO, FieldTypeRegistry.U7));
            final Field typeEncoding = data.createField(TYPE_INFO, TYPE_TYPE);
            appContainer.addChild(typeEncoding);

            // type 0 = SI (BCCH), otherwise PSI (PCCH)
            final Field siPsiField;
            // The test uses the integer value, not the decoded name. For example, a type of 1
            // shows as PSI and is dissected by SiPsiPcchDissector, and so is any value other than
            // 0.
            if (typeEncoding.getValue(Integer.TYPE) == 0) {
                siPsiField = SI_PSI_DISSECTOR_BCCH.dissect(layer, parent, context, data);
            } else {
                siPsiField = SI_PSI_DISSECTOR_PCCH.dissect(layer, parent, context, data);
            }

            appContainer.addChild(siPsiField);
        }

        return appContainer;
    }
}
