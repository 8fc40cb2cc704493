/*
 * Describes a POST request to v1.1/push_token whose query parameters carry the given token, the
 * platform under the name "type", and an enable_notifications flag that the constructor always
 * sets to true.
 */
package ru.mibevia.numbers.app.scope.notifications.send.token;

import com.norlavia.android.httpbox.annotation.POST;
import com.norlavia.android.httpbox.annotation.Query;

import unnamed.ApiMethod;

@POST("v1.1/push_token")
public final class SendTokenMethod extends ApiMethod {

	public SendTokenMethod(final String token, final String platform) {
		this.token = token;
		this.type = platform;
		this.enableNotifications = true;
	}//SendTokenMethod

	@Query("token")
	private final String token;

	@Query("type")
	private final String type;

	@Query("enable_notifications")
	private final boolean enableNotifications;
}//SendTokenMethod
