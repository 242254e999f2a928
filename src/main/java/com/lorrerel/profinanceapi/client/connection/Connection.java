/*
 * Contract for a client connection. Listeners are registered through setters, and connect takes
 * the server's info, a name and two flags, and may throw ProtocolException or IOException. send
 * passes a message on, and isConnected reports the state.
 */
package com.lorrerel.profinanceapi.client.connection;

import com.lorrerel.profinanceapi.models.records.ServerInfo;
import com.lorrerel.profinanceapi.errors.ProtocolException;
import com.lorrerel.profinanceapi.pfix.messages.PFixAbstractMessage;

import java.io.IOException;

import javax.net.ssl.HandshakeCompletedListener;

public interface Connection {

    void open();

    void connect(ServerInfo properties, boolean showDialogs, String name, boolean ignoreCertificateErrors) throws ProtocolException, IOException;

    void setLifecycle(LifecycleListener lifecycle);

    void setErrorListener(ErrorListener errorListener);

    void setMessageListener(MessageListener messageListener);

    void send(PFixAbstractMessage message);

    void setHandshakeListener(HandshakeCompletedListener event);

    boolean isConnected();
}
