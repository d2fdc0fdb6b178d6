/*
 * JSON request and response bodies for setting the permissions of a role. A Request carries one
 * role key and a list of PermissionItem entries, and a Response reads back the list of changed
 * permission keys. Request and PermissionItem are marked NON_NULL, so a null mode, arguments list
 * or permissions list is left out of the JSON rather than written as null. Both types compare by
 * value over all their fields.
 */
package com.lordemex.data.service.mios.models.account;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.service.mios.models.configuration.Identity;

import java.util.List;

public final class SetPermissionsRequest {
  private SetPermissionsRequest() {
  }

  @JsonInclude(JsonInclude.Include.NON_NULL)
  public static class Request {
    @JsonProperty("PK_PermissionRole")
    public final long permissionRolePK;

    @JsonProperty("Permissions")
    public final List<PermissionItem> permissions;

    public Request(Identity.Permission role, List<PermissionItem> permissionItems) {
      // The role's value goes through intValue() before being widened to the long field, so only
      // its int range is kept. A null role throws NullPointerException here.
      this.permissionRolePK = role.toValue().intValue();
      this.permissions = permissionItems;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      Request request = (Request) o;

      if (permissionRolePK != request.permissionRolePK) return false;
      return permissions != null ? permissions.equals(request.permissions) : request.permissions == null;
    }

    @Override
    public int hashCode() {
      // Folds the long key into an int by XORing its high and low halves; for a key of 41 the high
      // half is zero, so the result starts at 41.
      int result = (int) (permissionRolePK ^ (permissionRolePK >>> 32));
      result = 31 * result + (permissions != null ? permissions.hashCode() : 0);
      return result;
    }
  }

  @JsonInclude(JsonInclude.Include.NON_NULL)
  public static class PermissionItem {
    @JsonProperty("PK_Permission")
    public final long permissionPK;

    @JsonProperty("Mode")
    public final Integer mode;

    @JsonProperty("Arguments")
    public final List<Long> arguments;

    public PermissionItem(long permissionPK, Integer mode, List<Long> arguments) {
      this.permissionPK = permissionPK;
      this.mode = mode;
      this.arguments = arguments;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      PermissionItem that = (PermissionItem) o;

      if (permissionPK != that.permissionPK) return false;
      // Two null modes count as equal, while a null mode never equals a set one.
      if (mode != null ? !mode.equals(that.mode) : that.mode != null) return false;
      return arguments != null ? arguments.equals(that.arguments) : that.arguments == null;
    }

    @Override
    public int hashCode() {
      int result = (int) (permissionPK ^ (permissionPK >>> 32));
      result = 31 * result + (mode != null ? mode.hashCode() : 0);
      result = 31 * result + (arguments != null ? arguments.hashCode() : 0);
      return result;
    }
  }

  public static class Response {
    @JsonProperty("Permissions")
    public final List<Long> changedPermissions;

    /**
     * Jackson builds the response through this constructor, binding the "Permissions" array.
     */
    public Response(@JsonProperty("Permissions") List<Long> changedPermissions) {
      this.changedPermissions = changedPermissions;
    }
  }

  /**
   * Default permission key and mode that callers can pass to the PermissionItem constructor.
   */
  public static final long DEFAULT_PERMISSION_PK = 41l;
  public static final int DEFAULT_MODE = 1;
}
