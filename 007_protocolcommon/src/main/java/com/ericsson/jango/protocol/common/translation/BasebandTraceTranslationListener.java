/*
 * Callbacks of the baseband trace specification cache. BasebandTraceCache calls
 * addBasebandTraceSpecification after the file has loaded and been stored under its version, and
 * passes the file name and version, not the map.
 */
package com.ericsson.jango.protocol.common.translation;

import com.ericsson.jango.protocol.common.translation.basebandtracespecification.Producer;
import com.ericsson.jango.protocol.common.translation.basebandtracespecification.TranslationMap;

/**
 * Listener of the baseband trace specification cache.
 */
public interface BasebandTraceTranslationListener extends TranslationListener {

    void addBasebandTraceSpecification(String filename, long version);

    void setDefaultBasebandTraceSpecification(Producer producer, TranslationMap translationMap);

    void setUseDefaultBasebandTraceSpecification(boolean useDefault);

    void clearBasebandTraceSpecifications();
}
