package com.lorrerel.view.customViews.closequantity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import kotlin.Unit;

import com.lorrerel.ViewIds;
import com.lorrerel.colmex.R;
import com.lorrerel.view.customViews.RecyclerItemDivider;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@Metadata(mv = {1, 1, 15}, d1 = "\0X\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u000b\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0*\u0004\b\0\u0010\u00012\u00020\u0002:\u0001#B&\b\u0016\u0012\u001d\u0010\u0003\u001a\u0019\u0012\n\u0012\b\u0012\u0004\u0012\u00028\u00000\0\u0012\u0004\u0012\u00020\u00050\u0004\u00a2\u0006\u0002\b\u0006\u00a2\u0006\u0002\u0010\u0007B\u0007\b\u0002\u00a2\u0006\u0002\u0010\bJ\u001a\u0010\u0017\u001a\b\u0012\u0004\u0012\u00028\u00000\u00002\f\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0015J\b\u0010\u0018\u001a\u00020\u0005H\u0016J\b\u0010\u0019\u001a\u00020\u001aH\u0016J+\u0010\u001b\u001a\b\u0012\u0004\u0012\u00028\u00000\u00002\u001d\u0010\u0003\u001a\u0019\u0012\u0004\u0012\u00020\u0002\u0012\n\u0012\b\u0012\u0004\u0012\u00028\u00000\f0\u0004\u00a2\u0006\u0002\b\u0006J+\u0010\u001c\u001a\b\u0012\u0004\u0012\u00028\u00000\u00002\u001d\u0010\u0003\u001a\u0019\u0012\u0004\u0012\u00020\u0002\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u000e0\f0\u0004\u00a2\u0006\u0002\b\u0006J+\u0010\u001d\u001a\b\u0012\u0004\u0012\u00028\u00000\u00002\u001d\u0010\u0003\u001a\u0019\u0012\u0004\u0012\u00020\u0002\u0012\n\u0012\b\u0012\u0004\u0012\u00028\u00000\f0\u0004\u00a2\u0006\u0002\b\u0006J&\u0010\u001e\u001a\b\u0012\u0004\u0012\u00028\u00000\u00002\u0018\u0010\u0003\u001a\u0014\u0012\n\u0012\b\u0012\u0004\u0012\u00028\u00000\f\u0012\u0004\u0012\u00020\u00050\u0004J\u0018\u0010\u001f\u001a\u00020\u00052\u000e\u0010 \u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\"0!H\u0016R\u0010\u0010\t\u001a\u0004\u0018\u00010\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u000b\u001a\b\u0012\u0004\u0012\u00028\u00000\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\r\u001a\b\u0012\u0004\u0012\u00020\u000e0\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u000f\u001a\b\u0012\u0004\u0012\u00028\u00000\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u0011X\u0082.\u00a2\u0006\u0002\n\0R\u0018\u0010\u0012\u001a\f0\u0013R\b\u0012\u0004\u0012\u00028\u00000\0X\u0082.\u00a2\u0006\u0002\n\0R\u0014\u0010\u0014\u001a\b\u0012\u0004\u0012\u00020\u00050\u0015X\u0082\u000e\u00a2\u0006\u0002\n\0R \u0010\u0016\u001a\u0014\u0012\n\u0012\b\u0012\u0004\u0012\u00028\u00000\f\u0012\u0004\u0012\u00020\u00050\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006$", d2 = {"Lcom/lorrerel/view/customViews/dialogs/DialogMultipleChoice;",
        "T", "Lcom/lorrerel/view/customViews/dialogs/IDialog;", "init", "Lkotlin/Function1;", "",
        "Lkotlin/ExtensionFunctionType;", "(Lkotlin/jvm/functions/Function1;)V", "()V", "dialog",
        "Landroid/app/Dialog;", "mItemList", "", "mItemTitlesList", "", "mItemsSelected", "mLayoutManager",
        "Landroidx/recyclerview/widget/LinearLayoutManager;", "mMultipleChoiceAdapter",
        "Lcom/lorrerel/view/customViews/dialogs/DialogMultipleChoice$MultipleChoiceAdapter;", "onCancel",
        "Lkotlin/Function0;", "onOk", "cancelListener", "closeDialog", "isShowing", "", "itemsDefault",
        "itemsTitleValue", "itemsValue", "okListener", "showDialog", "weakContext", "Ljava/lang/ref/WeakReference;",
        "Landroid/content/Context;", "MultipleChoiceAdapter", "app_ColmexRelease"})
