/*
 * Maps one starter-kit device entry from JSON into an immutable value object, binding each
 * capitalised JSON key to a public final field through the annotated constructor and skipping any
 * key the constructor does not name. Most attributes arrive as raw strings, including ones that
 * read like flags, so no parsing or validation happens here. equals and hashCode compare and fold
 * all twenty fields in the same order, so two devices built from identical JSON are equal and hash
 * alike.
 */
package com.lordemex.data.service.mios.models.controller.userdata.kits;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.service.mios.models.Text;

import java.util.List;

/**
 * POJO that represents a device from a starter kit
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StarterKitDevice {
  /**
   * Copied as given from the "Qty" key; the class puts no lower bound on it, and it seeds hashCode
   * directly.
   */
  public final int qty;
  /**
   * Compared with List.equals, so the same addresses in a different order make two devices
   * unequal.
   */
  public final List<String> macAddress;
  public final String pkKitDevice;
  public final String deviceFile;
  public final String implFile;
  /**
   * Kept as text like the other flag-style fields (NonSpecific, Invisible, Exclude), so equality
   * is by exact string: "1" and "true" count as different values.
   */
  public final String requireMac;
  public final String protocol;
  public final String category;
  public final String manufacturer;
  public final String model;
  /**
   * The only field typed as Text rather than String; its comparison in equals and its hash in
   * hashCode go through Text's own methods.
   */
  public final Text name;
  public final String nonSpecific;
  public final String plugin;
  public final String invisible;
  public final String exclude;
  public final String url;
  public final String urlResponse;
  public final String lua;
  public final String pkDeviceWizardCategory;
  /**
   * Boxed integers in a list, compared element by element in order by List.equals, so a null list
   * and an empty list are not equal.
   */
  public final List<Integer> deviceID;

  @JsonCreator
  public StarterKitDevice(@JsonProperty("Qty") int qty,
                          @JsonProperty("MacAddress") List<String> macAddress,
                          @JsonProperty("PK_KitDevice") String pkKitDevice,
                          @JsonProperty("DeviceFile") String deviceFile,
                          @JsonProperty("ImplFile") String implFile,
                          @JsonProperty("RequireMac") String requireMac,
                          @JsonProperty("Protocol") String protocol,
                          @JsonProperty("Category") String category,
                          @JsonProperty("Manufacturer") String manufacturer,
                          @JsonProperty("Model")String model,
                          @JsonProperty("Name") Text name,
                          @JsonProperty("NonSpecific") String nonSpecific,
                          @JsonProperty("Plugin")String plugin,
                          @JsonProperty("Invisible")String invisible,
                          @JsonProperty("Exclude") String exclude,
                          @JsonProperty("URL")String url,
                          @JsonProperty("URLResponse")String urlResponse,
                          @JsonProperty("Lua") String lua,
                          @JsonProperty("PK_DeviceWizardCategory")String pkDeviceWizardCategory,
                          @JsonProperty("DeviceID") List<Integer> deviceID) {
    this.qty = qty;
    this.macAddress = macAddress;
    this.pkKitDevice = pkKitDevice;
    this.deviceFile = deviceFile;
    this.implFile = implFile;
    this.requireMac = requireMac;
    this.protocol = protocol;
    this.category = category;
    this.manufacturer = manufacturer;
    this.model = model;
    this.name = name;
    this.nonSpecific = nonSpecific;
    this.plugin = plugin;
    this.invisible = invisible;
    this.exclude = exclude;
    this.url = url;
    this.urlResponse = urlResponse;
    this.lua = lua;
    this.pkDeviceWizardCategory = pkDeviceWizardCategory;
    this.deviceID = deviceID;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    StarterKitDevice that = (StarterKitDevice) o;

    // The primitive qty is compared before the object fields, and each following test treats two
    // nulls as equal and exactly one null as unequal.
    if (qty != that.qty) return false;
    if (macAddress != null ? !macAddress.equals(that.macAddress) : that.macAddress != null) return false;
    if (pkKitDevice != null ? !pkKitDevice.equals(that.pkKitDevice) : that.pkKitDevice != null) return false;
    if (deviceFile != null ? !deviceFile.equals(that.deviceFile) : that.deviceFile != null)
      return false;
    if (implFile != null ? !implFile.equals(that.implFile) : that.implFile != null) return false;
    if (requireMac != null ? !requireMac.equals(that.requireMac) : that.requireMac != null)
      return false;
    if (protocol != null ? !protocol.equals(that.protocol) : that.protocol != null) return false;
    if (category != null ? !category.equals(that.category) : that.category != null) return false;
    if (manufacturer != null ? !manufacturer.equals(that.manufacturer) : that.manufacturer != null)
      return false;
    if (model != null ? !model.equals(that.model) : that.model != null) return false;
    if (name != null ? !name.equals(that.name) : that.name != null) return false;
    if (nonSpecific != null ? !nonSpecific.equals(that.nonSpecific) : that.nonSpecific != null)
      return false;
    if (plugin != null ? !plugin.equals(that.plugin) : that.plugin != null) return false;
    if (invisible != null ? !invisible.equals(that.invisible) : that.invisible != null)
      return false;
    if (exclude != null ? !exclude.equals(that.exclude) : that.exclude != null) return false;
    if (url != null ? !url.equals(that.url) : that.url != null) return false;
    if (urlResponse != null ? !urlResponse.equals(that.urlResponse) : that.urlResponse != null)
      return false;
    if (lua != null ? !lua.equals(that.lua) : that.lua != null) return false;
    if (pkDeviceWizardCategory != null ? !pkDeviceWizardCategory.equals(that.pkDeviceWizardCategory) : that.pkDeviceWizardCategory != null)
      return false;
    // Reaching here means all nineteen earlier fields matched, so the result rests on deviceID
    // alone.
    return deviceID != null ? deviceID.equals(that.deviceID) : that.deviceID == null;

  }

  @Override
  public int hashCode() {
    // Folds fields in the same order equals checks them, multiplying by 31 at each step with int
    // overflow wrapping silently; a null field adds 0. Example: qty 2 with every other field null
    // gives 2 multiplied by 31 nineteen times, wrapped to 32 bits. Any field folded in here must
    // also be compared in equals, or equal devices would hash differently.
    int result = qty;
    result = 31 * result + (macAddress != null ? macAddress.hashCode() : 0);
    result = 31 * result + (pkKitDevice != null ? pkKitDevice.hashCode() : 0);
    result = 31 * result + (deviceFile != null ? deviceFile.hashCode() : 0);
    result = 31 * result + (implFile != null ? implFile.hashCode() : 0);
    result = 31 * result + (requireMac != null ? requireMac.hashCode() : 0);
    result = 31 * result + (protocol != null ? protocol.hashCode() : 0);
    result = 31 * result + (category != null ? category.hashCode() : 0);
    result = 31 * result + (manufacturer != null ? manufacturer.hashCode() : 0);
    result = 31 * result + (model != null ? model.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (nonSpecific != null ? nonSpecific.hashCode() : 0);
    result = 31 * result + (plugin != null ? plugin.hashCode() : 0);
    result = 31 * result + (invisible != null ? invisible.hashCode() : 0);
    result = 31 * result + (exclude != null ? exclude.hashCode() : 0);
    result = 31 * result + (url != null ? url.hashCode() : 0);
    result = 31 * result + (urlResponse != null ? urlResponse.hashCode() : 0);
    result = 31 * result + (lua != null ? lua.hashCode() : 0);
    result = 31 * result + (pkDeviceWizardCategory != null ? pkDeviceWizardCategory.hashCode() : 0);
    result = 31 * result + (deviceID != null ? deviceID.hashCode() : 0);
    return result;
  }
}
