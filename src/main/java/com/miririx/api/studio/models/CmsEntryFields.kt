/*
 * Common type for CMS entry field models that expose an optional title.
 */
package com.miririx.api.studio.models

interface CmsEntryFields {
    val title: String?
}
