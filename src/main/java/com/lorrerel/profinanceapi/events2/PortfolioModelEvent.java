package com.lorrerel.profinanceapi.events2;

/**
 * Immutable event that carries a single portfolio model id, returned by getModelId.
 */
public final class PortfolioModelEvent {
    private final int modelId;

    public PortfolioModelEvent(int modelId) {
        this.modelId = modelId;
    }

    public final int getModelId() {
        return this.modelId;
    }
}
