/*
 * Rebuilds each table in an XML or HTML string as a bare HTML page. convertToHtml parses the
 * source, then for every table emits the first th element through buildHeaderRow and every tr
 * through buildBodyRows, keeping only each cell's text. The result is a plain string prefixed with
 * a stylesheet link, and attributes and non-table content are dropped.
 */
package com.lorrerel.profinanceapi.utils;

public class BrokerMessageFormatter {

    private StringBuilder buildBodyRows(org.jsoup.select.Elements trs) {
        StringBuilder builder = new StringBuilder();
        if (!trs.isEmpty()) {

            // Each row is written even when it has no td cells, which produces an empty <tr></tr>.
            for (org.jsoup.nodes.Element tr : trs) {
                builder.append("<tr>");
                org.jsoup.select.Elements tds = tr.select("td");
                if (!tds.isEmpty()) {
                    for (org.jsoup.nodes.Element td:tds) {
                        builder.append("<td>").append(td.text()).append("</td>");
                    }
                }
                builder.append("</tr>");
            }

        }
        return builder;
    }

    private StringBuilder buildHeaderRow(org.jsoup.nodes.Element tr) {
        StringBuilder builder = new StringBuilder();
        org.jsoup.select.Elements tds = tr.select("td");
        if (!tds.isEmpty()) {
            builder.append("<tr>");
            for (org.jsoup.nodes.Element td:tds) {
                builder.append("<th>").append(td.text()).append("</th>");
            }
            builder.append("</tr>");
        }
        return builder;
    }

    public String convertToHtml(String source) {
        // The XML parser keeps the source's tags as written instead of adding HTML structure, and
        // a source with no table yields only the link and the html and body wrapper.
        org.jsoup.nodes.Document htmlDoc = org.jsoup.Jsoup.parse(source, "", org.jsoup.parser.Parser.xmlParser());
        StringBuilder builder = new StringBuilder();

        builder.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"brokerMessageStyle.css\" /> ");

        builder.append("<html> <body>");
        org.jsoup.select.Elements elements = htmlDoc.select("table");
        if (!elements.isEmpty()) {
            for (org.jsoup.nodes.Element table:elements) {
                builder.append("<table>");

                org.jsoup.nodes.Element header = table.select("th").first();
                if (header != null) {
                    builder.append(buildHeaderRow(header));
                }

                org.jsoup.select.Elements trs = table.select("tr");
                builder.append(buildBodyRows(trs));

                builder.append("</table>");
            }
        }
        builder.append("</body> </html>");
        return builder.toString();
    }
}