public final class DialogMultipleChoice<T> implements IDialog {
    private LinearLayoutManager mLayoutManager;

    private DialogMultipleChoice<T>.MultipleChoiceAdapter mMultipleChoiceAdapter;

    public final DialogMultipleChoice<T> itemsTitleValue(Function1<? super IDialog, ? extends List<String>> init) {
        Intrinsics.checkParameterIsNotNull(init, "init");
        DialogMultipleChoice dialogMultipleChoice = this;
        dialogMultipleChoice.mItemTitlesList = (List) init.invoke(dialogMultipleChoice);
        return dialogMultipleChoice;
    }

    public final DialogMultipleChoice<T> itemsValue(Function1<? super IDialog, ? extends List<? extends T>> init) {
        Intrinsics.checkParameterIsNotNull(init, "init");
        DialogMultipleChoice dialogMultipleChoice = this;
        dialogMultipleChoice.mItemList = (List) init.invoke(dialogMultipleChoice);
        return dialogMultipleChoice;
    }

    public final DialogMultipleChoice<T> itemsDefault(Function1<? super IDialog, ? extends List<? extends T>> init) {
        Intrinsics.checkParameterIsNotNull(init, "init");
        DialogMultipleChoice dialogMultipleChoice = this;
        dialogMultipleChoice.mItemsSelected = (List) init.invoke(dialogMultipleChoice);
        return dialogMultipleChoice;
    }

    private List<String> mItemTitlesList = new ArrayList<>();
    private List<? extends T> mItemList = new ArrayList<>();
    private List<? extends T> mItemsSelected = new ArrayList<>();
    private Function0<Unit> onCancel = EmptyCancelAction.INSTANCE;
    private Function1<? super List<? extends T>, Unit> onOk = EmptyListAction.INSTANCE;
    private Dialog dialog;

    public DialogMultipleChoice(Function1<? super DialogMultipleChoice<T>, Unit> init) {
        this();
        Intrinsics.checkParameterIsNotNull(init, "init");
        init.invoke(this);
    }

    public final DialogMultipleChoice<T> okListener(Function1<? super List<? extends T>, Unit> init) {
        Intrinsics.checkParameterIsNotNull(init, "init");
        DialogMultipleChoice dialogMultipleChoice = this;
        dialogMultipleChoice.onOk = init;
        return dialogMultipleChoice;
    }

