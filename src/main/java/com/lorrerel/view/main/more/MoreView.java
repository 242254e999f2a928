package com.lorrerel.view.main.more;

import androidx.fragment.app.FragmentActivity;
import com.lorrerel.mvp.BaseMvpView;

/** The More screen: the menu items that are not in the navigation bar, and the session's warning. */
public interface MoreView extends BaseMvpView {
    FragmentActivity getActivity();

    /** The menu list changed in place: redraw it. */
    void notifyMenuChanged();

    void showWarning();
}
