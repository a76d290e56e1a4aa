/*
 * Builds a vertical dropdown with one text row per media type and keeps the rows keyed by type.
 * The chosen row is marked through its selected state. A tap goes to whatever listener is set when
 * the tap happens.
 */
package com.miririx.consumer.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.miririx.consumer.R
import com.miririx.ui.enums.MediaTypeEnum

/**
 * The search box's menu of media types (images, footage); the selected one is marked, and a tap
 * on one goes to mediaTypeSelectedListener.
 */
class MediaTypeMenuView(context: Context) : LinearLayout(context) {

    fun interface OnMediaTypeSelectedListener {
        fun onMediaTypeSelected(mediaType: MediaTypeEnum)
    }

    /**
     * Read on each tap, so it can be set or replaced after construction; while it is null, taps do
     * nothing.
     */
    var mediaTypeSelectedListener: OnMediaTypeSelectedListener? = null

    private val items: Map<MediaTypeEnum, TextView>

    init {
        orientation = VERTICAL
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.search_toolbar_media_type_dropdown, this, true)
        // The dropdown layout's root must be this view's first child and a LinearLayout, or the
        // cast throws.
        val list = getChildAt(0) as LinearLayout
        // linkedMapOf keeps IMAGE before VIDEO, so the rows are added in that order, and mapValues
        // keeps that order in items.
        items = linkedMapOf(
            MediaTypeEnum.IMAGE to R.string.search_toolbar_media_type_image,
            MediaTypeEnum.VIDEO to R.string.search_toolbar_media_type_video,
        ).mapValues { (type, label) ->
            (inflater.inflate(R.layout.item_search_toolbar_media_type, list, false) as TextView).apply {
                setText(label)
                setOnClickListener { mediaTypeSelectedListener?.onMediaTypeSelected(type) }
                list.addView(this)
            }
        }
    }

    fun selectMediaType(mediaType: MediaTypeEnum) {
        // Selects only the matching row; a type with no row leaves every row unselected.
        items.forEach { (type, view) -> view.isSelected = type == mediaType }
    }
}
