/*
 * Orders plan items by the declaration order of their section.
 */
package app.core

class PlanSectionComparator : Comparator<PlanItem> {

    override fun compare(first: PlanItem, second: PlanItem): Int {
        return first.planSection.ordinal.compareTo(second.planSection.ordinal)
    }
}
