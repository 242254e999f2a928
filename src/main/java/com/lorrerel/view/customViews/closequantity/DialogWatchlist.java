/*
 * Builds and shows a cancelable dialog that lists watchlists in a RecyclerView, with a create-new
 * button and select, modify and remove actions on each row. Callers configure it through the
 * fluent setters, normally inside the init block that the public constructor runs. showDialog then
 * creates the Dialog, layout manager and adapter, and stores the dialog and adapter in fields that
 * updateLists, isShowing and closeDialog read later. The row and button handlers read the callback
 * fields each time they fire, so a callback replaced after showing still takes effect.
 */
package com.lorrerel.view.customViews.closequantity;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.AppResources;
import com.lorrerel.colmex.R;
import com.lorrerel.utils.extensions.RecyclerViewExtensionsKt;
import com.lorrerel.view.customViews.MaxCountLayoutManager;
import com.lorrerel.view.customViews.RecyclerItemDivider;
import com.lorrerel.view.main.watchlist.WatchlistDialogRvAdapter;
import com.lorrerel.profinanceapi.models.keys.UserList;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DialogWatchlist implements IDialog {
    private Dialog dialog;
    private MaxCountLayoutManager mLayoutManager;
    /**
     * Passed to the layout manager's setMaxCount in showDialog; the constructor fixes it at 5.
     */
    private final int ITEMS_TO_SHOW;
    private WatchlistDialogRvAdapter mWatchlistDialogRvAdapter;
    private List<UserList> listItems;
    /**
     * Null means showDialog does not scroll; otherwise it holds the position that
     * setSelectedItemPosition computed.
     */
    private Integer selectedItemPosition;
    private Function1<? super Integer, Unit> onItemSelect;
    private Function1<? super Integer, Unit> onModify;
    private Function1<? super Integer, Unit> onRemove;
    private Function0<Unit> onCreateNew;
    
    /**
     * Installs an empty list and no-op callbacks, so every handler can be invoked even when the
     * caller sets none.
     */
    private DialogWatchlist() {
        super();
        ITEMS_TO_SHOW = 5;
        listItems = new ArrayList<>();
        onItemSelect = NoOpIndexAction.INSTANCE;
        onModify = NoOpModifyAction.INSTANCE;
        onRemove = NoOpRemoveAction.INSTANCE;
        onCreateNew = NoOpAction.INSTANCE;
    }

    /**
     * The init block runs after the defaults are in place, so the fluent setters it calls override
     * them; a block that sets nothing leaves an empty list and no-op actions.
     */
    public DialogWatchlist(final Function1<? super DialogWatchlist, Unit> init) {
        this();
        init.invoke(this);
    }
    
    public final DialogWatchlist onCreateNew(final Function0<Unit> onCreateNew) {
        this.onCreateNew = onCreateNew;
        return this;
    }
    
    public final DialogWatchlist onItemSelect(final Function1<? super Integer, Unit> onItemSelect) {
        this.onItemSelect = onItemSelect;
        return this;
    }
    
    /**
     * The supplier is called here rather than at show time, so the position is fixed when the
     * builder runs.
     */
    public final DialogWatchlist setSelectedItemPosition(final Function0<Integer> selectedItemPosition) {
        this.selectedItemPosition = selectedItemPosition.invoke();
        return this;
    }
    
    public final DialogWatchlist onModify(final Function1<? super Integer, Unit> onModify) {
        this.onModify = onModify;
        return this;
    }
    
    /**
     * The function receives this dialog as an IDialog, and its result replaces the list;
     * showDialog later hands the adapter a mutable copy of it.
     */
    public final DialogWatchlist setListItems(final Function1<? super IDialog, ? extends List<UserList>> listItems) {
        this.listItems = listItems.invoke(this);
        return this;
    }
    
    public final DialogWatchlist onRemove(final Function1<? super Integer, Unit> onRemove) {
        this.onRemove = onRemove;
        return this;
    }
    
    /**
     * Needs a prior showDialog, because the adapter field is assigned only there; the adapter
     * works on its own copy of listItems, so this redraws that copy.
     */
    public final void updateLists() {
        final WatchlistDialogRvAdapter mWatchlistDialogRvAdapter = this.mWatchlistDialogRvAdapter;
        mWatchlistDialogRvAdapter.notifyDataSetChanged();
    }
    
    @Override
    public void showDialog(final WeakReference<Context> weakContext) {
        final Context context = weakContext.get();
        // A cleared reference ends the call without creating or storing a dialog, and any earlier
        // dialog stays in the field.
        if (context == null) {
            return;
        }
        final Dialog mDialog = new Dialog(context, R.style.AlertDialogStyle);
        mDialog.setCanceledOnTouchOutside(true);
        final Window window = mDialog.getWindow();
        if (window != null) {
            // Color 0 is fully transparent, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // Feature 1 is Window.FEATURE_NO_TITLE, and Android requires it before setContentView,
        // which is why it comes first.
        mDialog.requestWindowFeature(1);
        mDialog.setCancelable(true);
        mDialog.setContentView(R.layout.dialog_watchlist);
        ((Button)mDialog.findViewById(AppResources.ViewIds.btnCreateNew)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                // Reads the field at click time, so a create-new action set after showing is the
                // one that runs.
                onCreateNew.invoke();
            }
        });
        final MaxCountLayoutManager mLayoutManager = new MaxCountLayoutManager(context, 1, false);
        mLayoutManager.setMaxCount(this.ITEMS_TO_SHOW);
        this.mLayoutManager = mLayoutManager;
        // The adapter receives a mutable copy of listItems and three wrappers that look up
        // onItemSelect, onModify and onRemove at each call instead of capturing the current
        // functions.
        final WatchlistDialogRvAdapter mWatchlistDialogRvAdapter = new WatchlistDialogRvAdapter(CollectionsKt.toMutableList(this.listItems), new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(final Integer itemPosition) {
                onItemSelect.invoke(itemPosition);
                return Unit.INSTANCE;
            }
        }, new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(final Integer itemPosition) {
                onModify.invoke(itemPosition);
                return Unit.INSTANCE;
            }
        }, new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(final Integer itemPosition) {
                onRemove.invoke(itemPosition);
                return Unit.INSTANCE;
            }
        });
        // Stable ids must be set before setAdapter, because RecyclerView rejects the change once
        // the adapter has observers.
        mWatchlistDialogRvAdapter.setHasStableIds(true);
        this.mWatchlistDialogRvAdapter = mWatchlistDialogRvAdapter;
        final RecyclerView recyclerView = (RecyclerView)mDialog.findViewById(AppResources.ViewIds.lists);
        final MaxCountLayoutManager mLayoutManager2 = this.mLayoutManager;
        recyclerView.setLayoutManager(mLayoutManager2);
        final RecyclerView recyclerView2 = (RecyclerView)mDialog.findViewById(AppResources.ViewIds.lists);
        recyclerView2.setHasFixedSize(true);
        final RecyclerView recyclerView3 = (RecyclerView)mDialog.findViewById(AppResources.ViewIds.lists);
        // A null animator turns off item animations, so notifyDataSetChanged redraws rows without
        // them.
        recyclerView3.setItemAnimator(null);
        final RecyclerView recyclerView4 = (RecyclerView)mDialog.findViewById(AppResources.ViewIds.lists);
        final WatchlistDialogRvAdapter mWatchlistDialogRvAdapter2 = this.mWatchlistDialogRvAdapter;
        recyclerView4.setAdapter(mWatchlistDialogRvAdapter2);
        // default-argument constructor: the second argument is left at its default
        ((RecyclerView)mDialog.findViewById(AppResources.ViewIds.lists)).addItemDecoration(new RecyclerItemDivider(context.getDrawable(R.drawable.divider_list), 0));
        final RecyclerView recyclerView5 = (RecyclerView)mDialog.findViewById(AppResources.ViewIds.lists);
        final Integer selectedItemPosition = this.selectedItemPosition;
        // Without a selected position the list is not scrolled; the dialog is still stored and
        // shown.
        if (selectedItemPosition != null) {
            RecyclerViewExtensionsKt.scrollTo(recyclerView5, selectedItemPosition);
        }
        // Stored before show so that isShowing and closeDialog can reach it; a later showDialog
        // replaces the reference.
        this.dialog = mDialog;
        final Dialog form = this.dialog;
        if (form != null) {
            form.show();
        }
    }
    
    @Override
    public boolean isShowing() {
        // Returns false until a showDialog call has stored a dialog.
        final Dialog form = this.dialog;
        if (form != null) {
            return form.isShowing();
        }
        return false;
    }
    
    @Override
    public void closeDialog() {
        final Dialog form = this.dialog;
        if (form != null) {
            // Uses cancel rather than dismiss, so any cancel listener on the dialog runs; does
            // nothing if no dialog was ever stored.
            form.cancel();
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        // Delegates to the interface's default implementation.
        IDialog.DefaultImpls.onConfigurationChanged(this, newConfig);
    }
}
