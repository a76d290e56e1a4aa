package com.miririx.common.interfaces

/**
 * A resolution a video is offered at.
 */
interface VideoSizeType : NamedEnum
