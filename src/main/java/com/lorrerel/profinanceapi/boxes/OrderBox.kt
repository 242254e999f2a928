package com.lorrerel.profinanceapi.boxes

/** The order box of the repository: the order manager under the name the position box uses. */
class OrderBox : OrderManager()
