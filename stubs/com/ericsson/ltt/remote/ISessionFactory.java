/*
 * Stand-in for the trace router's remote session factory (outside code that cannot be had): the
 * RMI interface a client looks up as "SessionFactory" to open a trace session.
 */
package com.ericsson.ltt.remote;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ISessionFactory extends Remote {

    ISession createSession(ClientInfo clientInfo) throws RemoteException;
}
