/*
 * Instrument search screen. onViewCreated passes the arguments to LookupPresenter: the opener's
 * favorites, the select type and the time and sales flag. It then builds the list adapter over the
 * presenter's favorites and results, and forwards each search text change. The presenter answers
 * with addInstrument or removeInstrument, which redraw the list and pass the symbol on to the
 * target fragment when it implements LookupFragmentListener. Instrument type buttons and an
 * exchange filter dialog narrow the search. The presenter is resumed and paused after the
 * fragment's own steps.
 */
package com.lorrerel.view.main.lookup;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.colmex.R;
import com.lorrerel.core.cache.DialogManager;
import com.lorrerel.mvp.BaseMvpFragment;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.utils.enums.EWLInstrumentType;
import com.lorrerel.view.customViews.closequantity.DialogMultipleChoice;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.scope.LifecycleOwnerExtKt;

/**
 * Instrument search. Instruments added or removed here are reported to the fragment that opened the
 * lookup, through LookupFragmentListener.
 */
public final class LookupFragment extends BaseMvpFragment<LookupView, LookupPresenter> implements LookupView {
    /**
     * Argument keys written by newInstance and read back in onViewCreated.
     */
    private static final String ARG_FAVORITES = "favorites";
    private static final String ARG_SELECT_TYPE = "selectType";
    private static final String ARG_TIME_AND_SALES = "timeAndSales";

    /** What the screen that opened the lookup is told. */
    public interface LookupFragmentListener {
        void onAddInstrument(SymbolInfo symbolInfo);

        void onRemoveInstrument(SymbolInfo symbolInfo);
    }

    /**
     * Resolved from the activity's Koin scope on first use, once requireActivity can succeed.
     */
    private final Lazy<LookupPresenter> presenterDelegate = LazyKt.lazy(() ->
            (LookupPresenter) LifecycleOwnerExtKt.getCurrentScope(requireActivity())
                    .get(Reflection.getOrCreateKotlinClass(LookupPresenter.class), null, null));
    private LookupRvAdapter adapter;
    private RecyclerView instrumentList;
    private TextView emptyState;
    private EditText searchField;
    private LinearLayout instrumentTypes;
    private View btnFilter;

