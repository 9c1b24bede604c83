/*
 * Splits each record of a WCDMA event file by the record type in its header, and hands the rest of
 * the record to a per-type dissector, which is either built from an XML config or a dedicated
 * class. Header, footer and TCP header records set both date and time on a UTC calendar.
 * Connection, known event, measurement and error records set only the time of day, so they inherit
 * the date set last. After every record the calendar's time is written to the message context. The
 * event version read from header records is kept in a static field that all instances share.
 */
package com.ericsson.jango.protocol.wcdma.event;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * The dissector for records found in an event file.
 */
public class RecordDissector extends AbstractDissector {

    /**
     * Shared by every instance and thread. It changes only when a file header or TCP header record
     * carries a file-information-version field, and keeps its previous value otherwise.
     */
    private static String wcdmaCurrentEventVersion = "";

    /**
     * Returned by getDefaultWcdmaEventVersion, whatever records have been read.
     */
    public static final String WCDMA_DEFAULT_EVENT_VERSION = "AE";

    /**
     * RecordDissector record types
     */
    public static final int FILE_HEADER = 0;

    /**
     * These values, 0 to 10, are compared with the recordType header field in dissect; any other
     * value matches no case.
     */
    public static final int RECORDING = 1;

    public static final int PROTOCOL_RECORD = 2;

    public static final int CONNECTION_RECORD = 3;

    public static final int EVENTS_RECORD = 4;

    public static final int MEASUREMENT_RECORD = 5;

    public static final int ERROR_RECORD = 6;

    public static final int FOOTER_RECORD = 7;

    public static final int LINKFILE_RECORD = 8;

    public static final int TCPHEADER_RECORD = 9;

    public static final int COMPRESSEDEVENTS_RECORD = 10;

    /**
     * Subtracted from the scaled record length to size the view of the record body.
     * HEADER_LENGTH_EVENT has the same value and is used only for file header records.
     */
    private static final int HEADER_LENGTH = 24;

    private static final int HEADER_LENGTH_EVENT = 24;

    // dissectors for all the records of the message
    private final IDissector fileHeaderDissector;

    private final IDissector recordingDissector;

    private final IDissector protocolDissector;

    private final IDissector connecitonDissector;

    private final IDissector measurementDissector;

    private final IDissector eventsDissector;

    private final IDissector errorDissector;

    private final IDissector footerDissector;

    private final IDissector linkFileDissector;

    private final IDissector tcpHeaderDissector;

    private final IDissector compressedEventsDissector;

