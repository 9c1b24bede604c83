package com.ericsson.jango.protocol.lte.hicap.signal;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.Convert;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.common.googleprotocolbuffers.GoogleProtocolBuffersDissector;
import com.ericsson.jango.protocol.common.translation.BasebandTraceTranslationListener;
import com.ericsson.jango.protocol.common.translation.InterfaceModelTranslationListener;
import com.ericsson.jango.protocol.common.translation.TranslationFactory;
import com.ericsson.jango.protocol.common.translation.TranslationType;
import com.ericsson.jango.protocol.common.translation.adxtracespecification.AdxSignal;
import com.ericsson.jango.protocol.common.translation.adxtracespecification.AdxSignalInformation;
import com.ericsson.jango.protocol.common.translation.basebandtracespecification.Producer;
import com.ericsson.jango.protocol.common.translation.basebandtracespecification.TranslationMap;
import com.ericsson.jango.protocol.common.translation.gpbsignaltracetranslation.GpbSignal;
import com.ericsson.jango.protocol.common.translation.gpbsignaltracetranslation.GpbSignalInformation;
import com.ericsson.jango.protocol.common.translation.gpbsignaltracetranslation.PlanktonField;
import com.ericsson.jango.protocol.common.translation.ifmodel.IfModel;
import com.ericsson.jango.protocol.common.translation.ifmodel.IfModelDissectorFactory;
import com.ericsson.translation.shared.TranslationFile;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The Class SignalDissector.
 *
 */
public class SignalDissector extends AbstractDissector implements BasebandTraceTranslationListener, InterfaceModelTranslationListener {

    /** The Constant ADX_SIGNAL_LENGTH. */
    private static final int ADX_SIGNAL_LENGTH = 64;

    /** The Constant LPP_PREFIX. */
    private static final String LPP_PREFIX = "LPP_";

    /** The Constant UNKOWN_SIGNAL. */
    private static final String UNKOWN_SIGNAL = "unknownSignal";

    /** Signal field info. */
    private static final FieldInfo UNKNOWN_SIGNAL_FIELD_INFO = FieldUtility.createInfo(UNKOWN_SIGNAL);

    /** Field info data. */
    private static final FieldInfo DATA_FIELD_INFO = FieldUtility.createInfo("data");

    /** The Constant STRING_LIST_VERSION. */
    private static final String STRING_LIST_VERSION = "stringListVersion";

    /** The Constant INTERFACE_HEADER. */
    private static final String INTERFACE_HEADER = "interfaceHeader";

    /** The Constant SIGNAL_NUMBER. */
    private static final String SIGNAL_NUMBER = "signalNumber";

    /** Cache of SignalDissectors. 
     * The structure of the map is a map of a string list version, which   
     * is another map of a signal index and the corresponding dissector
     * 
     * e.g. {{Long stringListVersion} -> <{Long signalIndex} -> {IDissector dissector}>} 
     */
    private final Map<Long, Map<Long, IDissector>> signalDissectors = new HashMap<Long, Map<Long, IDissector>>();

    /** Cache of ADX signal dissectors, keyed by translation id and then signal index. */
    private final Map<Long, Map<Long, IDissector>> adxSignalDissectors = new HashMap<Long, Map<Long, IDissector>>();

    /**
     * Instantiates a new signal dissector.
     */
    public SignalDissector() {

        TranslationFactory.getBasebandTraceCache().addListener(this);
        TranslationFactory.getInterfaceModelCache().addListener(this);
        TranslationFactory.getGoogleProtocolBuffersSignalsTraceCache().addListener(this);
        TranslationFactory.getAdxTraceCache().addListener(this);
    }

