package app.core

import com.miririx.api.studio.enums.MediaStatusEnum
import com.miririx.ui.enums.MediaStatusEnum as UiMediaStatusEnum

/**
 * Media status between the studio API enum and the UI enum by name. The API's "reviewed" has no UI
 * status and maps to null, as null does.
 */
object MediaStatusMapper {
    /**
     * Scans the UI entries in order, and the first one with the same getName() wins.
     */
    @JvmStatic
    fun toModel(status: MediaStatusEnum?): UiMediaStatusEnum? =
        status?.let { api -> UiMediaStatusEnum.entries.firstOrNull { it.getName() == api.getName() } }

    @JvmStatic
    fun toEnum(status: UiMediaStatusEnum?): MediaStatusEnum? =
        status?.let { ui -> MediaStatusEnum.entries.firstOrNull { it.getName() == ui.getName() } }
}
