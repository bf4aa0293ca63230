/*
 * Orders ProjectModel items newest first by comparing their dateLong values in reversed argument
 * order.
 */
package com.zalnovex.arruler.tapemeasure.ui

import com.zalnovex.arruler.tapemeasure.model.ProjectModel
import kotlin.comparisons.compareValues

class ArchiveFragmentLoadDataInlinedSortedByDescendingClosure : Comparator<ProjectModel> {
    override fun compare(first: ProjectModel, second: ProjectModel): Int {
        // Swapped arguments reverse ascending order, e.g. dateLong 5 versus 9 returns positive,
        // placing 9 first.
        return compareValues(second.dateLong, first.dateLong)
    }
}
