package com.lorrerel.utils.extensions

/** Changes of lists that adapters keep a reference to: the list object stays, its content changes. */
object ListUtils {

    /** Replaces the list's content with [items]. */
    @JvmStatic
    fun <T> replaceContent(list: MutableList<T>, items: Collection<T>) {
        if (list === items) return
        list.clear()
        list.addAll(items)
    }

    @JvmStatic
    fun <T> replace(list: MutableList<T>, items: Collection<T>) = replaceContent(list, items)

    @JvmStatic
    fun <T> update(list: MutableList<T>, items: Collection<T>) = replaceContent(list, items)

    @JvmStatic
    fun <T> setAll(list: MutableList<T>, items: Collection<T>) = replaceContent(list, items)

    @JvmStatic
    fun <T> replaceItems(list: MutableList<T>, items: Collection<T>) = replaceContent(list, items)

    /** Puts [item] first: the newest entry heads the list. */
    @JvmStatic
    fun <T> addItem(list: MutableList<T>, item: T) {
        list.add(0, item)
    }

    @JvmStatic
    fun <T> addIfNotNull(list: MutableList<T>, item: T?) {
        if (item != null) list.add(item)
    }

    /** The messages one a line, blank ones left out. */
    @JvmStatic
    fun joinMessages(messages: List<String?>): String = messages.filterNot { it.isNullOrBlank() }.joinToString("\n")

    /** Index of the item by identity, else by equality; -1 when absent. */
    @JvmStatic
    fun <T> indexOfItem(list: List<T>, item: T): Int =
        list.indexOfFirst { it === item }.takeIf { it >= 0 } ?: list.indexOf(item)
}

/** Replaces the list's content with [items] (ListUtils.replaceContent). */
fun <T> MutableList<T>.replaceAll(items: Collection<T>) = ListUtils.replaceContent(this, items)

/** Replaces the list's content with [items] (ListUtils.replaceContent). */
fun <T> MutableList<T>.replaceWith(items: Collection<T>) = ListUtils.replaceContent(this, items)

/** Index of [item], or null when the list doesn't hold it. */
fun <T> List<T?>.indexOfOrNull(item: T?): Int? = indexOf(item).takeIf { it >= 0 }

/** Puts [item] at [index]; a null item is left out. */
fun <T> MutableList<T>.insertAt(index: Int, item: T?) {
    if (item != null) add(index, item)
}

/** Position of [item] in the list, null when it isn't there (= indexOfOrNull). */
fun <T> List<T?>.findIndex(item: T?): Int? = indexOfOrNull(item)
