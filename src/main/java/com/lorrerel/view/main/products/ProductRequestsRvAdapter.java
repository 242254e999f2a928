/*
 * Adapter that shows a list of product requests as rows. Each row has a title, a status label
 * coloured by status, a request-type label coloured by whether the request can be cancelled, a
 * date, and an info button. A tap on the row passes the product id to the onClick callback, but
 * only for requests that can be cancelled. The info button shows the item's info text in a balloon
 * tooltip. A partial bind with payload 0 redraws only the parts that depend on canCancel. The list
 * stored in the adapter is the same reference the caller passed in, so changes the caller makes to
 * it appear here once the caller notifies the adapter.
 */
package com.lorrerel.view.main.products;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.skydoves.balloon.Balloon;
import com.lorrerel.colmex.R;
import com.lorrerel.profinanceapi.models.enums.EProductRequestStatus;
import com.lorrerel.profinanceapi.models.enums.ProductRequestStatus;
import com.lorrerel.profinanceapi.models.records.ProductRequest;
import com.lorrerel.profinanceapi.utils.DateFormatter;
import com.lorrerel.profinanceapi.utils.DateStyle;
import com.lorrerel.profinanceapi.utils.StringUtils;
import com.lorrerel.utils.extensions.EnumLabels;
import com.lorrerel.utils.extensions.ThemeUtils;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProductRequestsRvAdapter extends RecyclerView.Adapter<ProductRequestsRvAdapter.ViewHolder> {
    public static final ProductRequestsRvAdapter.Companion Companion = new ProductRequestsRvAdapter.Companion();
    private final List<ProductRequest> items;
    /**
     * Receives the request's product id, not its adapter position.
     */
    private final Function1<Integer, Unit> onClick;

    public final List<ProductRequest> getItems() {
        return this.items;
    }

    /**
     * Returns a theme attribute, not a colour, which resolveColor turns into a colour later. Any
     * status other than PROCESSING, APPROVED or REJECTED gets the canceled colour. A null status
     * makes the enum switch throw.
     */
    private final int statusColorResID(ProductRequestStatus status) {
        switch(status) {
            case PROCESSING:
                return R.attr.color_fragment_entitlement_element_request_new;
            case APPROVED:
                return R.attr.color_fragment_entitlement_element_request_approved;
            case REJECTED:
                return R.attr.color_fragment_entitlement_element_request_rejected;
            default:
                return R.attr.color_fragment_entitlement_element_request_canceled;
        }
    }

    /**
     * The colour depends only on canCancel, not on the request type that is shown as the label's
     * text.
     */
    private final int typeColorResID(ProductRequest item) {
        return item.canCancel() ? R.attr.color_fragment_entitlement_element_request_can_cancel : R.attr.color_fragment_entitlement_element_request_cant_cancel;
    }

    /**
     * Builds a new balloon on every tap. It is placed above the anchor with its arrow on the
     * bottom edge pointing at the anchor, and it closes by itself after 2000 ms.
     */
    private final void createTooltip(View it, Context context, String text) {
        Balloon.Builder builder = new Balloon.Builder(context);
        builder.setArrowSizeResource(R.dimen.tooltip_arrow_size);
        builder.setPaddingResource(R.dimen.tooltip_text_padding);
        builder.setArrowPositionRules(com.skydoves.balloon.ArrowPositionRules.ALIGN_ANCHOR);
        builder.setArrowOrientation(com.skydoves.balloon.ArrowOrientation.BOTTOM);
        builder.setCornerRadiusResource(R.dimen.tooltip_radius);
        builder.setText(text);
        builder.setAutoDismissDuration(2000L);
        builder.setTextColor(ThemeUtils.resolveColor(context, R.attr.color_tooltip_text, null, false, 6, null));
        builder.setBackgroundColor(ThemeUtils.resolveColor(context, R.attr.color_tooltip_background, null, false, 6, null));
        builder.setBalloonAnimation(com.skydoves.balloon.BalloonAnimation.FADE);
        builder.build().showAlignTop(it);
    }

    @Override
    public ProductRequestsRvAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.element_product_request, parent, false);
        final ProductRequestsRvAdapter.ViewHolder holder = new ProductRequestsRvAdapter.ViewHolder(view);
        holder.getContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                // The position is read when the tap happens, not captured at bind time, because
                // recycled holders move between items. NO_POSITION, for example during a removal,
                // is ignored.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Only requests that can still be cancelled react to a click
                if (getItems().get(position).canCancel()) {
                    onClick.invoke(getItems().get(position).getProductId());
                }

            }
        });
        holder.getBtnInfo().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The info text is read from the item at tap time, so it matches the row's current
                // item.
                createTooltip(holder.getBtnInfo(), holder.getBtnInfo().getContext(), getItems().get(position).getInfo());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ProductRequestsRvAdapter.ViewHolder holder, int position) {
        ProductRequest item = this.items.get(position);
        holder.getTxtTitle().setText(item.getTitle());
        holder.getTxtRequestStatus().setText(EnumLabels.getStatusLabel(item.getStatus()));
        TextView textView = holder.getTxtRequestStatus();
        Context context = holder.getTxtRequestStatus().getContext();
        // The attribute is resolved with the TextView's own context, so the colour follows that
        // view's theme.
        textView.setTextColor(ThemeUtils.resolveColor(context, this.statusColorResID(item.getStatus()), null, false, 6, null));
        holder.getTxtRequestType().setText(EnumLabels.getTypeLabel(item.getRequestType()));
        textView = holder.getTxtRequestType();
        context = holder.getTxtRequestType().getContext();
        textView.setTextColor(ThemeUtils.resolveColor(context, this.typeColorResID(item), null, false, 6, null));
        holder.getTxtDate().setText(DateFormatter.formatDate(item.getDate(), DateStyle.SHORT, DateStyle.MEDIUM, null, null, 12, null));
        // setOnClickListener in onCreateViewHolder makes the container clickable, so this line
        // sets it again for each item. Rows that cannot be cancelled then show no press feedback.
        holder.getContainer().setClickable(item.canCancel());
        View infoButton = holder.getBtnInfo();
        // 0 is View.VISIBLE and 8 is View.GONE, so a blank info string takes the button out of the
        // layout entirely.
        infoButton.setVisibility(!StringUtils.isBlank(item.getInfo()) ? 0 : 8);
    }

    @Override
    public void onBindViewHolder(ProductRequestsRvAdapter.ViewHolder holder, int position, List<Object> payloads) {
        // Only the first payload is checked. It is compared with the boxed Integer 0, and any
        // other payload value makes this bind do nothing.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else if (Objects.equals(payloads.get(0), 0)) {
            // Partial update: refresh only the cancel-related state
            ProductRequest item = this.items.get(position);
            TextView textView = holder.getTxtRequestType();
            Context context = holder.getTxtRequestType().getContext();
            textView.setTextColor(ThemeUtils.resolveColor(context, this.typeColorResID(item), null, false, 6, null));
            holder.getContainer().setClickable(item.canCancel());
            View infoButton = holder.getBtnInfo();
            // The same visibility rule as the full bind, with the condition written the other way
            // round.
            infoButton.setVisibility(StringUtils.isBlank(item.getInfo()) ? 8 : 0);
        }

    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the item's hashCode, so two items with equal hash codes get the same
        // id.
        return (long)this.items.get(position).hashCode();
    }

    @SuppressWarnings("unchecked")
    public ProductRequestsRvAdapter(List<ProductRequest> items, Function1<? super Integer, Unit> onClick) {
        super();
        this.items = items;
        // A Function1 that takes any supertype of Integer also accepts an Integer, so this cast
        // only narrows the declared type.
        this.onClick = (Function1<Integer, Unit>)onClick;
    }

    public static final class Companion {
        private Companion() {
        }
    }

    public static final class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        private final ConstraintLayout container;
        private final TextView txtTitle;
        private final TextView txtRequestStatus;
        private final TextView txtRequestType;
        private final TextView txtDate;
        private final ImageButton btnInfo;
        private final View view;

        public final ConstraintLayout getContainer() {
            return this.container;
        }

        public final TextView getTxtTitle() {
            return this.txtTitle;
        }

        public final TextView getTxtRequestStatus() {
            return this.txtRequestStatus;
        }

        public final TextView getTxtRequestType() {
            return this.txtRequestType;
        }

        public final TextView getTxtDate() {
            return this.txtDate;
        }

        public final ImageButton getBtnInfo() {
            return this.btnInfo;
        }

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            // Every child view is looked up once here, so binding only reads fields and never
            // searches the view tree.
            ConstraintLayout layout = (ConstraintLayout)view.findViewById(com.lorrerel.R.id.container);
            this.container = layout;
            TextView textView = (TextView)view.findViewById(com.lorrerel.R.id.txtTitle);
            this.txtTitle = textView;
            textView = (TextView)view.findViewById(com.lorrerel.R.id.txtRequestStatus);
            this.txtRequestStatus = textView;
            textView = (TextView)view.findViewById(com.lorrerel.R.id.txtRequestType);
            this.txtRequestType = textView;
            textView = (TextView)view.findViewById(com.lorrerel.R.id.txtDate);
            this.txtDate = textView;
            ImageButton button = (ImageButton)view.findViewById(com.lorrerel.R.id.btnInfo);
            this.btnInfo = button;
        }
    }
}
