/*
 * One client type, ANDROID, which carries the explicit id 2.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum EClientType {
    ANDROID(2);

    private final int id;

    EClientType(int id) {
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }
}
