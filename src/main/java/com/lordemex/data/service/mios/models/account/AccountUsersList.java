/*
 * Jackson wrapper for a JSON object whose Users key holds the list, which is stored as given and
 * may be null.
 */
package com.lordemex.data.service.mios.models.account;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class AccountUsersList {

    @JsonProperty("Users")
    public final List<AccountUsersListItem> users;

    public AccountUsersList(@JsonProperty("Users") List<AccountUsersListItem> users) {
        this.users = users;
    }
}
