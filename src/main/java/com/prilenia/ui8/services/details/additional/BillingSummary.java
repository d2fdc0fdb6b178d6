package com.prilenia.ui8.services.details.additional;

/**
 * The header of a service's details screen: three texts (name, second name, description), the
 * names of its three icons and its tint colour, all as the long description gives them.
 */
public class BillingSummary {

  public final String firstText;
  public final String secondText;
  public final String thirdText;
  public final String firstIcon;
  public final String secondIcon;
  public final String thirdIcon;
  public final String tintColor;

  public BillingSummary(String firstText,
                        String secondText,
                        String thirdText,
                        String firstIcon,
                        String secondIcon,
                        String thirdIcon,
                        String tintColor) {
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.tintColor = tintColor;
  }
}
