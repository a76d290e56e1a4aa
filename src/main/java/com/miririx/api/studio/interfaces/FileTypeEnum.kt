/*
 * Common NamedEnum supertype that FileTypeEnumGDeserializer returns for image or video file-type
 * names.
 */
package com.miririx.api.studio.interfaces

import com.miririx.common.interfaces.NamedEnum

interface FileTypeEnum : NamedEnum