    /**
     * {@inheritDoc}
     *
     * @see com.ericsson.jango.core.dissect.AbstractDissector#dissect(com.ericsson.jango.core.message.Layer, com.ericsson.jango.core.message.Field,
     * com.ericsson.jango.core.message.MessageContext, com.ericsson.jango.core.data.IDataInfo)
     */
    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {

        // The signal layer reads its own interface header for the signal number and length, and
        // reads the common header from the parent layer below.
        Field interfaceHeader = layer.getField(INTERFACE_HEADER);

        long signalNumber = (long) interfaceHeader.getField(SIGNAL_NUMBER).getValue(long.class);

        /* bit length from byte value representation */
        long totalDataLength = (int) interfaceHeader.getField("totalDataLength").getValue(int.class) * 8L;

        // The signal is limited to totalDataLength bytes, so later reads cannot run into any
        // trailing data; for example a totalDataLength of 40 gives 320 bits.
        IDataInfo signalData = data.create(totalDataLength, true);

        Field commonHeader = layer.getParent().getField("commonHeader");
        long stringListVersion = (long) commonHeader.getField(STRING_LIST_VERSION).getValue(long.class);
        int producerId = (int) commonHeader.getField("producerId").getValue(int.class);

        // GPB is checked first, then ADX, and only after that the baseband trace specification; a
        // signal that matches both GPB and ADX is always decoded as GPB.
        if (isGpbTrace(stringListVersion, signalNumber, signalData)) {

            return getGPBSignalField(context, stringListVersion, signalNumber, layer, signalData, parent);
        }
        else {

            Long translationId = getAdxTranslationId(signalNumber, signalData, stringListVersion);
            if (isADXTrace(translationId)) {

                // When isADXTrace is true, getAdxTranslationId has already found this signal in
                // the ADX information, so the lookup by signal number succeeds here.
                AdxSignalInformation adxSignalInformation = TranslationFactory.getAdxTraceInformation(stringListVersion);
                AdxSignal adxSignal = adxSignalInformation.getAdxSignalList().getAdxSignal(signalNumber);

                context.set("name", adxSignal.getName());
                context.set("mask", adxSignal.getMask());

                return getAdxSignalField(layer, parent, context, signalData, signalNumber, translationId);
            }
            else {
                return getSignalField(layer, parent, context, signalData, signalNumber, stringListVersion, producerId);
            }
        }
    }

    /**
     * Gets the gpb signal field.
     *
     * @param context the context
     * @param stringListVersion the string list version
     * @param signalNumber the signal number
     * @param layer the layer
     * @param signalData the signal data
     * @param parent the parent
     * @return the gpb signal field
     */
    public Field getGPBSignalField(MessageContext context, long stringListVersion, long signalNumber, Layer layer, IDataInfo signalData, Field parent) {

        GpbSignalInformation gpbSignalInformation = TranslationFactory.getGpbSignalInformation(stringListVersion);
        GpbSignal gpbSignal = gpbSignalInformation.getGpbSignalList().getGpbSignal(signalNumber);

        context.set("prot_id", (long) gpbSignal.getProtoId());
        context.set("msg_id", signalNumber);
        context.set("prot_rev", (long) gpbSignal.getRevision());
        context.set("prot_ver", (long) gpbSignal.getVersion());

        // The plankton header is read from the start of the signal data and is added to the layer
        // as a sibling of the protobuf fields.
        Field planktonField = createPlanktonField(layer, signalData);
        layer.addField(planktonField);

        int encodedMsgSize = Convert.toUInt(planktonField.getField("encodedMsgSize").getBytes());

        // The position is reset so that the protobuf slice starts at bit 0 and includes the
        // plankton header ahead of the encoded message.
        signalData.setCurrentPosition(0L);

        // The length of the protoCoded data.
        // encodedMsgSize is in bytes so converted to bits.
        IDataInfo extractedSignalData = signalData.create(planktonField.getLength() + encodedMsgSize * 8L, true);

        GoogleProtocolBuffersDissector gpbDissector = new GoogleProtocolBuffersDissector();
        gpbDissector.dissect(layer, parent, context, extractedSignalData);

        // The GPB dissector adds its fields to the layer directly, so no field is returned to the
        // caller.
        return null;
    }

    /**
     * Gets the signal field.
     *
     * @param layer the layer
     * @param parent the parent
     * @param context the context
     * @param signalData the signal data
     * @param signalNumber the signal number
     * @param stringListVersion the string list version
     * @param producerId the producer id
     * @return the signal field
     */
    public Field getSignalField(Layer layer, Field parent, MessageContext context, IDataInfo signalData, long signalNumber, long stringListVersion, int producerId) {

        // A null map entry, or a key mapped to null, both send the call to createSignalField; that
        // method tells a cached failure apart by containsKey.
        Map<Long, IDissector> signalMap = signalDissectors.get(stringListVersion);

        if (Objects.isNull(signalMap) || Objects.isNull(signalMap.get(signalNumber))) {

            if (Objects.isNull(signalMap)) {

                // The inner map has to exist before createSignalField, which reads it without a
                // null check.
                signalDissectors.put(stringListVersion, new HashMap<Long, IDissector>());
            }

            return createSignalField(layer, parent, context, signalData, signalNumber, stringListVersion, producerId);
        }
        else {

            IDissector dissector = signalMap.get(signalNumber);
            setRootFieldDissector(dissector);
            return dissector.dissect(layer, parent, context, signalData);
        }
    }

