/*
 * A list type for Verification items. Each override only delegates to ArrayList, so it behaves
 * like a plain ArrayList.
 */
package com.miririx.api.accounts.models

class VerificationListResponse : ArrayList<Verification> {
    constructor()

    /**
     * Copies the given list's elements into this list through the ArrayList copy constructor.
     */
    constructor(list: MutableList<Verification>) : super(list)

    override fun removeAt(index: Int): Verification = super.removeAt(index)
    override fun remove(element: Verification): Boolean = super.remove(element)
    override fun contains(element: Verification): Boolean = super.contains(element)
    override val size: Int get() = super.size
    override fun indexOf(element: Verification): Int = super.indexOf(element)
    override fun lastIndexOf(element: Verification): Int = super.lastIndexOf(element)
}
