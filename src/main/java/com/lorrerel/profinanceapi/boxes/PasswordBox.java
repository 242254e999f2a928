package com.lorrerel.profinanceapi.boxes;

import kotlin.Metadata;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.enums.ResponseStatus;
import com.lorrerel.profinanceapi.events2.ChangePasswordEvent;
import com.lorrerel.profinanceapi.events2.ConnectionState;
import com.lorrerel.profinanceapi.events2.SessionEvent;
import com.lorrerel.profinanceapi.client.connection.ClientConnection;
import com.lorrerel.profinanceapi.cluster.ClusterNode;
import com.lorrerel.profinanceapi.pfix.connector.PFixConnector;
import com.lorrerel.profinanceapi.pfix.client.PFixDataClientHandler;
import com.lorrerel.profinanceapi.errors.ProtocolException;
import com.lorrerel.profinanceapi.pfix.messages.OneTimePasswordMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixChangePasswordRequestMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixTradingUnlockMessageResponse;
import com.lorrerel.profinanceapi.utils.SequenceCounter;
import com.lorrerel.profinanceapi.utils.otp.OneTimePasswordCalculator;
import com.lorrerel.profinanceapi.utils.security.PasswordEncoder;

import java.lang.ref.WeakReference;

@Metadata(mv = {1, 1, 15}, d1 = {"\0<\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0006\n\u0002\u0010\u000e\n\u0002\b\b\n\u0002\u0010\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\u00002\u00020\u0001:\u0001-B\u0007\b\0\u00a2\u0006\u0002\u0010\u0002J\u0016\u0010\u0013\u001a\u00020\u00142\u0006\u0010\u0015\u001a\u00020\u000b2\u0006\u0010\u0016\u001a\u00020\u000bJ'\u0010\u0017\u001a\u00020\u00142\u0006\u0010\u0015\u001a\u00020\u000b2\u0006\u0010\u0016\u001a\u00020\u000b2\b\u0010\u0018\u001a\u0004\u0018\u00010\u000bH\0\u00a2\u0006\u0002\b\u0019J\u0015\u0010\u001a\u001a\u00020\u00142\u0006\u0010\u001b\u001a\u00020\u001cH\0\u00a2\u0006\u0002\b\u001dJ\u001e\u0010\u001e\u001a\u00020\u00142\u0006\u0010\u0015\u001a\u00020\u000b2\u0006\u0010\u0016\u001a\u00020\u000b2\u0006\u0010\u0018\u001a\u00020\u000bJ\u0016\u0010\u001f\u001a\u00020\u00142\u0006\u0010\u0016\u001a\u00020\u000b2\u0006\u0010\u0015\u001a\u00020\u000bJ\u000e\u0010 \u001a\u00020\u00142\u0006\u0010!\u001a\u00020\u000bJ\u0015\u0010\"\u001a\u00020\u00142\u0006\u0010#\u001a\u00020$H\0\u00a2\u0006\u0002\b%J\u0015\u0010&\u001a\u00020\u00142\u0006\u0010'\u001a\u00020(H\0\u00a2\u0006\u0002\b)J\u0018\u0010*\u001a\u00020\u00142\u0006\u0010+\u001a\u00020\u000b2\b\u0010,\u001a\u0004\u0018\u00010\u000bR\u001a\u0010\u0003\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0003\u0010\u0005\"\u0004\b\u0006\u0010\u0007R\u001a\u0010\b\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\b\u0010\u0005\"\u0004\b\t\u0010\u0007R\u001a\u0010\n\u001a\u00020\u000bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\f\u0010\r\"\u0004\b\u000e\u0010\u000fR\u001a\u0010\u0010\u001a\u00020\u000bX\u0080\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0011\u0010\r\"\u0004\b\u0012\u0010\u000f\u00a8\u0006."}, d2 = {"Lcom/lorrerel/profinanceapi/models/boxes/PasswordBox;", "", "()V", "isPasswordChanged", "", "()Z", "setPasswordChanged", "(Z)V", "isTradeAllow", "setTradeAllow", "tempPassword4Change", "", "getTempPassword4Change", "()Ljava/lang/String;", "setTempPassword4Change", "(Ljava/lang/String;)V", "tradingPass", "getTradingPass$ProfinanceApi_release", "setTradingPass$ProfinanceApi_release", "changePassword", "", "newPassword", "oldPassword", "changePasswordRequest", "verificationPassword", "changePasswordRequest$ProfinanceApi_release", "changePasswordRequestMessageProcessing", "message", "Lcom/lorrerel/profinanceapi/pfix/messages/PFixChangePasswordRequestMessage;", "changePasswordRequestMessageProcessing$ProfinanceApi_release", "changePasswordVerification", "changeTradingPassword", "checkTradingPassword", "password", "oneTimePasswordMessageProcessing", "oneTimeMessage", "Lcom/lorrerel/profinanceapi/pfix/messages/OneTimePasswordMessage;", "oneTimePasswordMessageProcessing$ProfinanceApi_release", "tradingUnlockMessageProcessing", "unlockMessageResponse", "Lcom/lorrerel/profinanceapi/pfix/messages/PFixTradingUnlockMessageResponse;", "tradingUnlockMessageProcessing$ProfinanceApi_release", "verifiedLogon", "verPassword", "twoFactorAuthType", "VerificationTask", "ProfinanceApi_release"})
public final class PasswordBox implements com.lorrerel.profinanceapi.managers.repository.PasswordApi {
    private volatile boolean isPasswordChanged;
    private boolean isTradeAllow;
    private String tradingPass = "";
    private String tempPassword4Change = "";

