/*
 * Decodes a TRI signal by getting its 32-bit signal number, finding an interface-model dissector
 * for that number, and handing the rest of the dissection to that dissector. For HiCap layers the
 * number comes from the "SIGNAL" context value written by TriSignalSelector, and the interface
 * model is chosen by the header's stringListVersion. Otherwise the first 32 bits of the data are
 * read and the default interface model is used. Resolved dissectors are cached per signal number:
 * one map serves the default model and one map serves each stringListVersion. Both caches are
 * emptied when the default model is set or the models are cleared. When no model or no matching
 * signal exists, the remaining data is shown as a plain "data" field.
 */
package com.ericsson.jango.protocol.wcdma.tri.signal;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.Convert;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.common.translation.InterfaceModelTranslationListener;
import com.ericsson.jango.protocol.common.translation.TranslationFactory;
import com.ericsson.jango.protocol.common.translation.TranslationType;
import com.ericsson.jango.protocol.common.translation.ifmodel.IfModel;
import com.ericsson.jango.protocol.common.translation.ifmodel.IfModelDissectorFactory;
import com.ericsson.translation.shared.TranslationFile;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

public class TriSignalDissector
        extends AbstractDissector
        implements IDissector, InterfaceModelTranslationListener
{
    private final static String DATA = "data";
    private static final FieldInfo INFO_DATA = FieldUtility.createInfo(DATA);
    private final static int SIGNAL_NO_SIZE = 32; // in bits

    /**
     * Cache for the default interface model, keyed by the signalNoBe value computed in
     * createSignalField.
     */
    private final Map<Integer, SignalDissectorInfo> signalDissectors = new HashMap<Integer, SignalDissectorInfo>();

    /**
     * Per string list version caches, used for HiCap signals that name a specific interface model.
     */
    private final Map<Long, Map<Integer, SignalDissectorInfo>> versionedSignalDissectors =
            new HashMap<Long, Map<Integer, SignalDissectorInfo>>();

    public TriSignalDissector()
    {
        // Registering as a listener makes setDefaultInterfaceModel and clearInterfaceModels run
        // when the shared model cache changes, which keeps the two maps from holding dissectors
        // built from replaced models.
        TranslationFactory.getInterfaceModelCache().addListener(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data)
    {
        // Signal structure is 32bits.
        if ("HiCap".equals(layer.getParent().getName()))
        {
            // Integer.parseInt throws if this value is absent or not a number, so this branch
            // depends on the selector having matched first.
            String signalNo = context.get("SIGNAL");
            int signalNoInt = Integer.parseInt(signalNo);
            // ByteBuffer defaults to big-endian, so the number becomes the same 4-byte form the
            // other branch reads from the data. For example, 258 becomes 00 00 01 02.
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.putInt(signalNoInt);
            Field commonHeader = layer.getParent().getField("commonHeader");
            // This version picks both the interface model and the cache map used for this signal.
            long stringListVersion = commonHeader.getField("stringListVersion").getValue(long.class);
            return createSignalField(layer, parent, context, data, buffer.array(), stringListVersion);
        }
        else
        {
            // With fewer than 32 bits left, no signal number can be formed, so the remainder is
            // wrapped as raw data.
            if (data.getRemainingLength() < SIGNAL_NO_SIZE)
            {
                // not enough bits to define the signalno (in this case 32 bits)
                return createHexField(data, getDataField(data, data.getRemainingLength()), DATA);
            }
            byte[] signalNoBytes = new byte[4];
            data.get(signalNoBytes, data.getCurrentPosition(), SIGNAL_NO_SIZE);

            // The value -1 selects the default interface model and the unversioned cache.
            return createSignalField(layer, parent, context, data, signalNoBytes, -1);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void loadFromStorage(String filename, String version)
    {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void loadFromStorageFailed(TranslationType type, String version)
    {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void loadFromStorageFailed(TranslationType type, String version, String message)
    {
    }

    @Override
    public void loadFromStorage(String filename, TranslationFile translationFile)
    {
    }

    @Override
    public void loadFromStorageFailed(TranslationType type, TranslationFile translationFile)
    {
    }

    @Override
    public void loadFromStorageFailed(TranslationType type, TranslationFile translationFile, String message)
    {
    }

    @Override
    public void addInterfaceModel(IfModel ifModel)
    {
    }

    @Override
    public void setDefaultInterfaceModel(IfModel ifModel)
    {
        // Dissectors built from the previous default model are dropped, so they are rebuilt from
        // the new models on next use.
        signalDissectors.clear();
        versionedSignalDissectors.clear();
    }

    @Override
    public void clearInterfaceModels()
    {
        signalDissectors.clear();
        versionedSignalDissectors.clear();
    }

    private Field createSignalField(Layer layer, Field parent, MessageContext context, IDataInfo data,
            byte[] signalNoBytes, long stringListVersion)
    {
        // This value is the cache key even when the dissector was later found through the
        // little-endian reading.
        int signalNoBe = Convert.toUInt(signalNoBytes);

        Map<Integer, SignalDissectorInfo> dissectors = getSignalDissectors(stringListVersion);
        SignalDissectorInfo signalDissectorInfo = dissectors.get(signalNoBe);
        if (signalDissectorInfo == null)
        {
            signalDissectorInfo = createSignalDissectorInfo(signalNoBe, signalNoBytes, stringListVersion);
            // A failed lookup stores null. The get above returns null again for it, so creation is
            // retried on each such signal.
            dissectors.put(signalNoBe, signalDissectorInfo);
            if (signalDissectorInfo == null)
            {
                return createHexField(data, getDataField(data, data.getRemainingLength()), DATA);
            }
        }

        final IDissector signalDissector = signalDissectorInfo.getSignalDissector();
        final Field signalField = signalDissector.dissect(layer, parent, context, data);

        // The first child is taken as the signal number field. It gets the byte order that
        // produced the match.
        if (signalField.hasChildren())
        {
            Field signalNoField = (Field) signalField.getField(0);
            signalNoField.getType().setByteOrder(signalDissectorInfo.getByteOrder());
        }

        return signalField;
    }

    private SignalDissectorInfo createSignalDissectorInfo(int signalNoBe, byte[] signalNoBytes, long stringListVersion)
    {
        IfModel ifModel;
        // The value -1 is the sentinel for the non-HiCap path.
        if (stringListVersion == -1)
        {
            ifModel = TranslationFactory.getInterfaceModelCache().getDefaultIfModel();
        }
        else
        {
            ifModel = TranslationFactory.getInterfaceModelCache().getIfModel(String.valueOf(stringListVersion));
        }

        IDissector disector;
        ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;
        if (ifModel == null)
        {
            return null;
        }
        else
        {
            IfModelDissectorFactory factory = new IfModelDissectorFactory(ifModel);

            String targetname = TranslationType.IF_MODEL_WRAT.getIfModelBuildTargetName();
            disector = factory.createDissectorFromSignalno(String.valueOf(signalNoBe), targetname);
            // If the big-endian number is unknown, the same bytes are tried little-endian. For
            // example, bytes 00 00 01 02 give 258 first and 33619968 second, and a hit on the
            // second records LITTLE_ENDIAN.
            if (disector == null)
            {
                // Check for signalNo in LittleEnding
                int signalNoLe = Convert.toUIntLe(signalNoBytes);
                disector = factory.createDissectorFromSignalno(String.valueOf(signalNoLe), targetname);
                if (disector == null)
                {
                    return null;
                }
                else
                {
                    byteOrder = ByteOrder.LITTLE_ENDIAN;
                }
            }
        }
        return new SignalDissectorInfo(disector, byteOrder);
    }

    /**
     * Returns the live map that the caller adds to, and creates a version's map the first time
     * that version is seen.
     */
    private Map<Integer, SignalDissectorInfo> getSignalDissectors(long stringListVersion)
    {
        if (stringListVersion == -1)
        {
            return signalDissectors;
        }
        Map<Integer, SignalDissectorInfo> dissectors = versionedSignalDissectors.get(stringListVersion);
        if (dissectors == null)
        {
            dissectors = new HashMap<Integer, SignalDissectorInfo>();
            versionedSignalDissectors.put(stringListVersion, dissectors);
        }
        return dissectors;
    }

    private Field createHexField(IDataInfo data, Field dataField, String msg)
    {
        FieldInfo info = FieldUtility.createInfo(msg);
        // Builds a wrapper field named by msg, with dataField added as its only child.
        Field signal = data.createField(info, FieldTypeRegistry.U0);
        signal.addChild(dataField);
        return signal;
    }

    private Field getDataField(IDataInfo data, long length)
    {
        // A field of the given length, with false passed as the second argument to createType.
        final Field dataField = data.createField(INFO_DATA, FieldUtility.createType(length, false));
        return dataField;
    }

    /**
     * Pairs a resolved dissector with the byte order under which its signal number matched.
     */
    private class SignalDissectorInfo
    {
        private final IDissector signalDissector;
        private final ByteOrder byteOrder;

        public SignalDissectorInfo(IDissector signalDissector, ByteOrder byteOrder)
        {
            this.signalDissector = signalDissector;
            this.byteOrder = byteOrder;
        }

        public IDissector getSignalDissector()
        {
            return signalDissector;
        }

        public ByteOrder getByteOrder()
        {
            return byteOrder;
        }
    }
}
