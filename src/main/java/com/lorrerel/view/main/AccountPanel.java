package com.lorrerel.view.main;

public interface AccountPanel {

    void closeAccountPanel();

    /**
     * Implementers can delegate here to get a no-op closeAccountPanel.
     */
    public static final class AccountPanelDefaults {

        // Default implementation of closeAccountPanel does nothing.
        public static void closeAccountPanel(AccountPanel accountPanel) {}
    }
}