    /**
     * Gets the ADX signal field.
     *
     * @param layer the layer
     * @param parent the parent
     * @param context the context
     * @param signalData the signal data
     * @param signalNumber the signal number
     * @param translatioId the translatio id
     * @return the ADX signal field
     */
    public Field getAdxSignalField(Layer layer, Field parent, MessageContext context, IDataInfo signalData, long signalNumber, long translatioId) {

        // Same caching scheme as getSignalField, but keyed by ADX translation id rather than by
        // string list version.
        Map<Long, IDissector> signalMap = adxSignalDissectors.get(translatioId);

        if (Objects.isNull(signalMap) || Objects.isNull(signalMap.get(signalNumber))) {

            if (Objects.isNull(signalMap)) {

                adxSignalDissectors.put(translatioId, new HashMap<Long, IDissector>());
            }

            return createAdxSignalField(layer, parent, context, signalData, signalNumber, translatioId);
        }
        else {

            IDissector dissector = signalMap.get(signalNumber);
            setRootFieldDissector(dissector);

            return dissector.dissect(layer, parent, context, signalData);
        }
    }

    /**
     * Creates the signal field.
     *
     * @param layer the layer
     * @param parent the parent
     * @param context the context
     * @param dataInfo the data info
     * @param signalNumber the signal number
     * @param stringListVersion the string list version
     * @param producerId the producer id
     * @return the field
     */
    private Field createSignalField(Layer layer, Field parent, MessageContext context, IDataInfo dataInfo, long signalNumber, long stringListVersion, int producerId) {

        TranslationMap traceSpec = TranslationFactory.getBasebandTraceSpecification(stringListVersion, producerId);

        if (Objects.isNull(traceSpec)) {

            // With no trace specification nothing is cached, so the lookup is attempted again on
            // the next message.
            return createBinaryField(UNKNOWN_SIGNAL_FIELD_INFO, dataInfo);
        }

        String originalSignalName = traceSpec.getSignal((int) signalNumber);
        String signalName;
        if (Objects.isNull(originalSignalName)) {

            signalName = UNKOWN_SIGNAL;
        }
        else if (originalSignalName.startsWith(LPP_PREFIX)) {

            // The LPP_ prefix is removed so the name matches the interface model; for example
            // LPP_Foo becomes Foo.
            signalName = originalSignalName.substring(LPP_PREFIX.length());
        }
        else {

            signalName = originalSignalName;
        }

        Map<Long, IDissector> signalMap = signalDissectors.get(stringListVersion);

        // A key with a null value marks a signal whose dissector could not be built before, so the
        // build is not tried again.
        if (signalMap.containsKey(signalNumber)) {

            // If we got here then we have failed to get a dissector previously
            return createBinaryField(signalName, dataInfo);
        }

        IfModel ifModel = TranslationFactory.getInterfaceModelCache().getIfModel(Long.toString(stringListVersion));

        if (Objects.isNull(ifModel)) {

            // A missing interface model is not cached, so the signal is retried once the model
            // gets loaded.
            return createBinaryField(signalName, dataInfo);
        }

        IfModelDissectorFactory ifModelDissectorFactory = new IfModelDissectorFactory(ifModel);
        IDissector dissector;
        if (Objects.isNull(originalSignalName)) {

            // With no name in the specification, the dissector is looked up by the raw signal
            // number instead.
            dissector = ifModelDissectorFactory.createDissectorFromExplicitSignalno((int) signalNumber, traceSpec.getBuildTarget());
        }
        else {

            dissector = ifModelDissectorFactory.createDissector(signalName, traceSpec.getBuildTarget());
        }

        // This is called before the null check, so the root dissector can be set to null.
        setRootFieldDissector(dissector);

        if (Objects.isNull(dissector)) {

            // The failure is remembered as a null value so later messages go straight to the
            // binary fallback.
            signalMap.put(signalNumber, null);
            return createBinaryField(signalName, dataInfo);
        }
        else {

            signalMap.put(signalNumber, dissector);

            return dissector.dissect(layer, parent, context, dataInfo);
        }
    }

