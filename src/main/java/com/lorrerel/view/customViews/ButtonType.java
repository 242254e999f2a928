package com.lorrerel.view.customViews;

public enum ButtonType {
    NORMAL,
    SWIPE;
    public static final com.lorrerel.view.customViews.ButtonType.Companion Companion = new Companion();

    /**
     * Lmao, but actually this thing relies on ordinal value for getting enum for index
     * So don't re-arrange values in the enum ordinal will change
     */
    ButtonType() {
    }

    public static final class Companion {

        @org.jetbrains.annotations.NotNull()
        public final com.lorrerel.view.customViews.ButtonType valueOf(int index) {
            if (index >= 0 && index < ButtonType.values().length) {
                return ButtonType.values()[index];
            }
            return ButtonType.NORMAL;
        }

        private Companion() {
            super();
        }
    }
}
