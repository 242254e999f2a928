package com.lorrerel.view.main.ideas.ideasList;

import androidx.fragment.app.FragmentActivity;
import com.lorrerel.mvp.BaseMvpView;
import com.lorrerel.utils.enums.EWLInstrumentType;
import java.util.List;

/** The trading ideas list, filtered by instrument group. */
public interface IdeasView extends BaseMvpView {
    FragmentActivity getActivity();

    /** On tablets the list sits beside the selected idea's details. */
    void showTabletLayout();

    void refreshList();

    /** The ideas' ages are shown relative to now: redraw them. */
    void refreshTime();

    void onSignalSeen();

    void setEmpty(boolean isEmpty);

    void showInstrumentGroups(List<EWLInstrumentType> groups, EWLInstrumentType selected, int selectedIndex);

    void setAddEnabled(boolean enabled);
}