    /**
     * Creates the ADX signal field.
     *
     * @param layer the layer
     * @param parent the parent
     * @param context the context
     * @param dataInfo the data info
     * @param signalNumber the signal number
     * @param translationId the translation id
     * @return the field
     */
    private Field createAdxSignalField(Layer layer, Field parent, MessageContext context, IDataInfo dataInfo, long signalNumber, long translationId) {

        TranslationMap traceSpec = TranslationFactory.getAdxBasebandTraceSpecification(translationId);

        if (Objects.isNull(traceSpec)) {

            return createBinaryField(UNKNOWN_SIGNAL_FIELD_INFO, dataInfo);
        }

        String originalSignalName = traceSpec.getSignal((int) signalNumber);
        String signalName;
        if (Objects.isNull(originalSignalName)) {

            signalName = UNKOWN_SIGNAL;
        }
        else if (originalSignalName.startsWith(LPP_PREFIX)) {

            signalName = originalSignalName.substring(LPP_PREFIX.length());
        }
        else {

            signalName = originalSignalName;
        }

        Map<Long, IDissector> signalMap = adxSignalDissectors.get(translationId);

        if (signalMap.containsKey(signalNumber)) {

            // If we got here then we have failed to get a dissector previously
            return createBinaryField(signalName, dataInfo);
        }

        // The ADX interface model is chosen by translation id, not by string list version.
        IfModel ifModel = TranslationFactory.getInterfaceModelCache().getADXIfModel(translationId);

        if (Objects.isNull(ifModel)) {

            return createBinaryField(signalName, dataInfo);
        }

        IfModelDissectorFactory ifModelDissectorFactory = new IfModelDissectorFactory(ifModel);
        IDissector dissector;
        if (Objects.isNull(originalSignalName)) {

            dissector = ifModelDissectorFactory.createDissectorFromExplicitSignalno((int) signalNumber, traceSpec.getBuildTarget());
        }
        else {

            dissector = ifModelDissectorFactory.createDissector(signalName, traceSpec.getBuildTarget());
        }

        setRootFieldDissector(dissector);

        if (Objects.isNull(dissector)) {

            signalMap.put(signalNumber, null);
            return createBinaryField(signalName, dataInfo);
        }
        else {

            signalMap.put(signalNumber, dissector);

            return dissector.dissect(layer, parent, context, dataInfo);
        }
    }

    /**
     * Creates the binary field.
     *
     * @param name the name
     * @param dataInfo the data info
     * @return the field
     */
    private Field createBinaryField(String name, IDataInfo dataInfo) {

        return createBinaryField(FieldUtility.createInfo(name), dataInfo);
    }

    /**
     * Creates the binary field.
     *
     * @param fieldInfo the field info
     * @param dataInfo the data info
     * @return the field
     */
    private Field createBinaryField(FieldInfo fieldInfo, IDataInfo dataInfo) {

        // An empty container named after the signal holds one raw child covering all the bits left
        // in the data.
        Field signalField = dataInfo.createField(fieldInfo, FieldTypeRegistry.U0);

        IFieldType fieldType = FieldUtility.createType(dataInfo.getRemainingLength(), false);
        Field dataField = dataInfo.createField(DATA_FIELD_INFO, fieldType);
        signalField.addChild(dataField);

        return signalField;
    }

    /**
     * Checks if is ADX trace.
     *
     * @param translationId the translation id
     * @return true, if is ADX trace
     */
    public boolean isADXTrace(Long translationId) {

        // Both null and 0 mean the message is not ADX.
        return Objects.nonNull(translationId) && (translationId != 0);
    }

    /**
     * Checks if is gpb trace.
     *
     * @param stringListVersion the string list version
     * @param signalNumber the signal number
     * @param data the data
     * @return true, if is gpb trace
     */
    public boolean isGpbTrace(long stringListVersion, long signalNumber, IDataInfo data) {

        GpbSignalInformation gpbSignalInformation = TranslationFactory.getGpbSignalInformation(stringListVersion);

        // Both the GPB information and the interface model must exist before the transaction id is
        // read.
        if (Objects.isNull(gpbSignalInformation) || !gpbSignalInformation.getGpbSignalList().getGpbSignals().containsKey(signalNumber)) {

            return false;
        }

        IfModel ifModel = TranslationFactory.getInterfaceModelCache().getIfModel(Long.toString(stringListVersion));

        if (Objects.isNull(ifModel)) {

            return false;
        }

        // Integer.decode accepts hex strings such as 0x8000. The trace is GPB only if every bit
        // set in the mask is also set in the transaction id.
        int transIdMask = Integer.decode(gpbSignalInformation.getTransIdMask());
        int transIdSize = ifModel.getTransactionIdSize();
        int sigNoSize = ifModel.getSigNoSize();
        // The transaction id comes right after the signal number field, at bit sigNoSize, and is
        // transactionIdSize bits long.
        byte[] transIdByte = data.get(sigNoSize, transIdSize);
        int transIdValue = Convert.toUInt(transIdByte);

        return (transIdValue & transIdMask) == transIdMask;
    }

