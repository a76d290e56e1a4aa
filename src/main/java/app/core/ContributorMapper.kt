/*
 * Two mapping functions, exposed to Java as static methods through JvmStatic.
 */
package app.core

import com.miririx.api.studio.models.Contributor
import com.miririx.api.studio.models.ContributorPublicInformation
import com.miririx.ui.models.Contributor as UiContributor

/**
 * The studio contributor (id and public information) and the UI contributor (id and display
 * name); null maps to null.
 */
object ContributorMapper {
    @JvmStatic
    fun toStockContributor(contributor: Contributor?): UiContributor? =
        contributor?.let { UiContributor(it.id, it.publicInformation?.displayName) }

    @JvmStatic
    fun toContributor(contributor: UiContributor?): Contributor? =
        contributor?.let {
            // The UI id fills both the contributor id and the second field of its public
            // information, and the first field is null. A round trip therefore keeps only the id
            // and the display name.
            Contributor(it.id, ContributorPublicInformation(null, it.id, it.displayName))
        }
}
