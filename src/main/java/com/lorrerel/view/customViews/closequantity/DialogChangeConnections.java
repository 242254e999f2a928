/*
 * Shows the current connection list in one editable field. showDialog fills it from
 * currentEntries, and OK writes the edited text to a system property and then runs the select
 * action.
 */
package com.lorrerel.view.customViews.closequantity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.widget.EditText;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.core.models.data.ServerConnectionsData;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Edits the server connections the app offers, as the "name|settings" entries separated by ';' that
 * AppSession reads; on OK they replace the configured list for this run and the select action follows.
 */
public final class DialogChangeConnections implements IDialog {
    /**
     * Null until onSelect is called; the OK handler checks for that before invoking it.
     */
    private Function0<Unit> onSelect;
    private AlertDialog dialog;

    public DialogChangeConnections(Function1<? super DialogChangeConnections, Unit> init) {
        init.invoke(this);
    }

    public final DialogChangeConnections onSelect(Function0<Unit> onSelect) {
        this.onSelect = onSelect;
        return this;
    }

    /** The entries of the connections now offered, in the form AppSession reads them. */
    static String currentEntries() {
        StringBuilder entries = new StringBuilder();
        // Connections A and B with settings s1 and s2 give A|s1;B|s2. An empty list gives an empty
        // string, since ';' goes only between entries.
        for (ServerConnectionsData connection : AppSession.INSTANCE.getServerConnections()) {
            if (entries.length() > 0) {
                entries.append(';');
            }
            entries.append(connection.getName()).append('|').append(connection.getSettings());
        }
        return entries.toString();
    }

    @Override
    public void showDialog(WeakReference<Context> weakContext) {
        Context context = weakContext.get();
        if (context == null) {
            return;
        }
        final EditText input = new EditText(context);
        input.setText(currentEntries());
        // The kept reference is the dialog that show returned, which closeDialog and isShowing
        // use. Cancel has no listener and only dismisses.
        this.dialog = new AlertDialog.Builder(context, R.style.AlertDialogStyle)
                .setTitle(R.string.change_connections_title)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    // Blank or whitespace-only input changes nothing and skips onSelect, so the
                    // previous list stays in effect.
                    String entries = input.getText().toString().trim();
                    if (!entries.isEmpty()) {
                        // The property is JVM-wide, so every later read of it in this process sees
                        // the new entries.
                        System.setProperty(AppSession.CONNECTIONS_PROPERTY, entries);
                        if (onSelect != null) {
                            onSelect.invoke();
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void closeDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        IDialog.DefaultImpls.onConfigurationChanged(this, newConfig);
    }
}
