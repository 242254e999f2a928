/*
 * Callback that gets each decoded message; nested messages arrive unwrapped.
 */
package com.lorrerel.profinanceapi.client.connection;

import com.lorrerel.profinanceapi.pfix.messages.Message;

public interface MessageListener {
    void onMessage(Message message);
}
