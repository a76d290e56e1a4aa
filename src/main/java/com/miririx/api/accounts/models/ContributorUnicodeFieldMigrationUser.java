/*
 * Gson maps a stored JSON object whose keys are all the escaped names below onto user, account,
 * token and language fields. toCommonUser then copies each field into a new common User, so a
 * field added here needs a matching assignment there.
 */
package com.miririx.api.accounts.models;

import com.miririx.common.models.User;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class ContributorUnicodeFieldMigrationUser {
	@SerializedName("\u02bd")
	public String language;
	@SerializedName("\u141d")
	public String refreshToken;
	@SerializedName("\u02cb")
	public String accessToken;
	@SerializedName("\u02ca\u0971")
	public Date tokenExpirationDate;
	@SerializedName("\u02cf")
	public long accountId;
	@SerializedName("\u0971")
	public long userId;
	@SerializedName("\u02ca")
	public String userName;
	@SerializedName("\u02ce")
	public String email;

	/**
	 * Returns a fresh User on each call; the expiration Date is shared by reference.
	 */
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
