/*
 * Defines fixed sample data: two public read-only lists, each holding four TemplateLayout values.
 * The first list is for a portrait grid of three columns by five rows, and the second for a
 * landscape grid of five columns by three rows. Every number in them comes from the private
 * constants below, and each layout is built from TemplateLayoutElement entries that set x, y, w
 * and h. Nothing here reads or changes the lists. As top-level properties they are built once,
 * when the file's class is first loaded, and the same instances go to every caller. Layout names
 * "0" to "3" match each layout's index in its list, and the same names repeat between the two
 * lists.
 */
package com.lordemex.data.service.mios.models.cloud.dashboard

/**
 * File-private compile-time constants for the values zero to five. Every grid size and element
 * value in both lists comes from one of them, so changing a value here changes every layout that
 * uses it. In each of the eight layouts the elements run in non-decreasing w order and, among
 * entries with equal w, in increasing x order. Every layout opens with an element whose w is zero,
 * and zero appears as x, y, w and h in both orientations.
 */
private const val zero = 0
/**
 * one never sets a grid size and appears only as an element value. Elements whose w is one come
 * three at a time in portrait "3" and in landscape "0", "2" and "3". Portrait "1" and "2" have one
 * each, landscape "1" has two, and portrait "0" has none. The two in landscape "1" are (x 0, y 1,
 * w 1, h 2) and (x 2, y 2, w 1, h 1).
 */
private const val one = 1
/**
 * two is the largest x and y in the portrait list and the largest w and h in the landscape list,
 * and it never sets a grid size. Portrait "1" is the only layout with no element whose w is two.
 * Every other layout has three, all with h equal to w. In landscape these sit at x = y = 2, 3 and
 * 4 in "0" and "1", at 0, 1 and 2 in "2", and at 0, 3 and 4 in "3".
 */
private const val two = 2
/**
 * three is numColumns in portrait and numRows in landscape. As an element value it appears as w
 * and h only in portrait, and as x and y only in landscape. Each of the four portrait layouts has
 * the same three entries with w = h = 3, at x = y = 0, 1 and 2, so editing one layout's copy
 * leaves the others unchanged.
 */
private const val three = 3
/**
 * four is the largest element value and never a grid size. w and h reach four only in portrait,
 * where every layout ends with the w = h = 4 entries at x = y = 0, 1 and 2. x and y reach four
 * only in landscape. There, "0" and "3" place x = y = 4 at w 0, 1 and 2, "1" has one such entry at
 * w 2, and "2" uses four only as the y of (x 3, y 4, w 0, h 2).
 */
private const val four = 4
/**
 * five only sets grid sizes: numRows in portrait and numColumns in landscape, and no element uses
 * it. In portrait the five rows match in count the five w values zero to four. Portrait "3" lists
 * each w value at x = y = 0, 1 and 2, giving 5 × 3 = 15 entries. Portrait "0" keeps only the w
 * two, three and four triples plus one (x 0, y 2, w 0, h 1) entry, 9 + 1 = 10. Portrait "1" swaps
 * the w one and two triples for one (x 0, y 2, w 1, h 2) entry, 15 − 6 + 1 = 10. Portrait "2" has
 * 2 + 1 + 9 = 12.
 */
private const val five = 5

/**
 * Mocked template layouts.
 */
