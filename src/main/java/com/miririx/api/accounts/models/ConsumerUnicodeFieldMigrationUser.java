package com.miririx.api.accounts.models;

import com.miririx.common.models.User;

import java.util.Date;

import core.ApiField;

/**
 * Maps a stored user whose keys mix plain and encoded names. The keys must match the stored data
 * exactly, so do not rename them.
 */
public class ConsumerUnicodeFieldMigrationUser {
	@ApiField("language")
	public String language;
	@ApiField("\u02ca\u0971")
	public String refreshToken;
	@ApiField("\u02bb")
	public String accessToken;
	@ApiField("\u02bd")
	public Date tokenExpirationDate;
	@ApiField("id")
	public long accountId;
	@ApiField("consumer_id")
	public long userId;
	@ApiField("username")
	public String userName;
	@ApiField("email")
	public String email;

	/**
	 * Copies every field into a new User without checks, so null values stay null.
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
