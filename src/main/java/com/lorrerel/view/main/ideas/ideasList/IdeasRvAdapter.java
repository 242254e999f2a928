package com.lorrerel.view.main.ideas.ideasList;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.lorrerel.core.models.data.TradingIdea;
import com.lorrerel.profinanceapi.utils.extensions.DateKt;
import com.lorrerel.profinanceapi.utils.extensions.TimeInterval;
import com.lorrerel.utils.extensions.ThemeUtils;
import com.lorrerel.view.customViews.RoundedImageView;

import java.util.Date;

import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 15}, d1 = {"\u0000h\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\b\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0010\u000e\n\u0000\n\u0002\u0010\t\n\u0002\b\u0007\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0007\u0018\u0000 22\b\u0012\u0004\u0012\u00020\u00020\u0001:\u000223BV\u0012\f\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004\u0012\u0010\b\u0002\u0010\u0006\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u00050\u0007\u0012/\b\u0002\u0010\b\u001a)\u0012\u001f\u0012\u001d\u0012\u0004\u0012\u00020\u000b\u0012\u0004\u0012\u00020\u00050\n\u00a2\u0006\f\b\f\u0012\b\b\r\u0012\u0004\b\b(\u000e\u0012\u0004\u0012\u00020\u000f0\t\u00a2\u0006\u0002\u0010\u0010J\u0018\u0010\u001f\u001a\u00020 2\u0006\u0010!\u001a\u00020\"2\u0006\u0010#\u001a\u00020 H\u0002J\b\u0010$\u001a\u00020\u000bH\u0016J\u0010\u0010%\u001a\u00020\"2\u0006\u0010&\u001a\u00020\u000bH\u0016J\u0018\u0010\'\u001a\u00020\u000f2\u0006\u0010(\u001a\u00020\u00022\u0006\u0010&\u001a\u00020\u000bH\u0016J&\u0010\'\u001a\u00020\u000f2\u0006\u0010(\u001a\u00020\u00022\u0006\u0010&\u001a\u00020\u000b2\f\u0010)\u001a\b\u0012\u0004\u0012\u00020*0\u0004H\u0016J\u0018\u0010+\u001a\u00020\u00022\u0006\u0010,\u001a\u00020-2\u0006\u0010.\u001a\u00020\u000bH\u0016J\u0018\u0010/\u001a\u00020\u000f2\u0006\u0010(\u001a\u00020\u00022\u0006\u0010&\u001a\u00020\u000bH\u0002J\u0018\u00100\u001a\u00020\u000f2\u0006\u0010(\u001a\u00020\u00022\u0006\u00101\u001a\u00020\u0005H\u0002R\u001b\u0010\u0011\u001a\u00020\u00128BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0015\u0010\u0016\u001a\u0004\b\u0013\u0010\u0014R\u000e\u0010\u0017\u001a\u00020\u0018X\u0082.\u00a2\u0006\u0002\n\u0000R\u0014\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004X\u0082\u0004\u00a2\u0006\u0002\n\u0000R5\u0010\b\u001a)\u0012\u001f\u0012\u001d\u0012\u0004\u0012\u00020\u000b\u0012\u0004\u0012\u00020\u00050\n\u00a2\u0006\f\b\f\u0012\b\b\r\u0012\u0004\b\b(\u000e\u0012\u0004\u0012\u00020\u000f0\tX\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u001b\u0010\u0019\u001a\u00020\u00128BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u001b\u0010\u0016\u001a\u0004\b\u001a\u0010\u0014R\u0016\u0010\u0006\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u00050\u0007X\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u001b\u0010\u001c\u001a\u00020\u00128BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u001e\u0010\u0016\u001a\u0004\b\u001d\u0010\u0014\u00a8\u00064"}, d2 = {"Lcom/lorrerel/view/main/ideas/ideasList/IdeasRvAdapter;", "Landroidx/recyclerview/widget/RecyclerView$Adapter;", "Lcom/lorrerel/view/main/ideas/ideasList/IdeasRvAdapter$ViewHolder;", "items", "", "Lcom/lorrerel/core/models/data/TradingIdea;", "selectTradingIdeas", "Lcom/lorrerel/core/models/data/Single;", "onClick", "Lkotlin/Function1;", "Lkotlin/Pair;", "", "Lkotlin/ParameterName;", "name", "itemClickData", "", "(Ljava/util/List;Lcom/lorrerel/core/models/data/Single;Lkotlin/jvm/functions/Function1;)V", "closeDrawableBackground", "Landroid/graphics/drawable/Drawable;", "getCloseDrawableBackground", "()Landroid/graphics/drawable/Drawable;", "closeDrawableBackground$delegate", "Lkotlin/Lazy;", "context", "Landroid/content/Context;", "openDrawableBackground", "getOpenDrawableBackground", "openDrawableBackground$delegate", "unreadDrawableBackground", "getUnreadDrawableBackground", "unreadDrawableBackground$delegate", "getFormattedLifetimeData", "", "value", "", "period", "getItemCount", "getItemId", "position", "onBindViewHolder", "holder", "payloads", "", "onCreateViewHolder", "parent", "Landroid/view/ViewGroup;", "viewType", "setItemBackground", "updateLifeTime", "item", "Companion", "ViewHolder", "app_ColmexRelease"})
public final class IdeasRvAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<com.lorrerel.view.main.ideas.ideasList.IdeasRvAdapter.ViewHolder> {
    private final java.util.List<com.lorrerel.core.models.data.TradingIdea> items;
    private final com.lorrerel.core.models.data.Single<com.lorrerel.core.models.data.TradingIdea> selectTradingIdeas;
    private final kotlin.jvm.functions.Function1<kotlin.Pair<java.lang.Integer, com.lorrerel.core.models.data.TradingIdea>, kotlin.Unit> onClick;
    private final kotlin.Lazy openDrawableLazy;
    private final kotlin.Lazy closeDrawableLazy;
    private final kotlin.Lazy unreadDrawableLazy;
    private android.content.Context context;
    public static final com.lorrerel.view.main.ideas.ideasList.IdeasRvAdapter.Companion Companion = new com.lorrerel.view.main.ideas.ideasList.IdeasRvAdapter.Companion();
    
