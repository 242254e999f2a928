/*
 * Three broker message kinds, each with an explicit int type equal to its ordinal, 0 to 2.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum BrokerMessageType {
    BROKER_WELCOME(0),
    BROKER_PERIODIC(1),
    BROKER_URGENT(2);

    private final int type;

    BrokerMessageType(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }
}
