/*
 * Builds a version string from a record's pm-recording-version and pm-recording-revision fields.
 * The revision is prefixed with an iteration number only for newer versions.
 */
package com.ericsson.jango.protocol.wcdma.event;

import com.ericsson.jango.core.message.Field;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RecordDissectorHelper {

    private static final int NEW_VERSION_HANDLING_ITERATION = 21;

    /**
     * Finds the first slash and the digits after it. A slash with no digits gives an empty group,
     * which parseInt rejects, so the revision alone is returned.
     */
    private static Pattern VERSION_PATTERN = Pattern.compile("/(\\d*)");

    private RecordDissectorHelper() {}

    public static String getVersion(Field field) {
        Field fieldVersion = field.getField("pm-recording-version");
        String pmRecordingVersion = null;
        if (fieldVersion != null) {
            pmRecordingVersion = (String)fieldVersion.getValue(String.class);
        }

        Field fieldRevision = field.getField("pm-recording-revision");
        String pmRecordingRevision = null;
        if (fieldRevision != null) {
            pmRecordingRevision = (String)fieldRevision.getValue(String.class);
        }

        if (pmRecordingVersion == null) {
            return pmRecordingRevision;
        } else {
            Matcher matcher = VERSION_PATTERN.matcher(pmRecordingVersion);
            if (matcher.find()) {
                try {
                    int iteration = Integer.parseInt(matcher.group(1));
                    // With version "A/22" and revision "R3" the result is "22-R3"; with "A/20" it
                    // is just "R3".
                    if (iteration < NEW_VERSION_HANDLING_ITERATION) {
                        return pmRecordingRevision;
                    } else {
                        return iteration + "-" + pmRecordingRevision;
                    }

                } catch(NumberFormatException e) {
                    return pmRecordingRevision;
                }
            } else {
                return pmRecordingRevision;
            }
        }
    }
}