    @Metadata(mv = {1, 1, 15}, d1 = {"\0&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0010\u0002\n\0\b\u0002\u0018\u00002\u00020\u0001B!\u0012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\b\u0010\u0006\u001a\u0004\u0018\u00010\u0005\u00a2\u0006\u0002\u0010\u0007J\b\u0010\u000f\u001a\u00020\u0010H\u0016R\u0016\u0010\u0002\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u00030\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001c\u0010\u0006\u001a\u0004\u0018\u00010\u0005X\u0080\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\t\u0010\n\"\u0004\b\u000b\u0010\fR\u001a\u0010\u0004\u001a\u00020\u0005X\u0080\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\n\"\u0004\b\u000e\u0010\f\u00a8\u0006\u0011"}, d2 = {"Lcom/lorrerel/profinanceapi/models/boxes/PasswordBox$VerificationTask;", "Ljava/lang/Runnable;", "connector", "Lcom/lorrerel/profinanceapi/pfix/connector/PFixConnector;", "verPassword", "", "twoFactorAuthType", "(Lcom/lorrerel/profinanceapi/pfix/connector/PFixConnector;Ljava/lang/String;Ljava/lang/String;)V", "Ljava/lang/ref/WeakReference;", "getTwoFactorAuthType$ProfinanceApi_release", "()Ljava/lang/String;", "setTwoFactorAuthType$ProfinanceApi_release", "(Ljava/lang/String;)V", "getVerPassword$ProfinanceApi_release", "setVerPassword$ProfinanceApi_release", "run", "", "ProfinanceApi_release"})
    private static final class VerificationTask implements Runnable {
        private WeakReference<PFixConnector> connector;
        private String twoFactorAuthType;
        private String verPassword;

        @Override
        public void run() {
            PFixConnector connector = this.connector.get();
            if (connector != null) {
                connector.setVerificationPassword(this.verPassword);
                try {
                    String twoFactorAuthType = this.twoFactorAuthType;
                    if (twoFactorAuthType != null) {
                        connector.setTwoFactorAuthType(Byte.parseByte(twoFactorAuthType));
                    }
                } catch (Exception e) {
                    ServerApi.ServerApi.getEventManager().logError("PFixConnector", e);
                }

                try {
                    // Makes the catch below legal in Java; the Kotlin callees declare no checked exceptions.
                    if (false) {
                        throw (ProtocolException) null;
                    }
                    PFixDataClientHandler connection = connector.getActiveConnection();
                    if (connection != null) {
                        connection.resume();
                    }
                    ClientConnection activeConnection = connector.getActiveConnection();
                    if (activeConnection != null) {
                        ServerApi.ServerApi.getRequestManager().sendLogonRequest(activeConnection);
                    }
                } catch (ProtocolException e) {
                    ServerApi.ServerApi.getEventManager().logError("PFixConnector", e);
                    connector.disconnect();
                }
            }

        }

        public VerificationTask(PFixConnector connector, String verPassword, String twoFactorAuthType) {
            this.verPassword = verPassword;
            this.twoFactorAuthType = twoFactorAuthType;
            this.connector = new WeakReference<>(connector);
        }
    }

    public final boolean isPasswordChanged() {
        return this.isPasswordChanged;
    }

    public final boolean isTradeAllow() {
        return this.isTradeAllow;
    }

    public final void setTradeAllow(boolean isTradeAllow) {
        this.isTradeAllow = isTradeAllow;
    }

    public final void checkTradingPassword(String password) {
        this.tradingPass = password;
        ServerApi.ServerApi.getRequestManager().sendOneTimePasswordRequest$ProfinanceApi_release();
    }

