/*
 * Immutable value describing one service entry, filled through the nested Builder and compared by
 * value. equals and hashCode cover the same ten fields, so two instances built from equal inputs
 * are equal and hash alike, which the DescriptionInfo comparison depends on.
 */
package com.prilenia.ui8.services.details.description;

import com.prilenia.ui8.services.models.ParcelableFeature;

import java.util.List;

public class ServiceDescriptionData {
	public final String name;
	public final String imageUrl;
	public final String category;
	public final List<String> tags;
	public final List<String> aliases;
	public final String summary;
	public final String status;
	public final List<ParcelableFeature> features;
	/**
	 * Boxed, so an unset pinned value stays null and is not equal to false.
	 */
	public final Boolean pinned;
	public final boolean servicePack;

	/**
	 * Argument order matters: several parameters share the String or List<String> type, so swapped
	 * arguments would compile and silently mix up fields.
	 */
	public ServiceDescriptionData(String name, String imageUrl, String category, List<String> tags, List<String> aliases,
								  String summary, String status, List<ParcelableFeature> features, Boolean pinned,
								  boolean servicePack) {
		this.name = name;
		this.imageUrl = imageUrl;
		this.category = category;
		this.tags = tags;
		this.aliases = aliases;
		this.summary = summary;
		this.status = status;
		this.features = features;
		this.pinned = pinned;
		this.servicePack = servicePack;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		ServiceDescriptionData that = (ServiceDescriptionData) o;

		// The primitive flag is checked first; every reference field is compared null-safely, with
		// a null matching only another null.
		if (servicePack != that.servicePack) return false;
		if (name != null ? !name.equals(that.name) : that.name != null) return false;
		if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) return false;
		if (category != null ? !category.equals(that.category) : that.category != null) return false;
		// Lists are compared by List.equals, element by element in order, so the same tags in a
		// different order do not count as equal.
		if (tags != null ? !tags.equals(that.tags) : that.tags != null) return false;
		if (aliases != null ? !aliases.equals(that.aliases) : that.aliases != null) return false;
		if (summary != null ? !summary.equals(that.summary) : that.summary != null) return false;
		if (status != null ? !status.equals(that.status) : that.status != null) return false;
		if (features != null ? !features.equals(that.features) : that.features != null)
			return false;
		return pinned != null ? pinned.equals(that.pinned) : that.pinned == null;
	}

	@Override
	public int hashCode() {
		// Example: with every reference null each step stays 0, and the last step adds 1 when
		// servicePack is true, giving 1, or 0 when it is false.
		int result = name != null ? name.hashCode() : 0;
		result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
		result = 31 * result + (category != null ? category.hashCode() : 0);
		result = 31 * result + (tags != null ? tags.hashCode() : 0);
		result = 31 * result + (aliases != null ? aliases.hashCode() : 0);
		result = 31 * result + (summary != null ? summary.hashCode() : 0);
		result = 31 * result + (status != null ? status.hashCode() : 0);
		result = 31 * result + (features != null ? features.hashCode() : 0);
		result = 31 * result + (pinned != null ? pinned.hashCode() : 0);
		result = 31 * result + (servicePack ? 1 : 0);
		return result;
	}

	/**
	 * Unset fields stay null and servicePack stays false; each setter returns the builder, so
	 * calls chain in any order.
	 */
	public static class Builder {
		private String name;
		private String imageUrl;
		private String category;
		private List<String> tags;
		private List<String> aliases;
		private String summary;
		private String status;
		private List<ParcelableFeature> features;
		private Boolean pinned;
		private boolean servicePack;

		/**
		 * Each call makes a new instance from the current fields, so one builder can produce
		 * several values.
		 */
		public ServiceDescriptionData build() {
			return new ServiceDescriptionData(name, imageUrl, category, tags, aliases, summary, status, features, pinned,
					servicePack);
		}

		public Builder setTags(List<String> tags) {
			this.tags = tags;
			return this;
		}

		public Builder setCategory(String category) {
			this.category = category;
			return this;
		}

		public Builder setFeatures(List<ParcelableFeature> features) {
			this.features = features;
			return this;
		}

		public Builder setPinned(Boolean pinned) {
			this.pinned = pinned;
			return this;
		}

		public Builder setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
			return this;
		}

		public Builder setServicePack(boolean servicePack) {
			this.servicePack = servicePack;
			return this;
		}

		public Builder setStatus(String status) {
			this.status = status;
			return this;
		}

		public Builder setAliases(List<String> aliases) {
			this.aliases = aliases;
			return this;
		}

		public Builder setSummary(String summary) {
			this.summary = summary;
			return this;
		}

		public Builder setName(String name) {
			this.name = name;
			return this;
		}
	}
}
