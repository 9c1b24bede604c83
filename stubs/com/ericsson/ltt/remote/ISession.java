/*
 * Stand-in for a trace router session (outside code that cannot be had): once opened, the router
 * sends the client's traces as datagrams to the client's address until the session is closed.
 */
package com.ericsson.ltt.remote;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ISession extends Remote {

    void open() throws RemoteException;

    void close() throws RemoteException;
}
