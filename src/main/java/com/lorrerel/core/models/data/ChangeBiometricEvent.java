/*
 * Immutable event that holds one boolean, fixed at construction and read back through getSelected.
 */
package com.lorrerel.core.models.data;

public final class ChangeBiometricEvent {
    private final boolean selected;

    public ChangeBiometricEvent(boolean selected) {
        this.selected = selected;
    }

    public final boolean getSelected() {
        return this.selected;
    }
}
