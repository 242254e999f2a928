/*
 * Maps each item key to the row last bound for it and keeps the set of open keys. bind restores a
 * row's state without animation and installs a listener that copies the row's own opening and
 * closing into openKeys. openLayout, closeLayout and closeOthers change openKeys and animate the
 * bound row. With openOnlyOne, opening a key by code or by swipe closes the other open keys.
 */
package com.lorrerel.view.customViews.swipeLayout;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the open or closed state of the swipe rows of a list by item key, so a recycled row shows the
 * state of the item bound to it.
 */
public class ViewBinderHelper {
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private final Set<String> openKeys = new HashSet<>();
    private boolean openOnlyOne;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    public void bind(SwipeRevealLayout layout, final String key) {
        // A recycled row drops the entry for the key it showed before, so closing that old key
        // cannot move the row that now shows another item.
        layouts.values().remove(layout);
        layouts.put(key, layout);
        layout.setStateListener(new SwipeRevealLayout.StateListener() {
            @Override
            public void onStateChanged(SwipeRevealLayout changed, boolean opened) {
                if (opened) {
                    // Opening by swipe also runs closeOthers. Its closeLayout calls fire the other
                    // rows' listeners, which remove their keys.
                    openKeys.add(key);
                    if (openOnlyOne) {
                        closeOthers(key);
                    }
                } else {
                    openKeys.remove(key);
                }
            }
        });
        if (openKeys.contains(key)) {
            layout.open(false);
        } else {
            layout.close(false);
        }
    }

    public void unbind(String key) {
        openKeys.remove(key);
        SwipeRevealLayout layout = layouts.remove(key);
        if (layout != null) {
            layout.setStateListener(null);
        }
    }

    public void clear() {
        for (SwipeRevealLayout layout : layouts.values()) {
            layout.setStateListener(null);
        }
        layouts.clear();
        openKeys.clear();
    }

    public void openLayout(String key) {
        if (openOnlyOne) {
            closeOthers(key);
        }
        openKeys.add(key);
        SwipeRevealLayout layout = layouts.get(key);
        if (layout != null) {
            layout.open(true);
        }
    }

    public void closeLayout(String key) {
        openKeys.remove(key);
        SwipeRevealLayout layout = layouts.get(key);
        if (layout != null) {
            layout.close(true);
        }
    }

    /** Closes every bound row but those of the given keys. */
    public void closeOthers(String... keys) {
        List<String> kept = Arrays.asList(keys);
        // Walks a copy of the open keys, because closeLayout removes from openKeys while the loop
        // runs. Only open keys are visited, and with no keys given every open key is closed.
        for (String key : new HashSet<>(openKeys)) {
            if (!kept.contains(key)) {
                closeLayout(key);
            }
        }
    }
}
