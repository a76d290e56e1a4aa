/*
 * Authorization header value templates. BASIC and BEARER are format strings taking one credential
 * argument.
 */
package com.miririx.api.common.enums

import com.miririx.common.interfaces.NamedEnum

enum class AuthorizationHeaderEnum(val displayName: String) : NamedEnum {
    BASIC("Basic %s"),
    BEARER("Bearer %s"),
    XML_HTTP_REQUEST("XMLHttpRequest"),
    ;

    override fun getName(): String = displayName
}
