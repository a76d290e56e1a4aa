package com.miririx.ui.interfaces

import com.miririx.common.interfaces.NamedEnum

/**
 * A size and file format pair that a media item is licensed in.
 */
interface SizeFormatTypeEnum : NamedEnum
