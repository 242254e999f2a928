package com.lorrerel.profinanceapi.utils;

public class BrokerMessageFormatter {

    private StringBuilder buildBodyRows(org.a.d.c_2 trs) {
        StringBuilder builder = new StringBuilder();
        // With no rows, nothing is appended, and the table keeps only its header row.
        if (!trs.isEmpty()) {
            builder.append("<tr>");

            for (org.jsoup.nodes.h tr : trs) {
                builder.append("<tr>");
                org.a.d.c_2 tds = tr.b("td");
                if (!tds.isEmpty()) {
                    for (org.jsoup.nodes.h td:tds) {
                        builder.append("<td>").append(td.s()).append("</td>");
                    }
                }
                builder.append("</tr>");
            }

            builder.append("</tr>");
        }
        return builder;
    }

    private StringBuilder buildHeaderRow(org.jsoup.nodes.h tr) {
        StringBuilder builder = new StringBuilder();
        org.a.d.c_2 tds = tr.b("td");
        // Header cells are selected as "td" but written as <th>.
        if (!tds.isEmpty()) {
            builder.append("<tr>");
            for (org.jsoup.nodes.h td:tds) {
                builder.append("<th>").append(td.s()).append("</th>");
            }
            builder.append("</tr>");
        }
        return builder;
    }

    /**
     * Only content reached through the "table" matches is copied. Everything else in source is
     * dropped, and the output is wrapped in html and body tags.
     */
    public String convertToHtml(String source) {
        org.jsoup.nodes.f htmlDoc = org.a.a_2.a(source, "", org.a.c.g.b());
        StringBuilder builder = new StringBuilder();

        // The stylesheet link comes before <html> and is resolved relative to wherever the result
        // is loaded.
        builder.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"brokerMessageStyle.css\" /> ");

        builder.append("<html> <body>");
        org.a.d.c_2 elements = htmlDoc.b("table");
        if (!elements.isEmpty()) {
            for (org.jsoup.nodes.h table:elements) {
                builder.append("<table>");

                org.jsoup.nodes.h header = table.b("th").get(0);
                builder.append(buildHeaderRow(header));

                org.a.d.c_2 trs = table.b("tr");
                builder.append(buildBodyRows(trs));

                builder.append("</table>");
            }
        }
        builder.append("</body> </html>");
        return builder.toString();
    }
}
