package com.lorrerel.view.main.dealTicket;

import com.lorrerel.view.main.positions.GridFieldRvAdapter;

/** The deal ticket's rows (title and value of each detail): the field list of the opened list rows. */
public final class DealTicketFieldsRvAdapter extends GridFieldRvAdapter {
}
