/*
 * Maps product category strings to constants through a linear search in of(). For example,
 * of("three_month") gives ProductCategoryThreeMonth.
 */
package com.talrabex.biz.membership.net

enum class NetProductCategory(
    val value: String
) {
    /**
     * none_vip is a real category, distinct from the null that of() returns for null or for an
     * unrecognised string such as "two_month".
     */
    ProductCategoryNoneVIP("none_vip"),
    ProductCategoryOneMonth("one_month"),
    ProductCategoryThreeMonth("three_month"),
    ProductCategorySixMonth("six_month"),
    ProductCategoryYear("year"),
    ProductCategoryOneDay("one_day"),
    ProductCategoryOneWeek("one_week"),
    ProductCategoryTwoWeek("two_week");

    companion object {
        fun of(value: String?) = values().find { it.value == value }
    }
}
