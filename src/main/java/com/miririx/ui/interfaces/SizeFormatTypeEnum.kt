package com.miririx.ui.interfaces

import com.miririx.common.interfaces.NamedEnum
import java.io.Serializable

/**
 * A size and file format pair that a media item is licensed in.
 */
interface SizeFormatTypeEnum : NamedEnum, Serializable