    public final void changeTradingPassword(String oldPassword, String newPassword) {
        PFixConnector connector = ServerApi.ServerApi.getConnectionManager().getConnector();
        ClientConnection connection;
        if (connector != null) {
            connection = connector.getConnection();
        } else {
            connection = null;
        }

        ClientConnection target = connection;
        // Falls back to the cluster node's connection while it is connected.
        if (connection == null) {
            connector = ServerApi.ServerApi.getConnectionManager().getConnector();
            if (connector != null) {
                ClusterNode clusterNode = connector.getClusterNode();
                if (clusterNode != null) {
                    connection = clusterNode.getHandler();
                } else {
                    connection = null;
                }
            } else {
                connection = null;
            }

            if (connection != null && connection.isConnected()) {
                target = connection;
            } else {
                target = null;
            }
        }

        ServerApi.ServerApi.getRequestManager().sendTradingPasswordChangeRequest$ProfinanceApi_release(target, oldPassword, newPassword);
    }

    public final void changePassword(String newPassword, String oldPassword) {
        this.changePasswordRequest$ProfinanceApi_release(newPassword, oldPassword, null);
    }

    @Override
    public final void changePassword(String newPassword, String oldPassword, String verificationPwd) {
        this.changePasswordRequest$ProfinanceApi_release(newPassword, oldPassword, verificationPwd);
    }

    public final void changePasswordVerification(String newPassword, String oldPassword, String verificationPassword) {
        this.changePasswordRequest$ProfinanceApi_release(newPassword, oldPassword, verificationPassword);
    }

    public final void changePasswordRequest$ProfinanceApi_release(String newPassword, String oldPassword, String verificationPassword) {
        this.tempPassword4Change = PasswordEncoder.encode(newPassword);
        this.isPasswordChanged = true;
        PFixConnector connector = ServerApi.ServerApi.getConnectionManager().getConnector();
        ClientConnection connection;
        if (connector != null) {
            connection = connector.getConnection();
        } else {
            connection = null;
        }

        ClientConnection target = connection;
        // Falls back to the cluster node's connection while it is connected.
        if (connection == null) {
            connector = ServerApi.ServerApi.getConnectionManager().getConnector();
            if (connector != null) {
                ClusterNode clusterNode = connector.getClusterNode();
                if (clusterNode != null) {
                    ClientConnection nodeConnection = clusterNode.getHandler();
                    if (nodeConnection != null && nodeConnection.isConnected()) {
                        connection = nodeConnection;
                    } else {
                        connection = null;
                    }
                } else {
                    connection = null;
                }
            } else {
                connection = null;
            }

            target = connection;
        }

        ServerApi.ServerApi.getRequestManager().sendPasswordChangeRequest$ProfinanceApi_release(target, ServerApi.ServerApi.getConnectionManager().getSessionId(), oldPassword, newPassword, verificationPassword, SequenceCounter.nextValue());
    }

    public final void verifiedLogon(String verPassword, String twoFactorAuthType) {
        (new Thread(new PasswordBox.VerificationTask(ServerApi.ServerApi.getConnectionManager().getConnector(), verPassword, twoFactorAuthType))).start();
    }

    public final void oneTimePasswordMessageProcessing$ProfinanceApi_release(OneTimePasswordMessage oneTimeMessage) {
        long seed = oneTimeMessage.getSeed();
        String seedHash = oneTimeMessage.getSeedHash();
        String otp = OneTimePasswordCalculator.INSTANCE.calculate(this.tradingPass, seedHash, seed);
        ServerApi.ServerApi.getRequestManager().sendTradePasswordRequest$ProfinanceApi_release(otp, seed);
    }

    public final void changePasswordRequestMessageProcessing$ProfinanceApi_release(PFixChangePasswordRequestMessage message) {
        this.isPasswordChanged = false;
        if (message.getStatus() == ResponseStatus.STATUS_OK) {
            ServerApi.ServerApi.getLoggerManager().onPasswordChanged();
            ServerApi.ServerApi.getConnectionManager().setPassword(this.tempPassword4Change);
        }

        ServerApi.ServerApi.getBusManager().publish(new ChangePasswordEvent(message));
    }

    public final void tradingUnlockMessageProcessing$ProfinanceApi_release(PFixTradingUnlockMessageResponse unlockMessageResponse) {
        this.isTradeAllow = unlockMessageResponse.isTradeAllowed();
        SessionEvent event = new SessionEvent(ConnectionState.TRADE_ALLOWED);
        ServerApi.ServerApi.getBusManager().publish(event);
    }
}