val mockedPortraitTemplateLayouts =
    listOf(
        TemplateLayout(
            name = "0",
            numColumns = three,
            numRows = five,
            elements = listOf(
                TemplateLayoutElement(
                    x = zero,
                    y = two,
                    w = zero,
                    h = one
                ),

                TemplateLayoutElement(
                    x = zero,
                    y = zero,
                    w = two,
                    h = two
                ),
                TemplateLayoutElement(
                    x = one,
                    y = one,
                    w = two,
                    h = two
                ),
                TemplateLayoutElement(
                    x = two,
                    y = two,
                    w = two,
                    h = two
                ),

                TemplateLayoutElement(
                    x = zero,
                    y = zero,
                    w = three,
                    h = three
                ),
                TemplateLayoutElement(
                    x = one,
                    y = one,
                    w = three,
                    h = three
                ),
                TemplateLayoutElement(
                    x = two,
                    y = two,
                    w = three,
                    h = three
                ),

                TemplateLayoutElement(
                    x = zero,
                    y = zero,
                    w = four,
                    h = four
                ),
                TemplateLayoutElement(
                    x = one,
                    y = one,
                    w = four,
                    h = four
                ),
                TemplateLayoutElement(
                    x = two,
                    y = two,
                    w = four,
                    h = four
                )
            )
        ),
        TemplateLayout(
            name = "1",
            numColumns = three,
            numRows = five,
            elements = listOf(
                TemplateLayoutElement(
                    x = zero,
                    y = zero,
                    w = zero,
                    h = zero
                ),
                TemplateLayoutElement(
                    x = one,
                    y = one,
                    w = zero,
                    h = zero
                ),
                TemplateLayoutElement(
                    x = two,
                    y = two,
                    w = zero,
                    h = zero
                ),
                TemplateLayoutElement(
                    x = zero,
                    y = two,
                    w = one,
                    h = two
                ),
                TemplateLayoutElement(
                    x = zero,
                    y = zero,
                    w = three,
                    h = three
                ),
                TemplateLayoutElement(
                    x = one,
                    y = one,
                    w = three,
                    h = three
                ),
                TemplateLayoutElement(
                    x = two,
                    y = two,
                    w = three,
                    h = three
                ),
                TemplateLayoutElement(
                    x = zero,
                    y = zero,
                    w = four,
                    h = four
                ),
                TemplateLayoutElement(
                    x = one,
                    y = one,
                    w = four,
                    h = four
                ),
                TemplateLayoutElement(
                    x = two,
                    y = two,
                    w = four,
                    h = four
                )
            )
        ),
        TemplateLayout(
            name = "2",
            numColumns = three,
            numRows = five,
            elements = listOf(
                TemplateLayoutElement(
                    x = zero,
                    y = one,
                    w = zero,
                    h = one
                ),
                TemplateLayoutElement(
                    x = two,
                    y = two,
                    w = zero,
                    h = zero
                ),
                TemplateLayoutElement(
                    x = two,
                    y = two,
                    w = one,
                    h = one
                ),
                TemplateLayoutElement(
                    x = zero,
                    y = zero,
                    w = two,
                    h = two
                ),
                TemplateLayoutElement(
                    x = one,
                    y = one,
                    w = two,
                    h = two
                ),
                TemplateLayoutElement(
                    x = two,
                    y = two,
                    w = two,
                    h = two
                ),
                TemplateLayoutElement(
                    x = zero,
                    y = zero,
                    w = three,
                    h = three
                ),
                TemplateLayoutElement(
                    x = one,
                    y = one,
                    w = three,
                    h = three
                ),
                TemplateLayoutElement(
                    x = two,
                    y = two,
                    w = three,
                    h = three
                ),
                TemplateLayoutElement(
                    x = zero,
                    y = zero,
                    w = four,
                    h = four
                ),
                TemplateLayoutElement(
                    x = one,
                    y = one,
                    w = four,
                    h = four
                ),
                TemplateLayoutElement(
                    x = two,
                    y = two,
                    w = four,
                    h = four
                )
            )
        ),
        TemplateLayout(
            name = "3",
            numColumns = three,
            numRows = five,
            elements = listOf(
                TemplateLayoutElement(
                    x = zero,
                    y = zero,
                    w = zero,
                    h = zero
                ),
                TemplateLayoutElement(
                    x = one,
                    y = one,
                    w = zero,
                    h = zero
                ),
                TemplateLayoutElement(
                    x = two,
                    y = two,
                    w = zero,
                    h = zero
                ),
                TemplateLayoutElement(
                    x = zero,
                    y = zero,
                    w = one,
                    h = one
                ),
                TemplateLayoutElement(
                    x = one,
                    y = one,
                    w = one,
                    h = one
                ),
                TemplateLayoutElement(
                    x = two,
                    y = two,
                    w = one,
                    h = one
                ),
                TemplateLayoutElement(
                    x = zero,
                    y = zero,
                    w = two,
                    h = two
                ),
                TemplateLayoutElement(
                    x = one,
                    y = one,
                    w = two,
                    h = two
                ),
                TemplateLayoutElement(
                    x = two,
                    y = two,
                    w = two,
                    h = two
                ),
                TemplateLayoutElement(
                    x = zero,
                    y = zero,
                    w = three,
                    h = three
                ),
                TemplateLayoutElement(
                    x = one,
                    y = one,
                    w = three,
                    h = three
                ),
                TemplateLayoutElement(
                    x = two,
                    y = two,
                    w = three,
                    h = three
                ),
                TemplateLayoutElement(
                    x = zero,
                    y = zero,
                    w = four,
                    h = four
                ),
                TemplateLayoutElement(
                    x = one,
                    y = one,
                    w = four,
                    h = four
                ),
                TemplateLayoutElement(
                    x = two,
                    y = two,
                    w = four,
                    h = four
                )
            )
        )
    )

/**
 * Landscape list with numColumns five and numRows three, the portrait sizes swapped. Its element
 * bounds swap too: here x and y run from zero to four and w and h from zero to two, while portrait
 * keeps x and y within zero to two and w and h within zero to four. Element counts are 10, 9, 10
 * and 10, so none reaches the 15 of portrait "3". Most entries set x equal to y and w equal to h.
 * In each exception y is x plus one and h exceeds w, as in (x 3, y 4, w 0, h 2) in "2".
 */
