/*
 * Stand-in for the trace router's client description (outside code that cannot be had): where the
 * router sends traces, for whom, from which sources and of which trace types.
 */
package com.ericsson.ltt.remote;

import java.io.Serializable;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

public class ClientInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private InetSocketAddress address;
    private String username;
    private final List<InetAddress> sources = new ArrayList<>();
    private final List<TraceType> traceTypes = new ArrayList<>();

    public InetSocketAddress getAddress() {
        return address;
    }

    public void setAddress(final InetSocketAddress address) {
        this.address = address;
    }

    public void setUsername(final String username) {
        this.username = username;
    }

    public List<InetAddress> getSources() {
        return sources;
    }

    public void addSource(final InetAddress source) {
        sources.add(source);
    }

    public List<TraceType> getTraceTypes() {
        return traceTypes;
    }

    public void addTraceType(final TraceType traceType) {
        traceTypes.add(traceType);
    }
}
