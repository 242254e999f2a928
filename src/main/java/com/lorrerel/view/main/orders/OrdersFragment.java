package com.lorrerel.view.main.orders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;
import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Unit;

import com.lorrerel.ViewIds;
import com.lorrerel.colmex.R;
import com.lorrerel.core.models.data.SliderBoxElement;
import com.lorrerel.mvp.BaseMvpFragment;
import com.lorrerel.mvp.BaseMvpPresenter;
import com.lorrerel.utils.ThreadUtilsKt;
import com.lorrerel.utils.enums.OrdersPanelType;
import com.lorrerel.utils.extensions.ListUtils;
import com.lorrerel.utils.extensions.RecyclerViewExtensionsKt;
import com.lorrerel.utils.extensions.TextViewExtensionsKt;
import com.lorrerel.view.customViews.RecyclerItemDivider;
import com.lorrerel.view.customViews.sliderBox.SliderBox;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Metadata(mv={1, 1, 15}, d1="\0p\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\t\n\u0002\b\u0006\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u000b\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0010\0\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u0007\u0018\0 @2\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u00012\u00020\u0002:\u0001@B\u0005\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0012\u001a\u00020\u0013H\u0016J\b\u0010\u0014\u001a\u00020\u0013H\u0016J\u0010\u0010\u0015\u001a\u00020\u00132\u0006\u0010\u0016\u001a\u00020\u0017H\u0016J\b\u0010\u0018\u001a\u00020\u0013H\u0016J\u0010\u0010\u0019\u001a\u00020\u00132\u0006\u0010\u001a\u001a\u00020\u0017H\u0016J\b\u0010\u001b\u001a\u00020\u0013H\u0016J\b\u0010\u001c\u001a\u00020\u0017H\u0016J\b\u0010\u001d\u001a\u00020\u0013H\u0016J\b\u0010\u001e\u001a\u00020\u0013H\u0016J\b\u0010\u001f\u001a\u00020\u0013H\u0002J\b\u0010 \u001a\u00020\u0013H\u0002J\u0010\u0010!\u001a\u00020\u00132\u0006\u0010\u001a\u001a\u00020\u0017H\u0016J&\u0010\"\u001a\u0004\u0018\u00010#2\u0006\u0010$\u001a\u00020%2\b\u0010&\u001a\u0004\u0018\u00010'2\b\u0010(\u001a\u0004\u0018\u00010)H\u0016J\b\u0010*\u001a\u00020\u0013H\u0016J\b\u0010+\u001a\u00020\u0013H\u0016J\b\u0010,\u001a\u00020\u0013H\u0016J\u001a\u0010-\u001a\u00020\u00132\u0006\u0010.\u001a\u00020#2\b\u0010(\u001a\u0004\u0018\u00010)H\u0016J\u0018\u0010/\u001a\u00020\u00132\u0006\u00100\u001a\u0002012\u0006\u0010\u0016\u001a\u00020\u0017H\u0016J\u0010\u00102\u001a\u00020\u00132\u0006\u00103\u001a\u00020\nH\u0016J\u0010\u00104\u001a\u00020\u00132\u0006\u00105\u001a\u000206H\u0016J\u0010\u00107\u001a\u00020\u00132\u0006\u00105\u001a\u000206H\u0016J\u0010\u00108\u001a\u00020\u00132\u0006\u00109\u001a\u00020:H\u0016J\b\u0010;\u001a\u00020\u0013H\u0016J\b\u0010<\u001a\u00020\u0013H\u0016J\b\u0010=\u001a\u00020\u0013H\u0016J\b\u0010>\u001a\u00020\u0013H\u0016J\b\u0010?\u001a\u00020\u0013H\u0016R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082.\u00a2\u0006\u0002\n\0R\u0010\u0010\t\u001a\u0004\u0018\u00010\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001b\u0010\r\u001a\u00020\u00038TX\u0094\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0010\u0010\u0011\u001a\u0004\b\u000e\u0010\u000f\u00a8\u0006A", d2={"Lcom/lorrerel/view/main/orders/OrdersFragment;",
        "Lcom/lorrerel/mvp/BaseMvpFragment;", "Lcom/lorrerel/view/main/orders/OrdersView;",
        "Lcom/lorrerel/view/main/orders/OrdersPresenter;", "()V", "mLayoutManager",
        "Landroidx/recyclerview/widget/LinearLayoutManager;", "mOrdersRvAdapter",
        "Lcom/lorrerel/view/main/orders/OrdersRvAdapter;", "mReportRecord",
        "Lcom/lorrerel/profinanceapi/pfix/parsers/ReportRecord;", "mRequestID", "", "presenter", "getPresenter",
        "()Lcom/lorrerel/view/main/orders/OrdersPresenter;", "presenter$delegate", "Lkotlin/Lazy;",
        "addCalendarIconToButton", "", "addCancelAllIconToButton", "addItemToList", "positionInList", "", "backPress",
        "changeItemInList", "itemPosition", "clearList", "getModeSwitchPosition", "hidePlaceHolder", "hideProgressLoad",
        "initOrderSwitcher", "initOrdersList", "markItemInList", "onCreateView", "Landroid/view/View;", "inflater",
        "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "savedInstanceState",
        "Landroid/os/Bundle;", "onDestroyView", "onPause", "onResume", "onViewCreated", "view", "removeItemFromList",
        "removedPosition", "", "reportReceived", "reportRecord", "setModeToOrderSwitch", "ordersPanelType",
        "Lcom/lorrerel/utils/enums/OrdersPanelType;", "setTitleToTableColumn", "setVisibleActionButton",
        "isVisible", "", "showExploreWarning", "showPlaceHolder", "showProgressLoad", "updateAllList",
        "updateVisibleItemInList", "Companion", "app_ClientRelease"})
