package com.ericsson.jango.protocol.common.translation;

import com.ericsson.jango.protocol.common.translation.adxtracespecification.AdxSignalInformation;
import com.ericsson.jango.protocol.common.translation.basebandtracespecification.TranslationMap;
import com.ericsson.jango.protocol.common.translation.gpbsignaltracetranslation.GpbSignalInformation;

/**
 * The way into the translation data: one cache per kind of data. Nothing is loaded by default; the
 * caller loads the files of the node the trace was taken on through the caches' load methods.
 */
public final class TranslationFactory {

    private static final BasebandTraceCache BASEBAND_TRACE_CACHE = new BasebandTraceCache();
    private static final InterfaceModelCache INTERFACE_MODEL_CACHE = new InterfaceModelCache();
    private static final SignalTableCache<GpbSignalInformation> GPB_SIGNALS_TRACE_CACHE = new SignalTableCache<>(TranslationType.GPB_SIGNALS,
            GpbSignalInformation::new);
    private static final SignalTableCache<AdxSignalInformation> ADX_TRACE_CACHE = new SignalTableCache<>(TranslationType.ADX_TRACE,
            AdxSignalInformation::new);

    private TranslationFactory() {
    }

    /**
     * @param producerId the producer of the trace, -1 for any producer; the specification holds the
     *        string tables of all producers
     * @return the baseband trace specification of the string list version, or null
     */
    public static TranslationMap getBasebandTraceSpecification(long stringListVersion, int producerId) {
        return BASEBAND_TRACE_CACHE.get(stringListVersion);
    }

    /**
     * @return the baseband trace specification of an ADX translation id, or null
     */
    public static TranslationMap getAdxBasebandTraceSpecification(long translationId) {
        return BASEBAND_TRACE_CACHE.get(translationId);
    }

    public static GpbSignalInformation getGpbSignalInformation(long stringListVersion) {
        return GPB_SIGNALS_TRACE_CACHE.get(stringListVersion);
    }

    public static AdxSignalInformation getAdxTraceInformation(long stringListVersion) {
        return ADX_TRACE_CACHE.get(stringListVersion);
    }

    public static BasebandTraceCache getBasebandTraceCache() {
        return BASEBAND_TRACE_CACHE;
    }

    public static InterfaceModelCache getInterfaceModelCache() {
        return INTERFACE_MODEL_CACHE;
    }

    public static SignalTableCache<GpbSignalInformation> getGoogleProtocolBuffersSignalsTraceCache() {
        return GPB_SIGNALS_TRACE_CACHE;
    }

    public static SignalTableCache<AdxSignalInformation> getAdxTraceCache() {
        return ADX_TRACE_CACHE;
    }
}
