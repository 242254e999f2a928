/*
 * Feeds a RecyclerView with a list of DynamicObject form elements by handing each row to one of
 * five delegate adapters, chosen by the element's class. getItemViewType turns an element into an
 * integer key. The constructor registers each delegate under the same key in a SparseArrayCompat.
 * onCreateViewHolder and both onBindViewHolder overloads then look the delegate up by that key.
 * The items list is stored as passed in, so changes made to it by the caller are what the adapter
 * reads.
 */
package com.lorrerel.view.main.marketOperationSimple;

import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.colmex.R;
import com.lorrerel.core.dynobject.DynamicObject;
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter;
import com.lorrerel.view.viewTypeDelegateAdapters.marketOperation.InputNumberDelegateAdapter;
import com.lorrerel.view.viewTypeDelegateAdapters.marketOperation.InputNumberPlusProfitDelegateAdapter;
import com.lorrerel.view.viewTypeDelegateAdapters.marketOperation.InputQuantityDelegateAdapter;
import com.lorrerel.view.viewTypeDelegateAdapters.marketOperation.ListDelegateAdapter;
import com.lorrerel.view.viewTypeDelegateAdapters.marketOperation.ListWithInfoDelegateAdapter;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MarketOperationSimpleRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	@NotNull
	public static final Companion Companion = new Companion(null);

	/**
	 * Maps view-type keys to delegates; the constructor registers every key getItemViewType can
	 * return (2, 3, 4, 5 and 7).
	 */
	private SparseArrayCompat<ViewTypeDelegateAdapter> mDelegateAdapters;
	private final List<DynamicObject> items;

	private final InputNumberDelegateAdapter mInputDelegateAdapter;
	private final InputQuantityDelegateAdapter mInputPlusButtonDelegateAdapter;
	private final InputNumberPlusProfitDelegateAdapter mInputPlusProfitDelegateAdapter;
	private final ListDelegateAdapter mListDelegateAdapter;
	private final ListWithInfoDelegateAdapter mListWithInfoDelegateAdapter;

	public MarketOperationSimpleRvAdapter(@NotNull List<DynamicObject> items) {
		this.items = items;
		this.mDelegateAdapters = new SparseArrayCompat();


		mInputDelegateAdapter = new InputNumberDelegateAdapter(R.layout.element_simple_market_operation_input_text);
		mInputPlusButtonDelegateAdapter = new InputQuantityDelegateAdapter(R.layout.element_simple_market_operation_input_quantity);

		mListDelegateAdapter = new ListDelegateAdapter(R.layout.element_simple_market_operation_list);
		mListWithInfoDelegateAdapter = new ListWithInfoDelegateAdapter(R.layout.element_simple_market_operation_list);

		mInputPlusProfitDelegateAdapter = new InputNumberPlusProfitDelegateAdapter(R.layout.element_simple_market_operation_input_text_plus_profit);


		// These keys must match the numbers in getItemViewType, because onCreateViewHolder calls
		// the looked-up delegate without a null check.
		mDelegateAdapters.put(3, mInputDelegateAdapter);
		mDelegateAdapters.put(2, mListDelegateAdapter);
		mDelegateAdapters.put(7, mListWithInfoDelegateAdapter);
		mDelegateAdapters.put(4, mInputPlusProfitDelegateAdapter);
		mDelegateAdapters.put(5, mInputPlusButtonDelegateAdapter);

	}

	@Override
	public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
		// The null check only matters for a key with no registered delegate, in which case the row
		// is left unbound.
		ViewTypeDelegateAdapter delegateAdapter = this.mDelegateAdapters.get(this.getItemViewType(position));
		if (delegateAdapter != null) delegateAdapter.onBindViewHolder(holder, this.items.get(position));
	}

	@Override
	public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position, @NotNull List<Object> payloads) {
		// Only the first payload is inspected, so [-1, x] rebinds partially while [x, -1] binds
		// nothing and the holder keeps its current content; an empty list falls through to a full
		// bind.
		if (!payloads.isEmpty()) {
			// Only the -1 payload triggers a partial rebind; other payloads are ignored
			if (Intrinsics.areEqual(payloads.get(0), -1)) {
				ViewTypeDelegateAdapter delegateAdapter = this.mDelegateAdapters.get(this.getItemViewType(position));
				if (delegateAdapter != null) delegateAdapter.onBindViewHolder(holder, this.items.get(position), payloads);
			}
		} else {
			this.onBindViewHolder(holder, position);
		}
	}

	@Override
	public int getItemCount() {
		return this.items.size();
	}

	@Override
	public long getItemId(int position) {
		// The id is the element's hashCode widened to long, so two elements with equal hash codes
		// get the same id.
		return this.items.get(position).hashCode();
	}

	@NotNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
		// Relies on every key from getItemViewType being registered; an unregistered key would
		// dereference null here.
		return mDelegateAdapters.get(viewType).onCreateViewHolder(parent);
	}

	@Override
	public int getItemViewType(int position) {
		DynamicObject element = items.get(position);

		// Plain text input is the default view type
		int type = 3;
		// The checks run in this order and the first match wins; an element of none of these
		// classes keeps the default 3 and is shown as a text input.
		if (element instanceof DynamicObject.ListObject) {
			type = 2;
		} else if (element instanceof DynamicObject.InputObject) {
			type = 3;
		} else if (element instanceof DynamicObject.InputQuantityObject) {
			type = 5;
		} else if (element instanceof DynamicObject.InputPlusProfitObject) {
			type = 4;
		} else if (element instanceof DynamicObject.ListWithInfoObject) {
			type = 7;
		}

		return type;
	}

	/**
	 * Has no members; the marker-taking constructor ignores its argument and delegates to the
	 * private one.
	 */
	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

	}
}
