package com.lorrerel.profinanceapi.boxes;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.enums.BrokerMessageType;
import com.lorrerel.profinanceapi.events2.BrokerMailEvent;
import com.lorrerel.profinanceapi.pfix.messages.PFixTextMessage;
import com.lorrerel.profinanceapi.cluster.ClientSession;

import java.util.LinkedList;
import java.util.Queue;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A class that is responsible for storing and managing broker messages.
 */
public final class BrokerBox {

    public static final Companion companion = new Companion(null);

    /** A queue of OK messages. */
    private final Queue<PFixTextMessage> brokerOKMessages = (Queue) new LinkedList();
    /** A queue of questions. */
    private final Queue<PFixTextMessage> brokerQuestionMessages = (Queue) new LinkedList();
    /** A queue of yes/no messages. */
    private final Queue<PFixTextMessage> brokerYnMessages = (Queue) new LinkedList();

    /**
     * Creates the receive confirmation body.
     *
     * @param id is the message ID.
     * @return a string of the body.
     */
    private final String createReceiveConfirmationBody(long id) {
        // For id 42 this gives "<status refobj='message' refid='42'><field name='reacted'
        // value='true'/></status>".
        return "<status refobj='message' refid='" + id + "'><field name='reacted' value='true'/></status>";
    }

    /**
     * Checks the answer to the broker question.
     *
     * @param message is the chat message containing the question.
     * @param answer is the answer to the broker question.
     * @return True if the answer is accepted, false otherwise.
     */
    private final boolean isBrokerQuestionAnswerCorrect(PFixTextMessage message, String answer) {
        // With no params any answer is accepted. Otherwise the answer is compared with the first
        // param only when there is one param or the answer is the literal string "null". With two
        // or more params, any other answer is accepted.
        return message.getParams().length == 0 || (message.getParams().length <= 1 || Intrinsics.areEqual(answer, "null") ? Intrinsics.areEqual(message.getParams()[0], answer) : true);
    }

    /**
     * The property that gets a queue of messages.
     *
     * @return queue of messages.
     */
    public final Queue<PFixTextMessage> getBrokerOKMessages() {
        return this.brokerOKMessages;
    }

    /**
     * Sends the server a confirmation that the broker's message was reacted to.
     *
     * @param messageID is the message ID number.
     */
    public final void brokerOkMessageAgree(long messageID) {
        // The session id and timestamp are read at send time, so the confirmation is tied to the
        // current session.
        ServerApi.Companion.getRequestManager().sendTextMessage(3, createReceiveConfirmationBody(messageID), ServerApi.Companion.getConnectionManager().getSessionId(), 0, 0, System.currentTimeMillis());
    }

    /**
     * The method handles a chat command.
     *
     * @param chatMessage is the chat command message.
     */
    public final void onInCommandChat(PFixTextMessage chatMessage) {
        ClientSession clientSession;
        // This holds exactly when params is empty. Such messages are sorted by type. Any message
        // with params goes to the yes/no queue whatever its type.
        if ((!(chatMessage.getParams().length == 0)) ^ true) {
            if (chatMessage.getType() == BrokerMessageType.BROKER_WELCOME.getType()) {
                getBrokerOKMessages().add(chatMessage);
                return;
            } else if (chatMessage.getType() != BrokerMessageType.BROKER_PERIODIC.getType() &&
                    chatMessage.getType() != BrokerMessageType.BROKER_URGENT.getType()) {
                // Empty-param messages of any other type are dropped without being queued.
                return;
            } else {
                getBrokerQuestionMessages().add(chatMessage);
                clientSession = ServerApi.Companion.getConnectionManager().getClientSession();
                // The message stays queued even when no active session exists. Only the mail event
                // is skipped.
                if (clientSession != null ? true ^ clientSession.isActive() : true) {
                    return;
                }
                ServerApi.Companion.getBusManager().publish(new BrokerMailEvent());
                return;
            }
        }
        getBrokerYnMessages().add(chatMessage);
        clientSession = ServerApi.Companion.getConnectionManager().getClientSession();
        if (clientSession != null ? !clientSession.isActive() : true) {
            return;
        }
        // For yes/no messages, only the urgent type raises a mail event.
        if (chatMessage.getType() != BrokerMessageType.BROKER_URGENT.getType()) {
            return;
        }
        ServerApi.Companion.getBusManager().publish(new BrokerMailEvent());
    }

    /**
     * Sends the answer to the broker question if the answer is accepted.
     *
     * @param message is the chat message containing the question
     * @param answer is the broker answer
     */
    public final void brokerQuestionMessageAnswer(PFixTextMessage message, String answer) {
        if (isBrokerQuestionAnswerCorrect(message, answer)) {
            ServerApi.Companion.getRequestManager().sendBrokerResponseCaseMessage(message.getMessageId(), answer);
        }
    }

    /**
     * The property that gets a queue of questions.
     *
     * @return queue of questions.
     */
    public final Queue<PFixTextMessage> getBrokerQuestionMessages() {
        return this.brokerQuestionMessages;
    }

    /**
     * The property that gets a queue of yes/no messages.
     *
     * @return queue of yes/no messages.
     */
    public final Queue<PFixTextMessage> getBrokerYnMessages() {
        return this.brokerYnMessages;
    }

    /**
     * The companion object for the broker's text message.
     */
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /** A chat text from the server: the broker's messages are queued for the user. */
    public final void handle(PFixTextMessage message) {
        onInCommandChat(message);
    }
}
