/*
 * Collects numbered crash dump events during a run and, on request, turns them into a timestamped
 * ZIP in a crash dump directory. initialize must come first: it fixes the output and temporary
 * directories, marks the observer initialized and deletes the old output log, and until then
 * events record nothing. Each event notes the output log's size when it is registered, so
 * createCrashDump can splice its rendered text into the log at that byte offset. createFiles
 * renders the events into buffers and trace files in a temporary directory, zipFiles packs them,
 * and then the temporary directory and old log are removed and IDs restart.
 */
package com.ericsson.jango.core.crashdump;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * <p>
 * The CrashDumpObserver holds the CrashDumpEvents registered during execution of a LTNG script.
 * </p>
 * 
 * <p>
 * The observer is obtained from CrashDumpSystem, and events are registered through it.
 * </p>
 * 
 * @see CrashDumpEvent
 * @see CrashDumpSystem
 */
public class CrashDumpObserver {

    // Crash dump output directory constants
    private static final String ZIP_OUTPUT_FILE = "ltng-crash-dump";
    /**
     * Public because CrashDumpEvent measures this file's size at registration to get the event's
     * log offset.
     */
    public static final String LOG_OUTPUT_FILE = ".ltng-out.log";
    private static final String CRASH_OUTPUT_DIR = ".ltng-crash-dumps";
    private static final String TMP_OUTPUT_DIR = ".ltng-tmp";

    // Crash dump file names
    private static final String EVENT_FILE = "events.txt";
    /**
     * Holds the output log with each event's text inserted at its recorded offset.
     */
    private static final String LOG_EVENT_FILE = "log-with-events.txt";

    // Crash dump string constants
    private static final String LOG_CONTINUE = "------------------ LOG CONTINUATION ------------------\n\n";
    private static final String LOG_START = "--------------------- LOG START ----------------------\n\n";
    private static final String EMPTY_EVENT_DESCRIPTION = "There was no information attached to this event.\n\n"
            + "When registering an event to the Crash Dump Observer, make sure to attach relevant information.";
    private static final String EVENT_FILE_DESCRIPTION =
        "*************************************************\n"
            + "*** This file contains all registered events. ***\n" + "*************************************************\n\n";
    private static final String LOG_EVENT_FILE_DESRIPTION = "*********************************************************************\n"
        + "*** This file shows the log file with events where they occurred. ***\n"
        + "*********************************************************************\n\n";

    /**
     * IDs restart from this value after each cleanUp, so events are numbered from 1 within each
     * dump.
     */
    private static final int START_ID = 1;

    private int nextID = START_ID;
    private final List<CrashDumpEvent> events = new ArrayList<>();
    /**
     * Gates CrashDumpEvent's setters and createCrashDump's file output; set only by initialize.
     */
    private boolean initialized = false;
    private String outputDirectory;
    private String tmpOutputDirectory;

    CrashDumpObserver() {
    }

    /**
     * <p>
     * Sets up the crash dump directories and deletes the old output log file.
     * </p>
     * 
     * @param outputDirectoryPath the root directory, or "home" for the user's home directory
     * @throws IOException if a directory could not be created or the old log file could not be deleted
     */
    public synchronized void initialize(String outputDirectoryPath) throws IOException {
        // Check if home directory is default
        if (outputDirectoryPath.equals("home")) {
            // The literal "home" selects the JVM's user.home property instead of a path.
            outputDirectoryPath = System.getProperty("user.home");
        }
        // Make sure the base directory exists
        createDirectory(outputDirectoryPath);

        outputDirectory = Paths.get(outputDirectoryPath, CRASH_OUTPUT_DIR).toString();
        createDirectory(outputDirectory);

        // The temporary directory is only named here; createFiles creates it and createCrashDump
        // deletes it.
        tmpOutputDirectory = Paths.get(outputDirectory, TMP_OUTPUT_DIR).toString();

        // Must be set before cleanUp, which returns early without deleting anything while the
        // observer is uninitialized.
        initialized = true;

        cleanUp();
    }

    public synchronized String getOutputDirectory() {
        return outputDirectory;
    }

    /**
     * @return the log output file associated with the LTNG instance
     */
    public synchronized String getLogOutputFile() {
        // Depends on outputDirectory, so it is meaningful only after initialize.
        return Paths.get(outputDirectory, LOG_OUTPUT_FILE).toString();
    }

    /**
     * <p>
     * Registers a new crash dump event.
     * </p>
     * 
     * @return a newly created CrashDumpEvent associated with the observer
     */
    public synchronized CrashDumpEvent registerEvent() {
        // The CrashDumpEvent constructor reads the current log size, so the event's position in
        // the log is the log length at this moment; before initialize the offset stays -1.
        CrashDumpEvent e = new CrashDumpEvent(this, nextID++);
        events.add(e);
        return e;
    }