    @Override
    public void showDialog(WeakReference<Context> weakContext) {
        Intrinsics.checkParameterIsNotNull(weakContext, "weakContext");
        Context context = weakContext.get();
        if (context != null) {
            Intrinsics.checkExpressionValueIsNotNull(context, "weakContext.get() ?: return");
            Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            dialog.requestWindowFeature(1);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_list_multiple_select);
            this.mLayoutManager = new LinearLayoutManager(context, 1, false);
            List<String> values = this.mItemTitlesList;
            List<? extends T> items = this.mItemList;
            List<? extends T> selectedItems = this.mItemsSelected;
            MultipleChoiceAdapter multipleChoiceAdapter = new MultipleChoiceAdapter(items, values, selectedItems);
            multipleChoiceAdapter.setHasStableIds(true);
            this.mMultipleChoiceAdapter = multipleChoiceAdapter;
            RecyclerView list = (RecyclerView) dialog.findViewById(ViewIds.list);
            Intrinsics.checkExpressionValueIsNotNull(list, "list");
            LinearLayoutManager linearLayoutManager = this.mLayoutManager;
            if (linearLayoutManager == null)
                Intrinsics.throwUninitializedPropertyAccessException("mLayoutManager");
            list.setLayoutManager((RecyclerView.LayoutManager) linearLayoutManager);
            ((RecyclerView) dialog.findViewById(ViewIds.list)).setHasFixedSize(true);
            RecyclerView recyclerView3 = (RecyclerView) dialog.findViewById(ViewIds.list);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView3, "list");
            recyclerView3.setItemAnimator((RecyclerView.ItemAnimator) null);
            RecyclerView recyclerView2 = (RecyclerView) dialog.findViewById(ViewIds.list);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "list");
            DialogMultipleChoice<T>.MultipleChoiceAdapter multipleChoiceAdapter1 = this.mMultipleChoiceAdapter;
            if (multipleChoiceAdapter1 == null)
                Intrinsics.throwUninitializedPropertyAccessException("mMultipleChoiceAdapter");
            recyclerView2.setAdapter((RecyclerView.Adapter) multipleChoiceAdapter1);
            ((RecyclerView) dialog.findViewById(ViewIds.list))
                    .addItemDecoration((RecyclerView.ItemDecoration) new RecyclerItemDivider(context.getDrawable(R.drawable.divider_list), 0));
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public final void onCancel(DialogInterface it) {
                    DialogMultipleChoice.this.onCancel.invoke();
                }
            });
            ((Button) dialog.findViewById(ViewIds.btnCancel))
                    .setOnClickListener((View.OnClickListener) new CancelClickListener(dialog));
            ((Button) dialog.findViewById(ViewIds.btnOk))
                    .setOnClickListener((View.OnClickListener) new OkClickListener(dialog, this, context));
            this.dialog = dialog;
            Dialog shownDialog = this.dialog;
            if (shownDialog != null)
                shownDialog.show();
        }
    }

    /** Hands the checked items to the OK action. */
    final void confirmSelection() {
        this.onOk.invoke(this.mMultipleChoiceAdapter.getSelectedItems());
    }

    @Override
    public boolean isShowing() {
        Dialog dialog = this.dialog;
        return (dialog != null) ? dialog.isShowing() : false;
    }

    @Override
    public void closeDialog() {
        Dialog dialog = this.dialog;
        if (dialog != null)
            dialog.cancel();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkParameterIsNotNull(newConfig, "newConfig");
        IDialog.DefaultImpls.onConfigurationChanged(this, newConfig);
    }

    private DialogMultipleChoice() {
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0@\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\t\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0004\b\u0086\u0004\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001\u001aB/\u0012\f\u0010\u0003\u001a\b\u0012\u0004\u0012\u00028\u00000\u0004\u0012\f\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00060\u0004\u0012\f\u0010\u0007\u001a\b\u0012\u0004\u0012\u00028\u00000\u0004\u00a2\u0006\u0002\u0010\bJ\b\u0010\u000b\u001a\u00020\fH\u0016J\u0010\u0010\r\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\fH\u0016J\f\u0010\u0010\u001a\b\u0012\u0004\u0012\u00028\u00000\u0004J\u0016\u0010\u0011\u001a\u00020\u00122\f\u0010\u0007\u001a\b\u0012\u0004\u0012\u00028\u00000\u0004H\u0002J\u0018\u0010\u0013\u001a\u00020\u00122\u0006\u0010\u0014\u001a\u00020\u00022\u0006\u0010\u000f\u001a\u00020\fH\u0016J\u0018\u0010\u0015\u001a\u00020\u00022\u0006\u0010\u0016\u001a\u00020\u00172\u0006\u0010\u0018\u001a\u00020\fH\u0016J\u000e\u0010\u0019\u001a\u00020\u00122\u0006\u0010\u000f\u001a\u00020\fR\u0014\u0010\u0003\u001a\b\u0012\u0004\u0012\u00028\u00000\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0007\u001a\b\u0012\u0004\u0012\u00028\u00000\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00060\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u001b", d2 = {"Lcom/lorrerel/view/customViews/dialogs/DialogMultipleChoice$MultipleChoiceAdapter;",
            "Landroidx/recyclerview/widget/RecyclerView$Adapter;",
            "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "itemsAll", "", "itemsTitle", "", "itemsSelected",
            "(Lcom/lorrerel/view/customViews/dialogs/DialogMultipleChoice;Ljava/util/List;Ljava/util/List;Ljava/util/List;)V",
            "selectedItems", "Landroid/util/SparseBooleanArray;", "getItemCount", "", "getItemId", "", "position",
            "getSelectedItems", "initSelectedItems", "", "onBindViewHolder", "holder", "onCreateViewHolder", "parent",
            "Landroid/view/ViewGroup;", "viewType", "toggleSelection", "MultipleChoiceViewHolder", "app_ColmexRelease"})
    public final class MultipleChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<T> allItems;

        private final List<String> itemTitles;

        private final List<T> preselectedItems;

        private SparseBooleanArray selectedFlags = new SparseBooleanArray();

        // Binds the title at the given position
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            String item = this.itemTitles.get(position);
            ((MultipleChoiceViewHolder) holder).bind(item);
        }

        private final void initSelectedItems(List<? extends T> itemsSelected) {
            for (T item : itemsSelected) {
                int index = this.allItems.indexOf(item);
                if (index >= 0)
                    this.selectedFlags.put(index, true);
            }
        }

        // Keys outside the item list fall back to its last item
        public final List<T> getSelectedItems() {
            List<T> result = new ArrayList<>();
            SparseBooleanArray flags = this.selectedFlags;
            int index = 0, size = flags.size();
            while (index < size) {
                int key = flags.keyAt(index);
                flags.valueAt(index);
                List<T> list = this.allItems;
                result.add((key < 0 || key > CollectionsKt.getLastIndex(list)) ? (T) CollectionsKt.first(list) : list.get(key));
                index++;
            }
            return result;
        }

        public final void toggleSelection(int position) {
            if (this.selectedFlags.get(position, false)) {
                this.selectedFlags.delete(position);
            } else {
                this.selectedFlags.put(position, true);
            }
            notifyItemChanged(position);
        }

        // Item count
        @Override
        public int getItemCount() {
            return this.allItems.size();
        }

        // Item id taken from the item's hash code
        @Override
        public long getItemId(int position) {
            T item = this.allItems.get(position);
            return (item != null) ? item.hashCode() : 0;
        }

        // Creates a view holder
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            return (RecyclerView.ViewHolder) new MultipleChoiceViewHolder(parent);
        }

        public MultipleChoiceAdapter(List<? extends T> itemsAll, List<String> itemsTitle, List<? extends T> itemsSelected) {
            Intrinsics.checkParameterIsNotNull(itemsAll, "itemsAll");
            Intrinsics.checkParameterIsNotNull(itemsTitle, "itemsTitle");
            Intrinsics.checkParameterIsNotNull(itemsSelected, "itemsSelected");
            this.allItems = (List<T>) itemsAll;
            this.itemTitles = itemsTitle;
            this.preselectedItems = (List<T>) itemsSelected;
            initSelectedItems(this.preselectedItems);
        }

        @Metadata(mv = {1, 1, 15}, d1 = "\u00006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\b\u0086\u0004\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u000e\u0010\u0013\u001a\u00020\u00142\u0006\u0010\u0015\u001a\u00020\u0016R\u0011\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0011\u0010\t\u001a\u00020\n\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\fR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\r\u0010\u000eR\u0011\u0010\u000f\u001a\u00020\u0010\u00a2\u0006\b\n\0\u001a\u0004\b\u0011\u0010\u0012\u00a8\u0006\u0017", d2 = {"Lcom/lorrerel/view/customViews/dialogs/DialogMultipleChoice$MultipleChoiceAdapter$MultipleChoiceViewHolder;",
                "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "parent", "Landroid/view/ViewGroup;",
                "(Lcom/lorrerel/view/customViews/dialogs/DialogMultipleChoice$MultipleChoiceAdapter;Landroid/view/ViewGroup;)V",
                "chkValue", "Landroid/widget/CheckBox;", "getChkValue", "()Landroid/widget/CheckBox;", "container",
                "Landroidx/constraintlayout/widget/ConstraintLayout;", "getContainer",
                "()Landroidx/constraintlayout/widget/ConstraintLayout;", "getParent", "()Landroid/view/ViewGroup;",
                "txtTitle", "Landroid/widget/TextView;", "getTxtTitle", "()Landroid/widget/TextView;", "bind", "",
                "item", "", "app_ColmexRelease"})
        public final class MultipleChoiceViewHolder extends RecyclerView.ViewHolder {
            private final ViewGroup parent;

            private final ConstraintLayout container;

            private final TextView txtTitle;

            private final CheckBox chkValue;

            public final CheckBox getChkValue() { return this.chkValue; }

            public final void bind(String item) {
                Intrinsics.checkParameterIsNotNull(item, "item");
                this.chkValue.setFocusable(false);
                this.chkValue.setClickable(false);
                this.txtTitle.setText(item);
                if (DialogMultipleChoice.MultipleChoiceAdapter.this.selectedFlags.indexOfKey(getAdapterPosition()) >= 0)
                    this.chkValue.setChecked(DialogMultipleChoice.MultipleChoiceAdapter.this.selectedFlags.get(getAdapterPosition()));
                else
                    this.chkValue.setChecked(false);
                this.container.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // The last selected item can't be unchecked
                        if (DialogMultipleChoice.MultipleChoiceAdapter.this.selectedFlags.size() != 1 || !DialogMultipleChoice.MultipleChoiceAdapter.MultipleChoiceViewHolder.this.getChkValue().isChecked()) {
                            DialogMultipleChoice.MultipleChoiceAdapter.MultipleChoiceViewHolder.this.getChkValue()
                                    .setChecked(!DialogMultipleChoice.MultipleChoiceAdapter.MultipleChoiceViewHolder.this.getChkValue().isChecked());
                            DialogMultipleChoice.MultipleChoiceAdapter.this.toggleSelection(DialogMultipleChoice.MultipleChoiceAdapter.MultipleChoiceViewHolder.this.getAdapterPosition());
                        }
                    }
                });
            }

            public MultipleChoiceViewHolder(ViewGroup parent) {
                super(LayoutInflater.from(parent.getContext()).inflate(R.layout.element_setting_check, parent,
                        false));
                Intrinsics.checkParameterIsNotNull(parent, "parent");
                this.parent = parent;
                View itemView = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                ConstraintLayout constraintLayout1 = (ConstraintLayout) itemView.findViewById(ViewIds.container);
                Intrinsics.checkExpressionValueIsNotNull(constraintLayout1, "itemView.container");
                this.container = constraintLayout1;
                View itemView1 = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView1, "itemView");
                TextView textView2 = (TextView) itemView1.findViewById(ViewIds.txtTitle);
                Intrinsics.checkExpressionValueIsNotNull(textView2, "itemView.txtTitle");
                this.txtTitle = textView2;
                View itemView2 = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView2, "itemView");
                CheckBox checkBox2 = (CheckBox) itemView2.findViewById(ViewIds.chkValue);
                Intrinsics.checkExpressionValueIsNotNull(checkBox2, "itemView.chkValue");
                this.chkValue = checkBox2;
            }
        }
    }
}
