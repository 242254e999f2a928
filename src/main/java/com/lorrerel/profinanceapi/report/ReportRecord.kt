package com.lorrerel.profinanceapi.report

/** A report the server sends in parts; the parts are joined in the order they arrive. */
class ReportRecord {
    var requestID: Long = 0
    var reportType: Int = 0
    private val content = StringBuilder()

    val reportContent: String
        get() = content.toString()

    fun addReportContent(part: String?) {
        if (part != null) content.append(part)
    }
}