    /**
     * <p>
     * Generates a ZIP file containing the registered crash dump events.
     * </p>
     * <p>
     * The ZIP file contains a file listing all events, a file showing the output log with the events inserted at the
     * log offsets where they occurred, and any generated trace files. Events whose output log offset could not be
     * determined are shown in a separate section. If the observer is not initialized, only the number of events is
     * printed.
     * </p>
     * 
     * @throws IOException
     *             in case one of the crash dump file operations fails (Reading the log file, creating files or
     *             creating the zip file)
     */
    public synchronized void createCrashDump() throws IOException {
        // An uninitialized observer writes no files and keeps its events; it only reports their
        // count so the run can be repeated with the flag.
        if (isInitialized() && !events.isEmpty()) {
            print("[INFO] Creating crash dump with " + events.size() + " event" + (events.size() > 1 ? "s" : "")
                    + "...\n");
            print("[INFO] Generating files...\n");
            List<File> files = createFiles();
            print("[INFO] Zipping files...\n");
            File zip = zipFiles(files);
            print("\n");
            print("[INFO] Cleaning up...\n");
            // The temporary directory is removed only after zipping, since the ZIP entries are
            // read from it.
            deleteDirectory(tmpOutputDirectory);
            // Resets the ID counter and deletes the output log, so the next dump starts from a
            // fresh log.
            cleanUp();
            print("[INFO] Done!\n");
            print("[INFO] New crash dump created: \"" + zip.getAbsolutePath() + "\"\n");
        } else if (!events.isEmpty()) {
            print("[INFO] There " + (events.size() > 1 ? "were " : "was ") + events.size() + " crash dump event"
                + (events.size() > 1 ? "s" : "") + ". Add flag --crash-dump and run again to access this information.");
        }
    }

    protected synchronized boolean isInitialized() {
        return initialized;
    }

    /**
     * Called from initialize and after a successful dump; a missing log file is not an error.
     */
    private void cleanUp() throws IOException {
        if (!isInitialized()) {
            return;
        }
        nextID = START_ID;
        // Delete the old log file in the directory
        Path log = Paths.get(outputDirectory, LOG_OUTPUT_FILE);
        if (log.toFile().exists()) {
            try {
                Files.delete(log);
            } catch (IOException e) {
                throw new IOException("Could not delete file: " + log + ". " + e.getMessage(), e);
            }
        }
    }

    private List<File> createFiles() throws IOException {
        List<File> files = new ArrayList<File>();
        // A TreeMap sorts events by log offset, so the -1 offset of events without a known
        // position comes first and real offsets follow in log order.
        Map<Long, ArrayList<StringBuilder>> eventToLogOffsets = new TreeMap<Long, ArrayList<StringBuilder>>();

        List<StringBuilder> eventList = new ArrayList<StringBuilder>();
        createDirectory(tmpOutputDirectory);

        for (CrashDumpEvent event : events) {
            StringBuilder eventBuffer = new StringBuilder();

            // Add event header
            addEventHeader(event, eventBuffer);

            // Make sure description is added
            if (event.isEmpty()) {
                // An event with no description, stack trace or trace gets a fixed explanatory
                // description so its section is never blank.
                event.setDescription(EMPTY_EVENT_DESCRIPTION);
            }
            if (event.hasDescription()) {
                // Add description
                addEventDescription(event, eventBuffer);
            }

            if (event.hasStackTraces()) {
                // Add stack trace info
                addStackTraceInfo(event, eventBuffer);
            }

            if (event.hasTraces()) {
                // Generate trace file
                files.addAll(generateTraceFiles(event, eventBuffer));
            }

            // Add event to log offset
            addEventLogOffset(eventToLogOffsets, event, eventBuffer);
            // eventList keeps registration order for events.txt, while the same buffer is also
            // filed under its offset for the log file.
            eventList.add(eventBuffer);
        }

        // Events is now empty
        events.clear();

        StringBuilder logBuffer = createLogEventBuffer(eventToLogOffsets);

        // Two files are always produced, even if no event had traces.
        files.add(writeBuffersToFile(eventList, EVENT_FILE_DESCRIPTION, EVENT_FILE));
        files.add(writeBuffersToFile(Arrays.asList(logBuffer), LOG_EVENT_FILE_DESRIPTION, LOG_EVENT_FILE));

        return files;
    }

    private void addEventHeader(CrashDumpEvent event, StringBuilder eventBuffer) {
        // For event 1 the header is 43 characters long, so the frame lines above and below are 43
        // '#' characters.
        String eventHeader = "###############   EVENT " + event.getId() + "   ###############";
        StringBuilder eventFrame = new StringBuilder();
        for (int i = 0; i < eventHeader.length(); i++) {
            eventFrame.append('#');
        }
        eventBuffer.append(eventFrame).append(System.lineSeparator()).append(eventHeader)
            .append(System.lineSeparator()).append(eventFrame).append(System.lineSeparator());
    }