    /**
     * Gets the adx translation id.
     *
     * @param signalNumber the signal number
     * @param signalData the signal data
     * @param stringListVersion the string list version
     * @return the adx translation id
     */
    Long getAdxTranslationId(long signalNumber, IDataInfo signalData, long stringListVersion) {

        AdxSignalInformation adxSignalInformation = TranslationFactory.getAdxTraceInformation(stringListVersion);

        if (Objects.isNull(adxSignalInformation) || !adxSignalInformation.getAdxSignalList().getAdxSignals().containsKey(signalNumber)) {

            return null;
        }

        IfModel ifModel = TranslationFactory.getInterfaceModelCache().getIfModel(Long.toString(stringListVersion));

        if (Objects.isNull(ifModel)) {

            return null;
        }

        int transactionIdSize = ifModel.getTransactionIdSize();
        int sigNoSize = ifModel.getSigNoSize();
        byte[] transactionIdByte = signalData.get(sigNoSize, transactionIdSize);
        int transactionIdValue = Convert.toUInt(transactionIdByte);

        int transactionIdMask = Integer.decode(adxSignalInformation.getTransIdMask(signalNumber));
        if ((transactionIdValue & transactionIdMask) == transactionIdMask) {

            // The 64-bit translation id directly follows the signal number and the transaction id.
            int translationIdPos = sigNoSize + transactionIdSize;
            byte[] translationIdByte = signalData.get(translationIdPos, ADX_SIGNAL_LENGTH);

            return Convert.toULong(translationIdByte);
        }
        else {

            return null;
        }
    }

    /**
     * Creates the plankton field.
     *
     * @param layer the layer
     * @param data the data
     * @return the field
     */
    private Field createPlanktonField(Layer layer, IDataInfo data) {

        // The string list version is found by a recursive search of the parent layer, not taken
        // from the common header directly.
        long stringListVersion = (long) layer.getParent().getFieldRecursive(STRING_LIST_VERSION).getValue(long.class);
        GpbSignalInformation gpbSignalInformation = TranslationFactory.getGpbSignalInformation(stringListVersion);

        String planktonName = gpbSignalInformation.getPlanktonHeader().getName();

        Field planktonHeaderField = data.createField(FieldUtility.createInfo(planktonName), FieldTypeRegistry.U0);

        List<PlanktonField> planktonFields = gpbSignalInformation.getPlanktonHeader().getPlanktonLayer().getPlanktonFields();

        // Plankton fields are created in list order, each one reading its bits from the current
        // data position.
        for (PlanktonField planktonField : planktonFields) {
            FieldInfo fieldInfo = FieldUtility.createInfo(planktonField.getName(), "int");

            IFieldType fieldType = FieldUtility.createType(planktonField.getLength(), planktonField.isSigned());
            Field field = data.createField(fieldInfo, fieldType);

            planktonHeaderField.addChild(field);
        }

        return planktonHeaderField;
    }

    @Override
    public void addInterfaceModel(IfModel ifModel) {
    }

    @Override
    public void setDefaultInterfaceModel(IfModel ifModel) {

        // The cached signal dissectors were built from the old models, so they are dropped.
        signalDissectors.clear();
        adxSignalDissectors.clear();
    }

    @Override
    public void clearInterfaceModels() {

        signalDissectors.clear();
        adxSignalDissectors.clear();
    }

    @Override
    public void addBasebandTraceSpecification(String filename, long version) {
    }

    @Override
    public void setDefaultBasebandTraceSpecification(Producer producer, TranslationMap translationMap) {
    }

    @Override
    public void setUseDefaultBasebandTraceSpecification(boolean useDefault) {
    }

    @Override
    public void loadFromStorage(String filename, String version) {
    }

    @Override
    public void loadFromStorageFailed(TranslationType type, String version) {
    }

    @Override
    public void clearBasebandTraceSpecifications() {

        signalDissectors.clear();
    }

    @Override
    public void loadFromStorageFailed(TranslationType type, String version, String message) {
    }

    @Override
    public void loadFromStorage(String filename, TranslationFile translationFile) {
    }

    @Override
    public void loadFromStorageFailed(TranslationType type, TranslationFile translationFile) {
    }

    @Override
    public void loadFromStorageFailed(TranslationType type, TranslationFile translationFile, String message) {
    }

}