    /**
     * @param favorites  ids of the instruments the opener already shows
     * @param selectType 1 picks a single instrument and closes, other values let several be added
     */
    public static LookupFragment newInstance(ArrayList<String> favorites, int selectType, boolean timeAndSales) {
        Bundle args = new Bundle();
        // A null list is allowed here; onViewCreated then treats it as empty.
        args.putStringArrayList(ARG_FAVORITES, favorites);
        args.putInt(ARG_SELECT_TYPE, selectType);
        args.putBoolean(ARG_TIME_AND_SALES, timeAndSales);
        LookupFragment fragment = new LookupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** A lookup outside time and sales. */
    public static LookupFragment newInstance(ArrayList<String> favorites, int selectType) {
        return newInstance(favorites, selectType, false);
    }

    @Override
    protected LookupPresenter getPresenter() {
        return presenterDelegate.getValue();
    }

    /**
     * The opener registers itself as target fragment. Without a target, or with one that does not
     * implement the listener, adds and removes still redraw the list but nobody is told.
     */
    private LookupFragmentListener listener() {
        Fragment target = getTargetFragment();
        return target instanceof LookupFragmentListener ? (LookupFragmentListener) target : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lookup, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LookupPresenter presenter = getPresenter();
        Bundle args = requireArguments();
        ArrayList<String> favorites = args.getStringArrayList(ARG_FAVORITES);
        // Favorites go in before the adapter is built from getFavorites, so the opener's
        // instruments show as already added.
        presenter.addFavorites(favorites != null ? favorites : new ArrayList<>());
        // A missing value falls back to 2, which lets several instruments be added.
        presenter.setSelectType(args.getInt(ARG_SELECT_TYPE, 2));
        presenter.setTimeAndSales(args.getBoolean(ARG_TIME_AND_SALES, false));
        instrumentList = view.findViewById(R.id.instrumentList);
        emptyState = view.findViewById(R.id.txtEmptyState);
        searchField = view.findViewById(R.id.searchField);
        instrumentTypes = view.findViewById(R.id.instrumentTypes);
        btnFilter = view.findViewById(R.id.btnFilter);
        // The adapter is handed the presenter's lists; notifyDataSetChanged calls later only
        // redraw what the presenter changed there.
        adapter = new LookupRvAdapter(presenter.getFavorites(), symbol -> {
            presenter.onAddInstrument(symbol);
            return Unit.INSTANCE;
        }, symbol -> {
            presenter.onRemoveSymbol(symbol);
            return Unit.INSTANCE;
        }, presenter.getInstrumentList(), presenter.getSelectType());
        instrumentList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        instrumentList.setAdapter(adapter);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reaches the presenter, including clearing the field to an empty
                // string.
                presenter.onSearchTextChang(s.toString());
            }
        });
        btnFilter.setOnClickListener(v -> presenter.pressFilter());
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().onResume();
    }

    @Override
    public void onPause() {
        // Unlike onResume, the fragment pauses first and the presenter after it.
        super.onPause();
        getPresenter().onPause();
    }

    @Override
    public void addInstrument(SymbolInfo symbol) {
        // Redraws before telling the opener, so the row's added state is shown even when no
        // listener exists.
        adapter.notifyDataSetChanged();
        LookupFragmentListener listener = listener();
        if (listener != null) {
            listener.onAddInstrument(symbol);
        }
    }

    @Override
    public void removeInstrument(SymbolInfo symbol) {
        adapter.notifyDataSetChanged();
        LookupFragmentListener listener = listener();
        if (listener != null) {
            listener.onRemoveInstrument(symbol);
        }
    }

    @Override
    public void showInstrumentList() {
        instrumentList.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyState() {
        instrumentList.setVisibility(View.GONE);
        // Hides the list as well. showInstrumentList does not hide this text, so switching back
        // needs hideEmptyState too.
        emptyState.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyState() {
        emptyState.setVisibility(View.GONE);
    }

    @Override
    public void hideSearch() {
        // Closes the lookup by popping it off the back stack.
        requireFragmentManager().popBackStack();
    }

    @Override
    public void updateList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshSearchResults() {
        adapter.notifyDataSetChanged();
        // New results start from the top, not from the old scroll position.
        instrumentList.scrollToPosition(0);
    }

    @Override
    public void setFilterVisible(boolean visible) {
        btnFilter.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setInstrumentTypes(List<EWLInstrumentType> types, EWLInstrumentType selected) {
        instrumentTypes.removeAllViews();
        for (EWLInstrumentType type : types) {
            Button button = new Button(requireContext());
            button.setText(type.name());
            // The first selection comes from equality with selected; later selection is set by the
            // click handler below.
            button.setSelected(type == selected);
            button.setOnClickListener(v -> {
                // Deselects every sibling and selects only the tapped one. With three buttons,
                // tapping the second leaves only the second selected.
                for (int i = 0; i < instrumentTypes.getChildCount(); i++) {
                    instrumentTypes.getChildAt(i).setSelected(instrumentTypes.getChildAt(i) == v);
                }
                getPresenter().pressInstrumentType(type);
            });
            instrumentTypes.addView(button);
        }
    }

    @Override
    public void setInstrumentTypesVisible(boolean visible) {
        instrumentTypes.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The exchanges searched; unticking some narrows the search to the others. */
    @Override
    public void showExchangeFilter(List<String> exchanges) {
        // A snapshot of the offered exchanges, because the OK handler empties and refills the
        // caller's list. Titles, values and defaults all come from it, so every exchange starts
        // ticked.
        List<String> all = new ArrayList<>(exchanges);
        DialogManager.INSTANCE.<String>createMultipleChoiceItem((DialogMultipleChoice<String> dialog) -> {
            dialog.itemsTitleValue(it -> all);
            dialog.itemsValue(it -> all);
            dialog.itemsDefault(it -> all);
            dialog.okListener(kept -> {
                exchanges.clear();
                // An empty choice would leave nothing to search, so it restores every exchange.
                // With three offered and none ticked, all three stay.
                exchanges.addAll(kept.isEmpty() ? all : kept);
                // Called after the list is changed in place, so the presenter reads the new
                // choice.
                getPresenter().onCloseExchangeFilter();
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }
}