    private void addEventDescription(CrashDumpEvent event, StringBuilder eventBuffer) {
        formatEventSubSection(eventBuffer, "DESCRIPTION", event.getDescription());
    }

    private void addEventLogOffset(Map<Long, ArrayList<StringBuilder>> eventToLogOffsets, CrashDumpEvent event,
            StringBuilder eventBuffer) {

        // Events registered while the log had the same size share one list and are emitted
        // together in registration order.
        if (!eventToLogOffsets.containsKey(event.getOutputLogOffset())) {
            eventToLogOffsets.put(event.getOutputLogOffset(), new ArrayList<StringBuilder>());
        }
        eventToLogOffsets.get(event.getOutputLogOffset()).add(eventBuffer);
    }

    private void addStackTraceInfo(CrashDumpEvent event, StringBuilder eventBuffer) {
        StringBuilder stackInfoBuilder = new StringBuilder();
        List<StackTraceElement[]> stackTraces = event.getStackTraces();
        for (int i = 0; i < stackTraces.size(); i++) {
            if (i > 0) {
                stackInfoBuilder.append('\n');
            }
            // Stack traces are numbered from 0 and separated by a blank line.
            stackInfoBuilder.append("Stack trace ").append(i).append(":\n");

            for (StackTraceElement stackTrace : stackTraces.get(i)) {
                stackInfoBuilder.append(stackTrace).append('\n');
            }
        }
        formatEventSubSection(eventBuffer, "STACK DUMP INFO", stackInfoBuilder.toString());
    }

    private List<File> generateTraceFiles(CrashDumpEvent event, StringBuilder eventBuffer) {
        List<File> traceFiles = new ArrayList<File>();
        StringBuilder traceBuffer = new StringBuilder();
        for (CrashDumpTrace trace : event.getTraces()) {
            try {
                // Every trace of one event passes the same base name; the reader's writeTrace
                // decides the final file name.
                String filename = "crash-dump-event-" + event.getId();
                File traceFile = trace.getReader().writeTrace(trace.getPosition(), tmpOutputDirectory, filename);
                traceFiles.add(traceFile);
                traceBuffer.append("Traces available in file: ").append(traceFile.getName()).append('\n');
            } catch (IOException e) {
                // A failed trace is reported in the event's section instead of aborting the dump.
                traceBuffer.append("Could not write traces to file: ").append(e.toString());
            }
        }
        formatEventSubSection(eventBuffer, "TRACE FAILURE INFO", traceBuffer.toString());
        return traceFiles;
    }

    private void formatEventSubSection(StringBuilder buffer, String header, String info) {
        // Indents every line by three spaces, e.g. "a\nb" becomes "   a\n   b".
        info = "   " + info.replace("\n", "\n   ");

        buffer.append(header)
            .append(":\n")
            .append("---------------------\n")
            .append(info)
            .append("\n================================\n\n");
    }

    private StringBuilder createLogEventBuffer(Map<Long, ArrayList<StringBuilder>> eventToLogOffsets)
        throws IOException {
        StringBuilder logEventBuffer = new StringBuilder();
        File file = Paths.get(outputDirectory, LOG_OUTPUT_FILE).toFile();
        // Fails if the output log does not exist; the error is rethrown with the file path.
        try (InputStream logInputStream = new BufferedInputStream(new FileInputStream(file))) {
            long eventStartOffset = 0;
            for (Map.Entry<Long, ArrayList<StringBuilder>> eventToLogOffset : eventToLogOffsets.entrySet()) {
                long offset = eventToLogOffset.getKey();
                ArrayList<StringBuilder> eventBuffers = eventToLogOffset.getValue();
                // Events with unknown offsets get a heading and are appended without any log data.
                if (offset == -1) {
                    logEventBuffer.append("----- COULD NOT DETERMINE OUTPUT LOG LOCATION OF ")
                        .append(eventBuffers.size() > 1 ? "THESE EVENTS" : "THIS EVENT").append(" -----\n\n");
                } else if (offset > eventStartOffset) {
                    // The first log chunk gets LOG_START and later ones LOG_CONTINUE; for offsets
                    // 100 and 250 the output is 100 log bytes, the first events, then 150 more
                    // bytes and the second events.
                    if (eventStartOffset > 0) {
                        logEventBuffer.append(LOG_CONTINUE);
                    } else {
                        logEventBuffer.append(LOG_START);
                    }
                    // The gap between consecutive offsets is cast to int, so each span is assumed
                    // to fit in an int; an offset equal to the previous one reads nothing.
                    addLogData(logInputStream, logEventBuffer, (int) (offset - eventStartOffset));
                    logEventBuffer.append(System.lineSeparator());
                    eventStartOffset = offset;
                }

                for (StringBuilder eventBuffer : eventBuffers) {
                    logEventBuffer.append(eventBuffer);
                }
            }
            // Log text written after the last event is appended in one piece under a continuation
            // marker.
            if (logInputStream.available() > 0) {
                logEventBuffer.append(LOG_CONTINUE);
                addLogData(logInputStream, logEventBuffer, logInputStream.available());
            }
        } catch (IOException e) {
            throw new IOException("Could not read file: " + file.getAbsolutePath() + ". " + e.getMessage(), e);
        }

        return logEventBuffer;
    }

