package com.miririx.ui.interfaces

import com.miririx.common.interfaces.NamedEnum
import java.io.Serializable

/**
 * A file format a media item is delivered in.
 */
interface FileTypeEnum : NamedEnum, Serializable
