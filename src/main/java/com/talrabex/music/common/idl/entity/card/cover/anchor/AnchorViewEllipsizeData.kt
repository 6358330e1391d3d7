package com.talrabex.music.common.idl.entity.card.cover.anchor

/**
 * Data for truncated text in anchor view
 *
 * @property source array of user nicknames that need to be shown in truncated style
 * @property prefix the prefix of truncated text
 * @property suffix the suffix of truncated text
 * @property fallbackText the fallback text
 */
class AnchorViewEllipsizeData(
    val source: List<String>,
    val prefix: String,
    val suffix: String,
    val fallbackText: String?
) {
    /**
     * Returns the concatenated text of the truncated text.
     *
     * @return the concatenated text of the truncated text.
     */
    val concatenatedText: String
        get() {
            // Several names are joined with "、". For example, ["A","B"] with prefix "x" and suffix
            // "y" gives "xA、By". An empty source gives just prefix plus suffix.
            return when {
                source.size > 1 -> "$prefix${source.joinToString("、")}${suffix}"
                else -> "$prefix${source.firstOrNull() ?: ""}${suffix}"
            }
        }
}
