package com.lorrerel.view.main.symbolinfo;

import androidx.fragment.app.FragmentActivity;

import com.lorrerel.core.models.data.SingleKeyItem;
import com.lorrerel.mvp.BaseMvpView;

import java.util.ArrayList;
import java.util.Map;

/** What the instrument info presenter asks of its screen. */
public interface InfoView extends BaseMvpView {
    FragmentActivity getHostActivity();

    /** The instrument's fields, grouped under their section titles. */
    void showChildItems(Map<String, ArrayList<SingleKeyItem>> childItems);
}
