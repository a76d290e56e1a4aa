/*
 * Common NamedEnum supertype that SizeTypeEnumGDeserializer returns for image or video size names.
 */
package com.miririx.api.studio.interfaces

import com.miririx.common.interfaces.NamedEnum

interface SizeTypeEnum : NamedEnum
