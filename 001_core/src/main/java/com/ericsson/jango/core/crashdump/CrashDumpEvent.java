package com.ericsson.jango.core.crashdump;

import com.ericsson.jango.core.message.IMessageContext;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Each CrashDumpEvent corresponds to an event in the CrashDumpObserver. An event consists of one or more of the
 * following elements:
 * 
 * <ul>
 * <li>Stack traces
 * <li>Message context traces
 * <li>Description
 * </ul>
 * </p>
 * 
 */

public class CrashDumpEvent {

    /**
     * Every mutator checks this observer's initialized flag, so events registered before
     * initialize() stay empty.
     */
    private final CrashDumpObserver crashDumpObserver;
    private final int id;

    private String description;
    private final List<StackTraceElement[]> stackTraces = new ArrayList<StackTraceElement[]>();
    private final List<CrashDumpTrace> traces = new ArrayList<CrashDumpTrace>();
    /**
     * Byte size of the output log when the event was created, or -1 when the observer was not
     * initialized or the size could not be read.
     */
    private long outputLogOffset = -1;

    /**
     * <p>
     * The event's ID identifies the event in the generated crash dump files.
     * </p>
     */
    protected CrashDumpEvent(CrashDumpObserver observer, int id) {
        crashDumpObserver = observer;
        this.id = id;
        // Taken at construction so the event is placed in the log at the point where it was
        // registered, not where data was later added to it.
        setOutputLogOffset();
    }

    /**
     * <p>
     * Queries whether the event has any information registered to it.
     * </p>
     * 
     * @return false if the event has a non-empty description, a stack trace or a trace, true otherwise
     *         
     * @see com.ericsson.jango.core.message.IMessageContext IMessageContext
     */
    public boolean isEmpty() {
        return !hasDescription() && !hasStackTraces() && !hasTraces();
    }
    
    /**
     * <p>
     * Stores the parameters in the event.
     * </p> 
     * 
     * @param description if not null, adds a description by invoking CrashDumpEvent.setDescription. 
     *                    The description is later displayed in a specific section in generated files
     * @param messageContext if not null, stores the position and reader of the given message context
     * @param stackTrace if not null, adds a stack trace by invoking CrashDumpEvent.addStackTrace.
     * 
     * @return the event object, so this method can be chained
     * 
     * @see #setDescription(String)
     * @see #addStackTrace(StackTraceElement[])
     * @see com.ericsson.jango.core.message.IMessageContext IMessageContext
     */
    public CrashDumpEvent put(String description, IMessageContext messageContext, StackTraceElement[] stackTrace) {
        // Before initialization all arguments are dropped silently, so calling put on an
        // uninitialized observer is a no-op that still chains.
        if (!crashDumpObserver.isInitialized()) {
            return this;
        }
        if (description != null) {
            setDescription(description);
        }
        if (messageContext != null) {
            addTrace(messageContext);
        }
        if (stackTrace != null) {
            addStackTrace(stackTrace);
        }

        return this;
    }

    public int getId() {
        return id;
    }

    /**
     * <p>
     * Queries whether the event contains a non-null and non-empty "description"
     * </p>
     * 
     * @see #getDescription()
     * @see #setDescription(String)
     */
    public boolean hasDescription() {
        return description != null && !description.isEmpty();
    }

    /**
     * <p>
     * Gets the event's description. Displayed in a specific section in the generated files.
     * </p>
     * 
     * @return the description of the event
     */
    public String getDescription() {
        return description;
    }

    /**
     * <p>
     * Sets the event's description. Displayed in a specific section in the generated files.
     * </p>
     * 
     * @param description the description of the event
     * @return the event object, so this method can be chained
     */
    public CrashDumpEvent setDescription(String description) {
        // Passing null or an empty string here leaves the event without a description as far as
        // hasDescription is concerned.
        if (!crashDumpObserver.isInitialized()) {
            return this;
        }
        this.description = description;
        return this;
    }

    public boolean hasStackTraces() {
        return !stackTraces.isEmpty();
    }

    /**
     * <p>
     * Gets the stack traces stored in the event.
     * </p>
     * 
     * @return a list with all stack traces (arrays of StackTraceElement) in the event
     */
    public List<StackTraceElement[]> getStackTraces() {
        // Returns the live list, so callers that modify it change the event directly.
        return stackTraces;
    }

    /**
     * <p>
     * Adds a stack trace to the event's list of stack traces.
     * </p>
     * 
     * @param stackTrace the stack trace to add
     * @return the event object, so this method can be chained
     */
    public CrashDumpEvent addStackTrace(StackTraceElement[] stackTrace) {
        if (!crashDumpObserver.isInitialized()) {
            return this;
        }
        // A null array is stored as given; addStackTraceInfo would then fail while iterating it.
        stackTraces.add(stackTrace);
        return this;
    }

    public boolean hasTraces() {
        return !traces.isEmpty();
    }

    /**
     * <p>
     * Gets the traces (CrashDumpTrace objects) stored in the event.
     * </p>
     * 
     * @return a list with all traces in the event
     */
    public List<CrashDumpTrace> getTraces() {
        // Returns the live list, not a copy.
        return traces;
    }

    /**
     * <p>
     * Adds a trace to the event's list of traces. The objects will be displayed in files upon dump generation.
     * </p> 
     * 
     * @param messageContext the message context providing the position and reader of the trace
     * @return the event object, so this method can be chained
     */
    public CrashDumpEvent addTrace(IMessageContext messageContext) {
        if (!crashDumpObserver.isInitialized()) {
            return this;
        }

        // messageContext must not be null here; only put() guards against that.
        // The "position" value tells the reader where to start writing the trace; readers that
        // are not size-aware set none, and such a trace cannot be written.
        Long position = messageContext.get("position", Long.class);
        if (position == null) {
            return this;
        }
        CrashDumpTrace crashDumpTrace = new CrashDumpTrace();
        crashDumpTrace.setPosition(position);
        crashDumpTrace.setReader(messageContext.getReader());
        traces.add(crashDumpTrace);
        return this;
    }

    public long getOutputLogOffset() {
        return outputLogOffset;
    }

    private void setOutputLogOffset() {
        if (!crashDumpObserver.isInitialized()) {
            return;
        }
        // Same file the observer deletes in cleanUp, so offsets count from the start of the
        // current run's log.
        Path outputLogPath = Paths.get(crashDumpObserver.getOutputDirectory(), CrashDumpObserver.LOG_OUTPUT_FILE);
        try {
            outputLogOffset = Files.size(outputLogPath);
        } catch (IOException exception) {
            // -1 groups the event under the "could not determine location" section in the combined
            // log.
            outputLogOffset = -1;
        }
    }
}