public final class OrdersFragment
extends BaseMvpFragment implements OrdersView {
    static final KProperty[] delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OrdersFragment.class), "presenter", "getPresenter()Lcom/lorrerel/view/main/orders/OrdersPresenter;"))};
    public static final Companion Companion = new Companion(null);
    private OrdersRvAdapter mOrdersRvAdapter;
    private LinearLayoutManager mLayoutManager;
    private HashMap findViewCache;
    private final Lazy presenterDelegate = LazyKt.lazy(new PresenterProvider());

    private final void initOrdersList() {
        this.mLayoutManager = new LinearLayoutManager(this.requireContext(), 1, false);
        this.mOrdersRvAdapter = new OrdersRvAdapter(this.requireContext(), getPresenter().getPrepareOrderFields(), getPresenter().getOrderList(), new ItemClickHandler());
        ((RecyclerView) findCachedViewById(ViewIds.Ids.orderList)).setHasFixedSize(true);
        RecyclerView orderList2 = (RecyclerView) findCachedViewById(ViewIds.Ids.orderList);
        Intrinsics.checkExpressionValueIsNotNull(orderList2, "orderList");
        orderList2.setItemAnimator(null);
        RecyclerView orderList3 = (RecyclerView) findCachedViewById(ViewIds.Ids.orderList);
        Intrinsics.checkExpressionValueIsNotNull(orderList3, "orderList");
        LinearLayoutManager linearLayoutManager = this.mLayoutManager;
        if (linearLayoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLayoutManager");
        }
        orderList3.setLayoutManager((LinearLayoutManager) linearLayoutManager);
        RecyclerView orderList4 = (RecyclerView) findCachedViewById(ViewIds.Ids.orderList);
        Intrinsics.checkExpressionValueIsNotNull(orderList4, "orderList");
        OrdersRvAdapter ordersRvAdapter = this.mOrdersRvAdapter;
        if (ordersRvAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOrdersRvAdapter");
        }
        orderList4.setAdapter(ordersRvAdapter);
        RecyclerItemDivider recyclerItemDivider = new RecyclerItemDivider(this.requireContext().getDrawable(R.drawable.divider_list), 0, 2, null);
        ((RecyclerView) findCachedViewById(ViewIds.Ids.orderList)).addItemDecoration(recyclerItemDivider);
    }

    private final void initOrderSwitcher() {
        ArrayList<SliderBoxElement> arrayList = new ArrayList<SliderBoxElement>();
        arrayList.add(new SliderBoxElement(this.getString(R.string.ol_active), R.id.orderList_active_button_slider_id));
        arrayList.add(new SliderBoxElement(this.getString(R.string.ol_filled), R.id.orderList_filled_button_slider_id));
        arrayList.add(new SliderBoxElement(this.getString(R.string.ol_all), R.id.orderList_all_button_slider_id));
        ((SliderBox) findCachedViewById(ViewIds.Ids.orderModeSwitch)).setItems((List) arrayList);
    }

    public View findCachedViewById(int viewId) {
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap<>();
        }
        View view = (View) this.findViewCache.get(viewId);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(viewId);
            this.findViewCache.put(viewId, view);
        }
        return view;
    }

    public BaseMvpPresenter getMvpPresenter() {
        return this.getPresenter();
    }

    @Override
    public void setModeToOrderSwitch(OrdersPanelType ordersPanelType) {
        Intrinsics.checkParameterIsNotNull(ordersPanelType, "ordersPanelType");
        ((SliderBox) findCachedViewById(ViewIds.Ids.orderModeSwitch)).setSelected(ordersPanelType.getKey());
    }

    @Override
    public void removeItemFromList(Object removedPosition, int positionInList) {
        Intrinsics.checkParameterIsNotNull(removedPosition, "removedPosition");
        OrdersRvAdapter ordersRvAdapter = this.mOrdersRvAdapter;
        if (ordersRvAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOrdersRvAdapter");
        }
        ordersRvAdapter.removeItem(removedPosition, positionInList);
    }

    @Override
    public void setVisibleActionButton(boolean isVisible) {
        ImageButton orderAction = (ImageButton) findCachedViewById(ViewIds.Ids.orderAction);
        Intrinsics.checkExpressionValueIsNotNull(orderAction, "orderAction");
        orderAction.setVisibility((int) (isVisible ? 0 : 8));
    }

    @Override
    public void markItemInList(final int itemPosition) {
        ((RecyclerView) findCachedViewById(ViewIds.Ids.orderList)).postDelayed(new Runnable() {
            @Override
            public final void run() {
                OrdersRvAdapter ordersRvAdapter = OrdersFragment.this.mOrdersRvAdapter;
                if (ordersRvAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mOrdersRvAdapter");
                }
                ordersRvAdapter.markItem(itemPosition);
            }
        }, 1L);
    }

    @Override
    public void setTitleToTableColumn(OrdersPanelType ordersPanelType) {
        Intrinsics.checkParameterIsNotNull(ordersPanelType, "ordersPanelType");
        TextView txtColumn0 = (TextView) findCachedViewById(ViewIds.Ids.txtColumn0);
        Intrinsics.checkExpressionValueIsNotNull(txtColumn0, "txtColumn0");
        txtColumn0.setText(this.getPresenter().getPrepareOrderFields().getOrderTableColumnTitle(ordersPanelType, 0));
        TextView txtColumn1 = (TextView) findCachedViewById(ViewIds.Ids.txtColumn1);
        Intrinsics.checkExpressionValueIsNotNull(txtColumn1, "txtColumn1");
        txtColumn1.setText(this.getPresenter().getPrepareOrderFields().getOrderTableColumnTitle(ordersPanelType, 1));
        TextView txtColumn2 = (TextView) findCachedViewById(ViewIds.Ids.txtColumn2);
        Intrinsics.checkExpressionValueIsNotNull(txtColumn2, "txtColumn2");
        txtColumn2.setText(this.getPresenter().getPrepareOrderFields().getOrderTableColumnTitle(ordersPanelType, 2));
        // the rows' fourth value (price, net P/L or status) stands under a fourth title
        TextView txtColumn3 = (TextView) findCachedViewById(ViewIds.Ids.txtColumn3);
        txtColumn3.setText(this.getPresenter().getPrepareOrderFields().getOrderTableColumnTitle(ordersPanelType, 3));
    }

    @Override
    public void addItemToList(int positionInList) {
        OrdersRvAdapter ordersRvAdapter = this.mOrdersRvAdapter;
        if (ordersRvAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOrdersRvAdapter");
        }
        ordersRvAdapter.addItem(positionInList);
        if (positionInList == 0) {
            RecyclerView orderList = (RecyclerView) findCachedViewById(ViewIds.Ids.orderList);
            Intrinsics.checkExpressionValueIsNotNull(orderList, "orderList");
            RecyclerViewExtensionsKt.scrollToTop(orderList);
        }
    }

    @Override
    public void changeItemInList(int itemPosition) {
        OrdersRvAdapter ordersRvAdapter = this.mOrdersRvAdapter;
        if (ordersRvAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOrdersRvAdapter");
        }
        ordersRvAdapter.updateItem(itemPosition);
    }

    @Override
    public void backPress() {
        this.getPresenter().backPress();
    }

    public void clearFindViewByIdCache() {
        if (this.findViewCache != null) {
            this.findViewCache.clear();
        }
    }

    protected OrdersPresenter getPresenter() {
        Lazy lazyPresenter = this.presenterDelegate;
        KProperty property = delegatedProperties[0];
        return (OrdersPresenter) lazyPresenter.getValue();
    }

    @Override
    public void showExploreWarning() {
        View exploreWarning = this.findCachedViewById(ViewIds.Ids.exploreWarning);
        Intrinsics.checkExpressionValueIsNotNull(exploreWarning, "exploreWarning");
        exploreWarning.setVisibility(0);
        View view = this.findCachedViewById(ViewIds.Ids.exploreWarning);
        Intrinsics.checkExpressionValueIsNotNull(view, "exploreWarning");
        TextView txtWarningText = (TextView) view.findViewById(ViewIds.Ids.warningText);
        Intrinsics.checkExpressionValueIsNotNull(txtWarningText, "exploreWarning.warningText");
        TextViewExtensionsKt.signUpMessage(txtWarningText, this.getContext());
    }

    @Override
    public void showPlaceHolder() {
        RecyclerView orderList = (RecyclerView) findCachedViewById(ViewIds.Ids.orderList);
        Intrinsics.checkExpressionValueIsNotNull(orderList, "orderList");
        orderList.setVisibility(8);
        LinearLayout placeHolder = (LinearLayout) findCachedViewById(ViewIds.Ids.placeHolder);
        Intrinsics.checkExpressionValueIsNotNull(placeHolder, "placeHolder");
        placeHolder.setVisibility(0);
        TextView txtPlaceHolderText = (TextView) findCachedViewById(ViewIds.Ids.txtPlaceHolderText);
        Intrinsics.checkExpressionValueIsNotNull(txtPlaceHolderText, "txtPlaceHolderText");
        txtPlaceHolderText.setVisibility(0);
        ProgressBar progressBar = (ProgressBar) findCachedViewById(ViewIds.Ids.progressLoad);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressLoad");
        progressBar.setVisibility(8);
    }

    @Override
    public void hidePlaceHolder() {
        RecyclerView orderList = (RecyclerView) findCachedViewById(ViewIds.Ids.orderList);
        Intrinsics.checkExpressionValueIsNotNull(orderList, "orderList");
        orderList.setVisibility(0);
        LinearLayout placeHolder = (LinearLayout) findCachedViewById(ViewIds.Ids.placeHolder);
        Intrinsics.checkExpressionValueIsNotNull(placeHolder, "placeHolder");
        placeHolder.setVisibility(8);
    }

    @Override
    public void showProgressLoad() {
        RecyclerView orderList = (RecyclerView) findCachedViewById(ViewIds.Ids.orderList);
        Intrinsics.checkExpressionValueIsNotNull(orderList, "orderList");
        orderList.setVisibility(8);
        LinearLayout placeHolder = (LinearLayout) findCachedViewById(ViewIds.Ids.placeHolder);
        Intrinsics.checkExpressionValueIsNotNull(placeHolder, "placeHolder");
        placeHolder.setVisibility(0);
        ProgressBar progressBar = (ProgressBar) findCachedViewById(ViewIds.Ids.progressLoad);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressLoad");
        progressBar.setVisibility(0);
        TextView txtPlaceHolderText = (TextView) findCachedViewById(ViewIds.Ids.txtPlaceHolderText);
        Intrinsics.checkExpressionValueIsNotNull(txtPlaceHolderText, "txtPlaceHolderText");
        txtPlaceHolderText.setVisibility(8);
    }

    @Override
    public void clearList() {
        OrdersRvAdapter ordersRvAdapter = this.mOrdersRvAdapter;
        if (ordersRvAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOrdersRvAdapter");
        }
        ordersRvAdapter.clear();
    }

    @Override
    public void updateAllList() {
        OrdersRvAdapter ordersRvAdapter = this.mOrdersRvAdapter;
        if (ordersRvAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOrdersRvAdapter");
        }
        ordersRvAdapter.updateAll();
        RecyclerView orderList = (RecyclerView) findCachedViewById(ViewIds.Ids.orderList);
        orderList.scrollToPosition(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_orders, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RecyclerView orderList = (RecyclerView) findCachedViewById(ViewIds.Ids.orderList);
        Intrinsics.checkExpressionValueIsNotNull(orderList, "orderList");
        RecyclerViewExtensionsKt.clear(orderList);
        this.clearFindViewByIdCache();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.getPresenter().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ThreadUtilsKt.runDelayed(1L, TimeUnit.MILLISECONDS, new ResumeAction());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.initOrdersList();
        this.setTitle(R.string.menu_title_orders);
        this.findCachedViewById(ViewIds.Ids.exploreWarning).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrdersFragment.this.getPresenter().pressWarning();
            }
        });
        ((ImageButton) findCachedViewById(ViewIds.Ids.orderAction)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrdersFragment.this.getPresenter().orderActionClick();
            }
        });
        this.initOrderSwitcher();
        ((SliderBox) findCachedViewById(ViewIds.Ids.orderModeSwitch)).setOnSelectListener(new SliderBox.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                OrdersFragment.this.getPresenter().loadOrders(position);
            }
        });
        this.findCachedViewById(ViewIds.Ids.exploreWarning).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrdersFragment.this.getPresenter().pressWarning();
            }
        });
        this.getPresenter().initViews();
    }

    @Override
    public void updateVisibleItemInList() {
        LinearLayoutManager linearLayoutManager = this.mLayoutManager;
        if (linearLayoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLayoutManager");
        }
        int firstVisiblePos = linearLayoutManager.findFirstVisibleItemPosition();
        LinearLayoutManager linearLayoutManager2 = this.mLayoutManager;
        if (linearLayoutManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLayoutManager");
        }
        int lastVisiblePosition = linearLayoutManager2.findLastVisibleItemPosition();
        OrdersRvAdapter ordersRvAdapter = this.mOrdersRvAdapter;
        if (ordersRvAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOrdersRvAdapter");
        }
        ordersRvAdapter.notifyItemRangeChanged(firstVisiblePos, lastVisiblePosition - firstVisiblePos + 1, 0);
    }

    @Override
    public void addCancelAllIconToButton() {
        ((ImageButton) findCachedViewById(ViewIds.Ids.orderAction)).setImageResource(R.drawable.ic_remove);
    }

    @Override
    public void addCalendarIconToButton() {
        ((ImageButton) findCachedViewById(ViewIds.Ids.orderAction)).setImageResource(R.drawable.ic_calendar);
    }

    @Metadata(mv={1, 1, 15}, d1="\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u0005\u001a\u00020\u0006R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0007", d2={"Lcom/lorrerel/view/main/orders/OrdersFragment$Companion;",
            "", "()V", "fragmentTag", "", "newInstance", "Lcom/lorrerel/view/main/orders/OrdersFragment;",
            "app_ClientRelease"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final OrdersFragment newInstance() {
            return new OrdersFragment();
        }
    }

    @Metadata(mv={1, 1, 15}, d1="\0\b\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", d2={"<anonymous>",
            "Lcom/lorrerel/view/main/orders/OrdersPresenter;", "invoke"})
    final class PresenterProvider
    extends Lambda
    implements kotlin.jvm.functions.Function0 {
        PresenterProvider() {
            super(0);
        }

        public final OrdersPresenter providePresenter() {
            org.koin.core.scope.Scope scope = org.koin.androidx.scope.LifecycleOwnerExtKt.getCurrentScope((LifecycleOwner) OrdersFragment.this.requireActivity());
            org.koin.core.qualifier.Qualifier qualifier = null;
            kotlin.jvm.functions.Function0 parameters = null;
            return (OrdersPresenter) scope.get(Reflection.getOrCreateKotlinClass(OrdersPresenter.class), qualifier, parameters);
        }

        @Override
        public Object invoke() {
            return providePresenter();
        }
    }

    @Metadata(mv={1, 1, 15}, d1="\0\u0016\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\b\n\u0002\u0010\0\n\0\u0010\0\u001a\u00020\u00012\u0012\u0010\u0002\u001a\u000e\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\u00050\u0003H\n\u00a2\u0006\u0002\b\u0006", d2={"<anonymous>",
            "", "itemClickData", "Lkotlin/Pair;", "", "", "invoke"})
    final class ItemClickHandler
    extends Lambda
    implements kotlin.jvm.functions.Function1 {
        ItemClickHandler() {
            super(1);
        }

        // The first value of the pair is the click type, the second the clicked item
        public final void onItemClick(Pair<Integer, ? extends Object> itemClickData) {
            Intrinsics.checkParameterIsNotNull(itemClickData, "itemClickData");
            if ((Integer) itemClickData.getFirst() == 0) {
                OrdersFragment.this.getPresenter().pressListItem(itemClickData.getSecond());
                RecyclerView orderList = (RecyclerView) OrdersFragment.this.findCachedViewById(ViewIds.Ids.orderList);
                int listPosition = ListUtils.indexOfItem(OrdersFragment.this.getPresenter().getOrderList(), itemClickData.getSecond());
                RecyclerViewExtensionsKt.scrollTo(orderList, listPosition);
            } else if ((Integer) itemClickData.getFirst() == 1) {
                OrdersFragment.this.getPresenter().pressModify(itemClickData.getSecond());
            } else if ((Integer) itemClickData.getFirst() == 2) {
                OrdersFragment.this.getPresenter().pressCancel(itemClickData.getSecond());
            } else if ((Integer) itemClickData.getFirst() == 3) {
                OrdersFragment.this.getPresenter().pressChart(itemClickData.getSecond());
            }
        }

        @Override
        public Object invoke(Object clickData) {
            onItemClick((Pair) clickData);
            return Unit.INSTANCE;
        }
    }

    @Metadata(mv={1, 1, 15}, d1="\0\b\n\0\n\u0002\u0010\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", d2={"<anonymous>",
            "", "invoke"})
    final class ResumeAction
    extends Lambda
    implements kotlin.jvm.functions.Function0 {
        ResumeAction() {
            super(0);
        }

        public final void resumePresenter() {
            // a back stack popped through the screen has paused it and taken its views by now
            if (!OrdersFragment.this.isResumed()) return;
            OrdersFragment.this.getPresenter().onResume();
        }

        @Override
        public Object invoke() {
            resumePresenter();
            return Unit.INSTANCE;
        }
    }

}