    // current date and time
    private final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));

    /**
     * The XML-configured dissectors are loaded from resources under record/, relative to this
     * class's package. Recording, events and measurement records use dedicated dissector classes
     * instead. Each instance builds its own set.
     */
    public RecordDissector() {
        this.fileHeaderDissector = DissectorBuilder.createDissector(RecordDissector.class, "record/file-header.cfg.xml");
        this.recordingDissector = new RecordingDissector();
        this.protocolDissector = DissectorBuilder.createDissector(RecordDissector.class, "record/protocol.cfg.xml");
        this.connecitonDissector = DissectorBuilder.createDissector(RecordDissector.class, "record/connection.cfg.xml");
        this.eventsDissector = new EventIdDissector();
        this.measurementDissector = new MeasurementDissector();
        this.errorDissector = DissectorBuilder.createDissector(RecordDissector.class, "record/error.cfg.xml");
        this.footerDissector = DissectorBuilder.createDissector(RecordDissector.class, "record/footer.cfg.xml");
        this.linkFileDissector = DissectorBuilder.createDissector(RecordDissector.class, "record/link-file.cfg.xml");
        this.tcpHeaderDissector = DissectorBuilder.createDissector(RecordDissector.class, "record/tcp-header.cfg.xml");
        this.compressedEventsDissector = DissectorBuilder.createDissector(RecordDissector.class, "record/compressed-event.cfg.xml");
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        // read the record header
        int recordType = (Character)layer.getField("recordType").getValue(char.class);
        // The record length is scaled by 8 before the header is subtracted. A recordLength of 10
        // gives 80, so the body view is 80 - 24 = 56 long.
        long length = (long)layer.getField("recordLength").getValue(long.class) * 8;

        // Stays null for a record type outside the cases. Then data is not narrowed and null is
        // returned.
        Field field = null;
        // Whatever case runs, the calendar's time is written to the context after the switch. So
        // link file, compressed events and unmatched records are stamped with the last time any
        // earlier record set. Until some record sets it, the calendar holds the time this
        // dissector was created.
        switch (recordType) {
            // the file header record
            case FILE_HEADER:
                // File header records also set the shared event version and the full date. Later
                // records that set only a time of day are dated from this header.
                data = data.create(length - HEADER_LENGTH_EVENT, true); // skip the header
                field = fileHeaderDissector.dissect(layer, parent, context, data);
                setCurrentWcdmaEventVersion(field);
                setTimeAndDate(field);
                setDoNotSort(context);
                break;
            // the recording record
            case RECORDING:
                data = data.create(length - HEADER_LENGTH, true); // skip the header
                field = recordingDissector.dissect(layer, parent, context, data);
                setDoNotSort(context);
                break;
            // the protocol record
            case PROTOCOL_RECORD:
                data = data.create(length - HEADER_LENGTH, true); // skip the header
                field = protocolDissector.dissect(layer, parent, context, data);
                setDoNotSort(context);
                break;
            // the connection record
            case CONNECTION_RECORD:
                data = data.create(length - HEADER_LENGTH, true); // skip the header
                field = connecitonDissector.dissect(layer, parent, context, data);
                // Reads hour, minute, second and millisec, and any of them that is missing or null
                // counts as 0. A record with none of them therefore moves the time to midnight of
                // the current date.
                setTime(field); // set time for all connection types
                setDoNotSort(context);
                break;
            // the events record
            case EVENTS_RECORD:
                data = data.create(length - HEADER_LENGTH, true); // skip the header
                field = eventsDissector.dissect(layer, parent, context, data);
                // Unknown events leave the calendar untouched, so their message is stamped with
                // the time of the previous timed record.
                if (field.getField("unknownEvent") == null) {
                    setTime(field); // set time for all known event types
                }
                // There is no setDoNotSort call here, so event messages keep whatever sort setting
                // the context holds. The same goes for measurement, footer, link file, TCP header
                // and compressed events records.
                break;
            // the measurement record
            case MEASUREMENT_RECORD:
                data = data.create(length - HEADER_LENGTH, true); // skip the header
                field = measurementDissector.dissect(layer, parent, context, data);
                setTime(field); // set time for all measurement types
                break;
            // the error record
            case ERROR_RECORD:
                data = data.create(length - HEADER_LENGTH, true); // skip the header
                field = errorDissector.dissect(layer, parent, context, data);
                setTime(field);
                setDoNotSort(context);
                break;
            // the footer record
            case FOOTER_RECORD:
                data = data.create(length - HEADER_LENGTH, true); // skip the header
                field = footerDissector.dissect(layer, parent, context, data);
                setTimeAndDate(field);
                // Besides setting date and time, the footer sets the flush flag in the context; no
                // other case sets it.
                context.set("flush", true);
                break;
            // the link file record
            case LINKFILE_RECORD:
                data = data.create(length - HEADER_LENGTH, true); // skip the header
                field = linkFileDissector.dissect(layer, parent, context, data);
                break;
            // the tcp header record
            case TCPHEADER_RECORD:
                data = data.create(length - HEADER_LENGTH, true); // skip the header
                field = tcpHeaderDissector.dissect(layer, parent, context, data);
                //Keep track of WCDMA event version when tcp header encountered
                setCurrentWcdmaEventVersion(field);
                // Unlike setCurrentWcdmaEventVersion, this line reads file-information-version
                // without a null check, so a TCP header record must carry that field.
                context.set("wcdmaeventversion", (String)field.getField("file-information-version").getValue(String.class));
                setTimeAndDate(field);
                break;
            case COMPRESSEDEVENTS_RECORD:
                data = data.create(length - HEADER_LENGTH, true); // skip the header
                field = compressedEventsDissector.dissect(layer, parent, context, data);
                break;
            default:
                break;
        }

        // set the current time in the message context
        context.setMilliseconds(calendar.getTimeInMillis());
        return field;
    }

    // marks in the context that messages from this layer
    // should not be sorted using the timestamp
    private void setDoNotSort(MessageContext context) {
        context.set("sort", false);
    }

    // send the date and time to the calendar
    private void setTimeAndDate(Field parent) {
        // All six date and time fields must exist here, unlike setTime(Field), which defaults
        // missing ones to 0. Milliseconds are always reset to 0.
        calendar.set(Calendar.YEAR, (int)parent.getField("year").getValue(int.class));
        // Calendar months are zero-based, so a month field of 3 becomes 2, which is
        // Calendar.MARCH.
        calendar.set(Calendar.MONTH, (int)parent.getField("month").getValue(int.class) - 1);
        calendar.set(Calendar.DAY_OF_MONTH, (int)parent.getField("day").getValue(int.class));
        setTime(
            (int)parent.getField("hour").getValue(int.class),
            (int)parent.getField("minute").getValue(int.class),
            (int)parent.getField("second").getValue(int.class),
            0);
    }

    private void setTime(Field parent) {
        // Uses the time field names shared by connection, event, measurement and error records.
        setTime(parent, "hour", "minute", "second", "millisec");
    }


    // send the time from a given range of fields to the given parent field to the calendar
    private void setTime(Field parentField, String hourFiledName, String minuteFiledName, String secondFiledName, String millisecondFiledName) {
        int hour = getTimeValue(parentField, hourFiledName);

        int minute = getTimeValue(parentField, minuteFiledName);

        int second = getTimeValue(parentField, secondFiledName);

        int millisecond = getTimeValue(parentField, millisecondFiledName);

        setTime(hour, minute, second, millisecond);
    }

    // send the time to the calendar
    private void setTime(int hour, int minute, int second, int millisecond) {
        // Only time-of-day fields change, so the date stays as last set by a file header, footer
        // or TCP header record.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, millisecond);
    }

    /**
     * Returns 0 when the field is absent or its value is null. For example, a record without
     * millisec yields 0 milliseconds.
     */
    private int getTimeValue(Field parentField, String fieldName) {
        Field timeField = parentField.getField(fieldName);
        if (timeField != null) {
            Integer timeValue = (Integer)timeField.getValue(Integer.class);
            if (timeValue != null) {
                return timeValue.intValue();
            }
        }
        return 0;
    }

    private static void setCurrentWcdmaEventVersion(Field fileHeaderField) {
        Field ffv = fileHeaderField.getField("file-information-version");
        if (ffv == null)
            return;
        wcdmaCurrentEventVersion = (String)ffv.getValue(String.class);
    }

    /**
     * Reflects the most recent header seen by any instance, not necessarily one from the file the
     * caller is reading.
     */
    public static String getCurrentWcdmaEventVersion() {
        return wcdmaCurrentEventVersion;
    }

    public static String getDefaultWcdmaEventVersion() {
        return WCDMA_DEFAULT_EVENT_VERSION;
    }
}