    @java.lang.Override()
    public long getItemId(int position) {
        return items.get(position).getId();
    }
    
    /**
     * Shows the remaining lifetime of the idea, or the "expired" label once it has run out.
     */
    private final void updateLifeTime(com.lorrerel.view.main.ideas.ideasList.IdeasRvAdapter.ViewHolder holder, com.lorrerel.core.models.data.TradingIdea item) {
        TimeInterval interval = DateKt.getTimeInterval(item.getExpirationDate(), new Date());
        if (interval.getSeconds() < 0L) {
            TextView txtLifeTime = holder.getTxtLifeTime();
            txtLifeTime.setText(txtLifeTime.getContext()
                    .getString(com.lorrerel.colmex.R.string.trading_ideas_time_expired));
            txtLifeTime.setTextColor(ContextCompat.getColor(txtLifeTime.getContext(),
                    com.lorrerel.colmex.R.color.trading_ideas_life_time_expired));
            holder.getTxtDays().setVisibility(View.GONE);
            holder.getTxtHours().setVisibility(View.GONE);
            holder.getTxtMinutes().setVisibility(View.GONE);
            holder.getTxtSeconds().setVisibility(View.GONE);
        } else {
            TextView txtLifeTime = holder.getTxtLifeTime();
            txtLifeTime.setText(txtLifeTime.getContext()
                    .getString(com.lorrerel.colmex.R.string.trading_ideas_lifetime));
            txtLifeTime.setTextColor(ContextCompat.getColor(txtLifeTime.getContext(),
                    com.lorrerel.colmex.R.color.trading_ideas_life_time));
            TextView txtDays = holder.getTxtDays();
            txtDays.setVisibility(interval.getDays() != 0L ? View.VISIBLE : View.GONE);
            txtDays.setText(getFormattedLifetimeData(interval.getDays(),
                    txtDays.getContext().getString(com.lorrerel.colmex.R.string.trading_ideas_days)));
            TextView txtHours = holder.getTxtHours();
            txtHours.setVisibility(interval.getHours() != 0L ? View.VISIBLE : View.GONE);
            txtHours.setText(getFormattedLifetimeData(interval.getHours(),
                    txtHours.getContext().getString(com.lorrerel.colmex.R.string.trading_ideas_hours)));
            TextView txtMinutes = holder.getTxtMinutes();
            txtMinutes.setVisibility(interval.getMinutes() != 0L ? View.VISIBLE : View.GONE);
            txtMinutes.setText(getFormattedLifetimeData(interval.getMinutes(),
                    txtMinutes.getContext().getString(com.lorrerel.colmex.R.string.trading_ideas_minutes)));
            TextView txtSeconds = holder.getTxtSeconds();
            txtSeconds.setVisibility(View.VISIBLE);
            txtSeconds.setText(getFormattedLifetimeData(interval.getSeconds(),
                    context.getString(com.lorrerel.colmex.R.string.trading_ideas_seconds)));
        }
    }
    