    private void addLogData(InputStream logInputStream, StringBuilder logEventBuffer, int length) throws IOException {
        byte[] logDataBuffer = new byte[length];
        // Issues one read call for the requested length and decodes the bytes with the platform
        // default charset.
        logInputStream.read(logDataBuffer, 0, length);
        logEventBuffer.append(new String(logDataBuffer));
    }

    private File writeBuffersToFile(List<StringBuilder> buffers, String description, String filename)
        throws IOException {

        File file = new File(Paths.get(tmpOutputDirectory, filename).toString());

        // The banner is written first, then each buffer in list order.
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {

            writer.write(description);
            for (StringBuilder buffer : buffers) {
                writer.write(buffer.toString());
            }

            return file;
        } catch (IOException e) {
            throw new IOException("Could not write to file: " + file.getAbsolutePath() + ". " + e.getMessage(), e);
        }
    }

    private File zipFiles(List<File> files) throws IOException {
        String zipFileName = generateZipFilename();
        try (ZipOutputStream zipOS =
            new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFileName)))) {

            // Add files to ZIP
            for (int fileIndex = 0; fileIndex < files.size(); fileIndex++) {
                File file = files.get(fileIndex);
                if (!file.exists()) {
                    throw new IOException("File " + file.getName() + " was not found.");
                }
                // Entries are named by file name only, so the ZIP is flat.
                zipOS.putNextEntry(new ZipEntry(file.getName()));
                byte[] bytes = Files.readAllBytes(Paths.get(file.getPath()));
                zipOS.write(bytes, 0, bytes.length);
                zipOS.closeEntry();
                // Progress is reported after each entry is written.
                printProgress(files.size(), fileIndex);
            }
        } catch (IOException e) {
            throw new IOException("Could not write Crash Dump ZIP file: " + zipFileName + ". " + e.getMessage(), e);
        }

        return new File(zipFileName);
    }

    private String generateZipFilename() {
        // Generate output zip file name
        String timeStamp = new SimpleDateFormat("-yyyy.MM.dd-HH.mm.ss").format(new Date());
        // The timestamp has one-second resolution, so two dumps within the same second would share
        // a base name.
        String zipFileName = Paths.get(outputDirectory, ZIP_OUTPUT_FILE).toString() + timeStamp;

        // Make sure the ZIP file does not already exists, in that case create a new numbered instance of the file
        int fileIndex = 0;
        // Tries suffix .0.zip, then .1.zip and so on, returning the first name with no existing
        // file.
        while (true) {
            if (!new File(zipFileName + "." + fileIndex + ".zip").exists()) {
                return zipFileName + "." + fileIndex + ".zip";
            }
            fileIndex++;
        }
    }

    private void printProgress(int noFiles, int fileIndex) {
        // Starts a new progress line every five files; with 12 files index 0 prints the prefix and
        // 8.3%, and index 4 prints 41.7% then a line break.
        if (fileIndex % 5 == 0) {
            print("[INFO] Progress: ");
        }
        print(String.format("\t %.1f%%", (float) 100 * (fileIndex + 1) / noFiles));
        if ((fileIndex + 1) % 5 == 0) {
            print("\n");
        }
    }

    private void createDirectory(String path) throws IOException {
        File directory = new File(path);
        if (!directory.exists()) {
            // mkdirs also creates missing parent directories; a false result becomes an
            // IOException.
            if (!directory.mkdirs()) {
                throw new IOException("Could not create directory: " + path);
            }
        }
    }

    private void deleteDirectory(String path) throws IOException {
        File directory = new File(path);
        if (!directory.exists()) {
            return;
        }

        try {
            if (directory.isDirectory()) {
                // Children are deleted before the directory itself, since Files.delete rejects a
                // non-empty directory.
                for (File f : directory.listFiles()) {
                    deleteDirectory(f.getPath());
                }
            }
            Files.delete(directory.toPath());
        } catch (IOException e) {
            throw new IOException("Could not delete: " + path + ". " + e.getMessage(), e);
        }
    }

    private void print(String string) {
        // All status output goes to standard error.
        System.err.print(string);
    }
}
