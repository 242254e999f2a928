package com.lorrerel.utils.enums;

/** Whether a list row that ItemHelper tracks is open (selected or expanded) or closed. */
public enum RecyclerViewItemState {
    STATE_OPEN,
    STATE_CLOSE
}
