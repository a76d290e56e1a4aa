package com.miririx.api.common.models

/**
 * An interface that provides a common basis for meta objects.
 */
interface Meta
