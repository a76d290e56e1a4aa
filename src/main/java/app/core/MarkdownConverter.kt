/*
 * toHtml trims the text, splits it at blank lines and joins each block's HTML with no separator. A
 * block is a heading only when it is a single line, and a list only when every line starts with "-
 * " or "* " after leading spaces. Any other block is a paragraph with <br> between its lines.
 */
package app.core

import android.text.TextUtils

/**
 * Turns the markdown of the app's texts into HTML: paragraphs split by blank lines, "#" headings,
 * "-" or "*" list items, **bold**, *italic* and [links](address).
 */
class MarkdownConverter {

    fun toHtml(markdown: String): String =
        markdown.trim().split(Regex("\\n\\s*\\n")).joinToString("") { block(it.trim()) }

    private fun block(text: String): String {
        val heading = Regex("^(#{1,6})\\s+(.*)$").find(text)
        if (heading != null && !text.contains('\n')) {
            val level = heading.groupValues[1].length
            // The count of # sets the level: "### Notes" becomes <h3>Notes</h3>.
            return "<h$level>${inline(heading.groupValues[2])}</h$level>"
        }
        val lines = text.lines()
        if (lines.all { it.trimStart().startsWith("- ") || it.trimStart().startsWith("* ") }) {
            return lines.joinToString("", "<ul>", "</ul>") { "<li>${inline(it.trimStart().substring(2))}</li>" }
        }
        return "<p>" + lines.joinToString("<br>") { inline(it) } + "</p>"
    }

    /**
     * Text is HTML-escaped first, so only the generated tags are markup. Bold runs before italic,
     * because otherwise "**a**" would yield "<i>*a</i>*".
     */
    private fun inline(text: String): String = TextUtils.htmlEncode(text)
        .replace(Regex("\\[([^\\]]+)]\\(([^)\\s]+)\\)"), "<a href=\"$2\">$1</a>")
        .replace(Regex("\\*\\*(.+?)\\*\\*"), "<b>$1</b>")
        .replace(Regex("\\*(.+?)\\*"), "<i>$1</i>")
}