val mockedLandscapeTemplateLayouts =
    listOf(
        TemplateLayout(
            name = "0",
            numColumns = five,
            numRows = three,
            elements = listOf(
                TemplateLayoutElement(
                    x = zero,
                    y = one,
                    w = zero,
                    h = two
                ),

                TemplateLayoutElement(
                    x = two,
                    y = two,
                    w = zero,
                    h = zero
                ),
                TemplateLayoutElement(
                    x = three,
                    y = three,
                    w = zero,
                    h = zero
                ),
                TemplateLayoutElement(
                    x = four,
                    y = four,
                    w = zero,
                    h = zero
                ),

                TemplateLayoutElement(
                    x = two,
                    y = two,
                    w = one,
                    h = one
                ),
                TemplateLayoutElement(
                    x = three,
                    y = three,
                    w = one,
                    h = one
                ),
                TemplateLayoutElement(
                    x = four,
                    y = four,
                    w = one,
                    h = one
                ),

                TemplateLayoutElement(
                    x = two,
                    y = two,
                    w = two,
                    h = two
                ),
                TemplateLayoutElement(
                    x = three,
                    y = three,
                    w = two,
                    h = two
                ),
                TemplateLayoutElement(
                    x = four,
                    y = four,
                    w = two,
                    h = two
                )
            )
        ),

        TemplateLayout(
            name = "1",
            numColumns = five,
            numRows = three,
            elements = listOf(
                TemplateLayoutElement(
                    x = zero,
                    y = zero,
                    w = zero,
                    h = zero
                ),
                TemplateLayoutElement(
                    x = one,
                    y = one,
                    w = zero,
                    h = zero
                ),
                TemplateLayoutElement(
                    x = two,
                    y = two,
                    w = zero,
                    h = zero
                ),
                TemplateLayoutElement(
                    x = three,
                    y = four,
                    w = zero,
                    h = one
                ),
                TemplateLayoutElement(
                    x = zero,
                    y = one,
                    w = one,
                    h = two
                ),
                TemplateLayoutElement(
                    x = two,
                    y = two,
                    w = one,
                    h = one
                ),
                TemplateLayoutElement(
                    x = two,
                    y = two,
                    w = two,
                    h = two
                ),
                TemplateLayoutElement(
                    x = three,
                    y = three,
                    w = two,
                    h = two
                ),
                TemplateLayoutElement(
                    x = four,
                    y = four,
                    w = two,
                    h = two
                )
            )
        ),

        TemplateLayout(
            name = "2",
            numColumns = five,
            numRows = three,
            elements = listOf(
                TemplateLayoutElement(
                    x = zero,
                    y = zero,
                    w = zero,
                    h = zero
                ),
                TemplateLayoutElement(
                    x = one,
                    y = one,
                    w = zero,
                    h = zero
                ),
                TemplateLayoutElement(
                    x = two,
                    y = two,
                    w = zero,
                    h = zero
                ),
                TemplateLayoutElement(
                    x = three,
                    y = four,
                    w = zero,
                    h = two
                ),
                TemplateLayoutElement(
                    x = zero,
                    y = zero,
                    w = one,
                    h = one
                ),
                TemplateLayoutElement(
                    x = one,
                    y = one,
                    w = one,
                    h = one
                ),
                TemplateLayoutElement(
                    x = two,
                    y = two,
                    w = one,
                    h = one
                ),
                TemplateLayoutElement(
                    x = zero,
                    y = zero,
                    w = two,
                    h = two
                ),
                TemplateLayoutElement(
                    x = one,
                    y = one,
                    w = two,
                    h = two
                ),
                TemplateLayoutElement(
                    x = two,
                    y = two,
                    w = two,
                    h = two
                )
            )
        ),

        TemplateLayout(
            name = "3",
            numColumns = five,
            numRows = three,
            elements = listOf(
                TemplateLayoutElement(
                    x = zero,
                    y = zero,
                    w = zero,
                    h = zero
                ),
                TemplateLayoutElement(
                    x = one,
                    y = two,
                    w = zero,
                    h = two
                ),
                TemplateLayoutElement(
                    x = three,
                    y = three,
                    w = zero,
                    h = zero
                ),
                TemplateLayoutElement(
                    x = four,
                    y = four,
                    w = zero,
                    h = zero
                ),
                TemplateLayoutElement(
                    x = zero,
                    y = zero,
                    w = one,
                    h = one
                ),
                TemplateLayoutElement(
                    x = three,
                    y = three,
                    w = one,
                    h = one
                ),
                TemplateLayoutElement(
                    x = four,
                    y = four,
                    w = one,
                    h = one
                ),
                TemplateLayoutElement(
                    x = zero,
                    y = zero,
                    w = two,
                    h = two
                ),
                TemplateLayoutElement(
                    x = three,
                    y = three,
                    w = two,
                    h = two
                ),
                TemplateLayoutElement(
                    x = four,
                    y = four,
                    w = two,
                    h = two
                )
            )
        )


    )