    /**
     * Returns the value in bold followed by the period label.
     */
    private final java.lang.CharSequence getFormattedLifetimeData(long value, java.lang.String period) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        StyleSpan span = new StyleSpan(Typeface.BOLD);
        int start = builder.length();
        builder.append(String.valueOf(value));
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder.append(" ").append(period);
    }
    
    private final void setItemBackground(com.lorrerel.view.main.ideas.ideasList.IdeasRvAdapter.ViewHolder holder, int position) {
        holder.getContainer().setBackground(Intrinsics.areEqual(selectTradingIdeas.getValue(), items.get(position))
                ? getOpenDrawableBackground()
                : items.get(position).isUnread() ? getUnreadDrawableBackground() : getCloseDrawableBackground());
    }
    
    private final android.graphics.drawable.Drawable getOpenDrawableBackground() {
        return (Drawable) openDrawableLazy.getValue();
    }
    
    private final android.graphics.drawable.Drawable getCloseDrawableBackground() {
        return (Drawable) closeDrawableLazy.getValue();
    }
    
    private final android.graphics.drawable.Drawable getUnreadDrawableBackground() {
        return (Drawable) unreadDrawableLazy.getValue();
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public com.lorrerel.view.main.ideas.ideasList.IdeasRvAdapter.ViewHolder onCreateViewHolder(@org.jetbrains.annotations.NotNull()
    android.view.ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(com.lorrerel.colmex.R.layout.element_trading_idea, parent, false);
        final com.lorrerel.view.main.ideas.ideasList.IdeasRvAdapter.ViewHolder holder = new com.lorrerel.view.main.ideas.ideasList.IdeasRvAdapter.ViewHolder(view);
        holder.getContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // Only report a click on an idea that is not already selected
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != androidx.recyclerview.widget.RecyclerView.NO_POSITION
                        && !Intrinsics.areEqual(selectTradingIdeas.getValue(), items.get(adapterPosition))) {
                    onClick.invoke(new Pair<>(0, items.get(adapterPosition)));
                    notifyDataSetChanged();
                }
            }
        });
        return holder;
    }
    
    @java.lang.Override()
    public void onBindViewHolder(@org.jetbrains.annotations.NotNull()
    com.lorrerel.view.main.ideas.ideasList.IdeasRvAdapter.ViewHolder holder, int position, @org.jetbrains.annotations.NotNull()
    java.util.List<java.lang.Object> payloads) {
        if (!payloads.isEmpty()) {
            // Payload 0 only refreshes the lifetime counters
            if (Intrinsics.areEqual(payloads.get(0), Integer.valueOf(0))) {
                updateLifeTime(holder, items.get(position));
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }
    
    @java.lang.Override()
    public void onBindViewHolder(@org.jetbrains.annotations.NotNull()
    com.lorrerel.view.main.ideas.ideasList.IdeasRvAdapter.ViewHolder holder, int position) {
        TradingIdea item = items.get(position);
        holder.getTxtName().setText(item.getTitle());
        holder.getTxtTitle().setText(item.getTitle());
        holder.getTxtComment().setText(item.getDescription());
        setItemBackground(holder, position);
        Bitmap avatar = item.getAvatar();
        if (avatar != null) {
            holder.getImgAvatar().setImageBitmap(avatar);
        } else {
            holder.getImgAvatar().setImageDrawable(null);
        }
        holder.getTxtTradingSystem().setText(item.getTradingSystem());
        holder.getTxtName().setText(item.getName());
        holder.getTxtSymbolName().setText(item.getSymbolName());
        ImageView imgSide = holder.getImgSide();
        imgSide.setImageResource(item.getSideIcon());
        imgSide.setId(item.getSideViewId());
        TextView txtSymbolName = holder.getTxtSymbolName();
        Context symbolContext = holder.getTxtSymbolName().getContext();
        txtSymbolName.setTextColor(ThemeUtils.resolveColor(symbolContext, item.getSymbolColor(), null, false, 6, null));
        updateLifeTime(holder, item);
    }
    
    @java.lang.Override()
    public int getItemCount() {
        return items.size();
    }
    
    public IdeasRvAdapter(@org.jetbrains.annotations.NotNull()
    java.util.List<com.lorrerel.core.models.data.TradingIdea> items, @org.jetbrains.annotations.NotNull()
    com.lorrerel.core.models.data.Single<com.lorrerel.core.models.data.TradingIdea> selectTradingIdeas, @org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function1<? super kotlin.Pair<java.lang.Integer, com.lorrerel.core.models.data.TradingIdea>, kotlin.Unit> onClick) {
        super();
        this.items = items;
        this.selectTradingIdeas = selectTradingIdeas;
        this.onClick = (kotlin.jvm.functions.Function1<kotlin.Pair<java.lang.Integer, com.lorrerel.core.models.data.TradingIdea>, kotlin.Unit>) onClick;
        this.openDrawableLazy = LazyKt.lazy(new Function0<Drawable>() {
            @Override
            public Drawable invoke() {
                return context.getResources()
                        .getDrawable(com.lorrerel.colmex.R.drawable.list_item_backgroung_selected, null);
            }
        });
        this.closeDrawableLazy = LazyKt.lazy(new Function0<Drawable>() {
            @Override
            public Drawable invoke() {
                return context.getResources().getDrawable(com.lorrerel.colmex.R.color.transparent, null);
            }
        });
        this.unreadDrawableLazy = LazyKt.lazy(new Function0<Drawable>() {
            @Override
            public Drawable invoke() {
                return context.getResources()
                        .getDrawable(com.lorrerel.colmex.R.color.trading_ideas_unread_background, null);
            }
        });
    }
    
    @kotlin.Metadata(mv = {1, 1, 15}, d1 = {"\u0000*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0017\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\b\n\u0000\u001a\u0004\b\u0007\u0010\bR\u0011\u0010\t\u001a\u00020\n\u00a2\u0006\b\n\u0000\u001a\u0004\b\u000b\u0010\fR\u0011\u0010\r\u001a\u00020\n\u00a2\u0006\b\n\u0000\u001a\u0004\b\u000e\u0010\fR\u0011\u0010\u000f\u001a\u00020\u0010\u00a2\u0006\b\n\u0000\u001a\u0004\b\u0011\u0010\u0012R\u0011\u0010\u0013\u001a\u00020\u0010\u00a2\u0006\b\n\u0000\u001a\u0004\b\u0014\u0010\u0012R\u0011\u0010\u0015\u001a\u00020\u0010\u00a2\u0006\b\n\u0000\u001a\u0004\b\u0016\u0010\u0012R\u0011\u0010\u0017\u001a\u00020\u0010\u00a2\u0006\b\n\u0000\u001a\u0004\b\u0018\u0010\u0012R\u0011\u0010\u0019\u001a\u00020\u0010\u00a2\u0006\b\n\u0000\u001a\u0004\b\u001a\u0010\u0012R\u0011\u0010\u001b\u001a\u00020\u0010\u00a2\u0006\b\n\u0000\u001a\u0004\b\u001c\u0010\u0012R\u0011\u0010\u001d\u001a\u00020\u0010\u00a2\u0006\b\n\u0000\u001a\u0004\b\u001e\u0010\u0012R\u0011\u0010\u001f\u001a\u00020\u0010\u00a2\u0006\b\n\u0000\u001a\u0004\b \u0010\u0012R\u0011\u0010!\u001a\u00020\u0010\u00a2\u0006\b\n\u0000\u001a\u0004\b\"\u0010\u0012R\u0011\u0010#\u001a\u00020\u0010\u00a2\u0006\b\n\u0000\u001a\u0004\b$\u0010\u0012R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\u0000\u001a\u0004\b%\u0010&\u00a8\u0006\'"}, d2 = {"Lcom/lorrerel/view/main/ideas/ideasList/IdeasRvAdapter$ViewHolder;", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "view", "Landroid/view/View;", "(Landroid/view/View;)V", "container", "Landroidx/constraintlayout/widget/ConstraintLayout;", "getContainer", "()Landroidx/constraintlayout/widget/ConstraintLayout;", "imgAvatar", "Landroid/widget/ImageView;", "getImgAvatar", "()Landroid/widget/ImageView;", "imgSide", "getImgSide", "txtComment", "Landroid/widget/TextView;", "getTxtComment", "()Landroid/widget/TextView;", "txtDays", "getTxtDays", "txtHours", "getTxtHours", "txtLifeTime", "getTxtLifeTime", "txtMinutes", "getTxtMinutes", "txtName", "getTxtName", "txtSeconds", "getTxtSeconds", "txtSymbolName", "getTxtSymbolName", "txtTitle", "getTxtTitle", "txtTradingSystem", "getTxtTradingSystem", "getView", "()Landroid/view/View;", "app_ColmexRelease"})
    public static final class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        private final android.view.View view;
        @org.jetbrains.annotations.NotNull()
        private final androidx.constraintlayout.widget.ConstraintLayout container;
        @org.jetbrains.annotations.NotNull()
        private final android.widget.TextView txtTitle;
        @org.jetbrains.annotations.NotNull()
        private final android.widget.TextView txtComment;
        @org.jetbrains.annotations.NotNull()
        private final android.widget.TextView txtName;
        @org.jetbrains.annotations.NotNull()
        private final android.widget.TextView txtTradingSystem;
        @org.jetbrains.annotations.NotNull()
        private final android.widget.TextView txtSymbolName;
        @org.jetbrains.annotations.NotNull()
        private final android.widget.TextView txtLifeTime;
        @org.jetbrains.annotations.NotNull()
        private final android.widget.TextView txtDays;
        @org.jetbrains.annotations.NotNull()
        private final android.widget.TextView txtHours;
        @org.jetbrains.annotations.NotNull()
        private final android.widget.TextView txtMinutes;
        @org.jetbrains.annotations.NotNull()
        private final android.widget.TextView txtSeconds;
        @org.jetbrains.annotations.NotNull()
        private final android.widget.ImageView imgAvatar;
        @org.jetbrains.annotations.NotNull()
        private final android.widget.ImageView imgSide;
        
        @org.jetbrains.annotations.NotNull()
        public final androidx.constraintlayout.widget.ConstraintLayout getContainer() {
            return container;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final android.widget.TextView getTxtTitle() {
            return txtTitle;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final android.widget.TextView getTxtComment() {
            return txtComment;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final android.widget.TextView getTxtName() {
            return txtName;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final android.widget.TextView getTxtTradingSystem() {
            return txtTradingSystem;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final android.widget.TextView getTxtSymbolName() {
            return txtSymbolName;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final android.widget.TextView getTxtLifeTime() {
            return txtLifeTime;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final android.widget.TextView getTxtDays() {
            return txtDays;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final android.widget.TextView getTxtHours() {
            return txtHours;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final android.widget.TextView getTxtMinutes() {
            return txtMinutes;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final android.widget.TextView getTxtSeconds() {
            return txtSeconds;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final android.widget.ImageView getImgAvatar() {
            return imgAvatar;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final android.widget.ImageView getImgSide() {
            return imgSide;
        }
        
        public ViewHolder(@org.jetbrains.annotations.NotNull()
        android.view.View view) {
            super(view);
            this.view = view;
            container = (ConstraintLayout) this.view.findViewById(com.lorrerel.R.id.container);
            txtTitle = (TextView) this.view.findViewById(com.lorrerel.R.id.txtTitle);
            txtComment = (TextView) this.view.findViewById(com.lorrerel.R.id.txtComment);
            txtName = (TextView) this.view.findViewById(com.lorrerel.R.id.txtName);
            txtTradingSystem = (TextView) this.view.findViewById(com.lorrerel.R.id.txtTradingSystem);
            txtSymbolName = (TextView) this.view.findViewById(com.lorrerel.R.id.txtSymbolName);
            txtLifeTime = (TextView) this.view.findViewById(com.lorrerel.R.id.txtLifeTime);
            txtDays = (TextView) this.view.findViewById(com.lorrerel.R.id.txtDays);
            txtHours = (TextView) this.view.findViewById(com.lorrerel.R.id.txtHours);
            txtMinutes = (TextView) this.view.findViewById(com.lorrerel.R.id.txtMinutes);
            txtSeconds = (TextView) this.view.findViewById(com.lorrerel.R.id.txtSeconds);
            imgAvatar = (RoundedImageView) this.view.findViewById(com.lorrerel.R.id.imgAvatar);
            imgSide = (ImageView) this.view.findViewById(com.lorrerel.R.id.imgSide);
        }
    }
    
    @kotlin.Metadata(mv = {1, 1, 15}, d1 = {"\u0000\u0014\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\u0000\u00a8\u0006\u0006"}, d2 = {"Lcom/lorrerel/view/main/ideas/ideasList/IdeasRvAdapter$Companion;", "", "()V", "CHANGE_LIFE_TIME", "", "VIEW_CONTAINER", "app_ColmexRelease"})
    public static final class Companion {
        
        private Companion() {
            super();
        }
    }
}
