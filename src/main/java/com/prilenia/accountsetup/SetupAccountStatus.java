/*
 * Immutable snapshot of setup state: in-progress flag, created flag and creation error type. Value
 * equality lets the presenter skip publishing a status equal to the current one. The Builder
 * copies an existing status so a single field can change while the rest is kept.
 */
package com.prilenia.accountsetup;

/**
 * simple immutable data holder for setup account models
 */
public class SetupAccountStatus
{
	public final boolean inProgress;
	public final boolean accountCreated;
	public final CreateAccountError createErrorType;

	public SetupAccountStatus(boolean inProgress,
							  boolean accountCreated,
							  CreateAccountError createErrorType)
	{
		this.inProgress = inProgress;
		this.accountCreated = accountCreated;
		this.createErrorType = createErrorType;
	}

	public boolean canSubmit()
	{
		// True only while a request is running and the account is not yet created.
		return !accountCreated && inProgress;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		// Requires the exact class, so a subclass instance never equals a base instance.
		if (o == null || SetupAccountStatus.class != o.getClass())
		{
			return false;
		}

		SetupAccountStatus that = (SetupAccountStatus) o;

		if (inProgress != that.inProgress)
		{
			return false;
		}
		if (accountCreated != that.accountCreated)
		{
			return false;
		}
		// Enum constants compare by identity; two null error types are equal.
		return createErrorType == that.createErrorType;
	}

	@Override
	public int hashCode()
	{
		int result = (inProgress ? 1 : 0);
		result = 31 * result + (accountCreated ? 1 : 0);
		// Uses the same fields as equals, so equal statuses share a hash code.
		result = 31 * result + (createErrorType != null ? createErrorType.hashCode() : 0);
		return result;
	}

	@Override
	public String toString()
	{
		return "SetupAccountStatus{" +
				"hasRequestInProgress=" + inProgress +
				", isAccountCreated=" + accountCreated +
				", createAccountErrorType=" + createErrorType +
				'}';
	}

	public static class Builder
	{
		private boolean inProgress;
		private boolean accountCreated;
		private CreateAccountError createErrorType;

		/**
		 * Starts with both flags false and no error type.
		 */
		public Builder()
		{
		}

		/**
		 * Copies every field, so a setter changes only the field it names.
		 */
		public Builder(SetupAccountStatus status)
		{
			inProgress = status.inProgress;
			accountCreated = status.accountCreated;
			createErrorType = status.createErrorType;
		}

		public Builder setCreateErrorType(CreateAccountError createErrorType)
		{
			this.createErrorType = createErrorType;
			return this;
		}

		public Builder setInProgress(boolean inProgress)
		{
			this.inProgress = inProgress;
			return this;
		}

		public Builder setAccountCreated(boolean accountCreated)
		{
			this.accountCreated = accountCreated;
			return this;
		}

		public SetupAccountStatus build()
		{
			return new SetupAccountStatus(inProgress, accountCreated, createErrorType);
		}
	}
}
