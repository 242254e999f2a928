package com.lorrerel.profinanceapi.pfix.connector;

import com.lorrerel.profinanceapi.client.connection.ClientConnection;
import com.lorrerel.profinanceapi.cluster.ClusterNode;
import com.lorrerel.profinanceapi.pfix.client.PFixDataClientHandler;

/** The session with the trading server as the password box reaches it: its connections and the second factor of its logon. */
public interface PFixConnector {
    /** The session's trading connection. */
    ClientConnection getConnection();

    /** The cluster node the session is logged on to, or null. */
    ClusterNode getClusterNode();

    /** The connection the session logs on through. */
    PFixDataClientHandler getActiveConnection();

    /** The second factor's code the next logon carries. */
    void setVerificationPassword(String verificationPassword);

    /** The kind of second factor (AuthType's ordinal) the code is of. */
    void setTwoFactorAuthType(byte twoFactorAuthType);

    void disconnect();
}
