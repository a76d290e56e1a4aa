/*
 * Gson maps a stored JSON object onto account, token and language fields: the "id" key fills
 * accountId and "consumer_id" fills userId. toCommonUser copies every field one-to-one into a new
 * common User, so a field added here needs a matching assignment there.
 */
package com.miririx.api.accounts.models;

import com.miririx.common.models.User;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class ConsumerUnicodeFieldMigrationUser {
	@SerializedName("language")
	public String language;
	@SerializedName("\u02ca\u0971")
	public String refreshToken;
	@SerializedName("\u02bb")
	public String accessToken;
	@SerializedName("\u02bd")
	public Date tokenExpirationDate;
	@SerializedName("id")
	public long accountId;
	@SerializedName("consumer_id")
	public long userId;
	@SerializedName("username")
	public String userName;
	@SerializedName("email")
	public String email;

	/**
	 * Returns a fresh User on each call; the expiration Date is assigned by reference, so both
	 * objects share it.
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
