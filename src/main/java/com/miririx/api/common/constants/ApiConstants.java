package com.miririx.api.common.constants;

/**
 * The HEADER_AUTHORIZATION_* values are String.format templates. For example, formatting
 * HEADER_AUTHORIZATION_BEARER with "abc" gives "Bearer abc" for the Authorization header.
 */
public class ApiConstants extends com.miririx.common.constants.ApiConstants {

	/** The request header object key value for the access token. */
	public static final String HEADER_AUTHORIZATION = "Authorization";
	/** Value for the basic credentials <code>HEADER_AUTHORIZATION</code> header */
	public static final String HEADER_AUTHORIZATION_BASIC = "Basic %s";
	/** Value for the bearer credentials <code>HEADER_AUTHORIZATION</code> header */
	public static final String HEADER_AUTHORIZATION_BEARER = "Bearer %s";

	/** X-Requested-With header key */
	public static final String HEADER_X_REQUESTED_WITH = "X-Requested-With";
	/** Value for the <code>HEADER_X_REQUESTED_WITH</code> header */
	public static final String HEADER_VALUE_XML_HTTP_REQUEST = "XMLHttpRequest";
	/** X-Api-Key header key */
	public static final String HEADER_X_API_KEY = "X-Api-Key";

}
