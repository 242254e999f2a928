package com.lorrerel.core.models.data

/**
 * A market-research article (an alerts, candlestick or technical-analysis report): its [header]
 * holds the body with the summary and the dated details. Any part may be absent.
 */
data class Article(val header: Header? = null) {

    data class Header(val body: Body? = null)

    data class Body(val summary: Summary? = null, val date: Date? = null)

    /** The article's title and its notes (each a text such as "Comment: ..."). */
    data class Summary(val title: String? = null, val notes: List<Note>? = null)

    data class Note(val text: String? = null)

    /** When the article was written ([dateText]: yyyyMMddHH:mm, UTC), its term ("ST", "MT") and details. */
    data class Date(val dateText: String? = null, val term: String? = null, val details: Details? = null)

    /** The figures of the article; each kind of article fills its own. */
    data class Details(
        val alertsA: List<Alert>? = null,
        val alertsB: List<Alert>? = null,
        val alertsC: List<Alert>? = null,
        val alertsD: List<Alert>? = null,
        val periodNumber: Int? = null,
        val periodUnit: String? = null,
        val candlestick: String? = null,
        val opinions: List<Opinion>? = null,
        val lastPrice: String? = null,
        val invalidation: String? = null,
        val expectedMove1: String? = null,
        val expectedMove2: String? = null,
        val technicalLevels: TechnicalLevels? = null
    )

    /** An indicator's alert: its [name] and [direction] ("1" up, "-1" down, "0" none). */
    data class Alert(val name: String, val direction: String)

    /** A keyed value of the article, e.g. the "opinion" ("1", "-1" or "0"). */
    data class Opinion(val key: String, val value: String? = null)

    data class TechnicalLevels(
        val pivot: String? = null,
        val lastPrice: String? = null,
        val resistance1: String? = null,
        val resistance2: String? = null,
        val resistance3: String? = null,
        val support1: String? = null,
        val support2: String? = null,
        val support3: String? = null
    )
}
