/*
 * Declares what the snapshot screen shows for one requested quote. Prices, sizes, change, percent
 * change, high, low and volume each arrive as a SnapshotItem. Time and count arrive as ready text,
 * along with the loading indicator's and the snapshot button's states.
 */
package com.lorrerel.view.main.snapshot;

import com.lorrerel.core.models.data.SnapshotItem;
import com.lorrerel.mvp.BaseMvpView;

/** What the snapshot presenter asks of its screen: one requested quote, field by field. */
public interface SnapshotView extends BaseMvpView {
    void setPriceBid(SnapshotItem value);

    void setPriceAsk(SnapshotItem value);

    void setPriceLast(SnapshotItem value);

    void setSizeBid(SnapshotItem value);

    void setSizeAsk(SnapshotItem value);

    void setSizeLast(SnapshotItem value);

    void setChange(SnapshotItem value);

    void setChangePercent(SnapshotItem value);

    void setHigh(SnapshotItem value);

    void setLow(SnapshotItem value);

    void setVolume(SnapshotItem value);

    void setTime(String date);

    void isVisibleProgressLoad(boolean isVisible);

    void setSnapshotButtonEnable(boolean isEnable);

    /**
     * The count comes already formatted as a string.
     */
    void setSnapshotCount(String count);
}
