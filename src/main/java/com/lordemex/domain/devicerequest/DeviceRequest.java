/*
 * Bundles the inputs of one device request into immutable public fields, filled either by the
 * constructor or by the nested builder. The builder stores values from chained setters and build()
 * passes them all to the constructor at once. A field that was never set arrives as null, except
 * the user key, which is resolved at build time, and the two flags, which default to true.
 */
package com.lordemex.domain.devicerequest;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.configuration.Identity;
import com.lordemex.domain.account.tasks.ImageProvider;
import com.lordemex.domain.useCases.controllers.models.UserAccountDataWrapper;

import java.util.ArrayList;

public class DeviceRequest {

	public final ImageProvider owner;
	public final String name;
	public final String description;
	public final long userPk;
	public final UserAccountDataWrapper accountData;
	public final Identity.Permission permission;
	/**
	 * Stores the caller's list reference as is; final fixes the reference, not the contents, so
	 * later edits to that list show up here.
	 */
	public final ArrayList<String> labels;
	public final boolean notify;
	public final boolean persist;

	public DeviceRequest(
		final ImageProvider owner,
		final String name,
		final String description,
		final long userPk,
		final UserAccountDataWrapper accountData,
		final Identity.Permission permission,
		final ArrayList<String> labels,
		final boolean notify,
		final boolean persist
	) {
		this.owner = owner;
		this.name = name;
		this.description = description;
		this.userPk = userPk;
		this.accountData = accountData;
		this.permission = permission;
		this.labels = labels;
		this.notify = notify;
		this.persist = persist;
	}

	public static class DeviceRequestBuilder {

		private
		ImageProvider owner;
		private
		String name;
		private
		String description;
		// falls back to the current user when not set
		private
		Long userPk;
		private
		UserAccountDataWrapper accountData;
		private
		Identity.Permission permission;
		private
		ArrayList<String> labels;
		/**
		 * Both flags keep their true defaults in every request this builder produces, because no
		 * setter touches them.
		 */
		private
		boolean notify = true;
		private
		boolean persist = true;

		public
		DeviceRequest build() {
			// The current user key is looked up only when build() runs; once setUserPk has been
			// called, the stored value wins, zero included.
			return new DeviceRequest(owner, name, description, userPk == null ? Injection.provideCurrentUserPK() : userPk ,
				accountData, permission, labels, notify, persist);
		}

		public
		DeviceRequest.DeviceRequestBuilder setOwner(
			final ImageProvider owner
		) {
			this.owner = owner;
			return this;
		}
		public
		DeviceRequest.DeviceRequestBuilder setName(
			final String name
		) {
			this.name = name;
			return this;
		}
		public
		DeviceRequest.DeviceRequestBuilder setDescription(
			final String description
		) {
			this.description = description;
			return this;
		}
		public
		DeviceRequest.DeviceRequestBuilder setUserPk(
			final long userPk
		) {
			this.userPk = userPk;
			return this;
		}
		public
		DeviceRequest.DeviceRequestBuilder setAccountData(
			final UserAccountDataWrapper accountData
		) {
			this.accountData = accountData;
			return this;
		}
		public
		DeviceRequest.DeviceRequestBuilder setPermission(
			final Identity.Permission permission
		) {
			this.permission = permission;
			return this;
		}
		public
		DeviceRequest.DeviceRequestBuilder setLabels(
			final ArrayList<String> labels
		) {
			this.labels = labels;
			return this;
		}

	}

}
