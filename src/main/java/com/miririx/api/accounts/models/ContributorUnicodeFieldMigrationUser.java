package com.miririx.api.accounts.models;

import com.miririx.common.models.User;

import java.util.Date;

import core.ApiField;

/**
 * Same shape as the consumer variant, but the keys differ. The same key maps to different fields
 * here, so the two classes are not interchangeable.
 */
public class ContributorUnicodeFieldMigrationUser {
	@ApiField("\u02bd")
	public String language;
	@ApiField("\u141d")
	public String refreshToken;
	@ApiField("\u02cb")
	public String accessToken;
	@ApiField("\u02ca\u0971")
	public Date tokenExpirationDate;
	@ApiField("\u02cf")
	public long accountId;
	@ApiField("\u0971")
	public long userId;
	@ApiField("\u02ca")
	public String userName;
	@ApiField("\u02ce")
	public String email;

	public User toCommonUser() {
		User user = new User();
		user.accountId = accountId;
		user.userId = userId;
		user.userName = userName;
		user.email = email;
		user.accessToken = accessToken;
		user.refreshToken = refreshToken;
		user.tokenExpirationDate = tokenExpirationDate;
		user.language = language;
		return user;
	}
}
