/*
 * Lists alternative service entries, each filed under one group constant from
 * AlternativeServicesConstants with an item type, a string resource for its title and a target
 * string. findByGroup returns the entries of one group so that section can be shown on its own.
 */
package com.prilenia.ui8.alternativeservices.info;

import com.lordemex.android.R;

import java.util.ArrayList;
import java.util.List;

public enum AlternativeServices {
  ENERGY_SERVICES_STAR_CUSTOMERS(AlternativeServicesConstants.ENERGY_SERVICES,AlternativeServicesConstants.ServiceItemType.LINK,R.string.ui8_existing_startex_customers,"https://my.energy-provider.example/"),
   ENERGY_SERVICES_NEW_CUSTOMERS(AlternativeServicesConstants.ENERGY_SERVICES,AlternativeServicesConstants.ServiceItemType.LINK,R.string.ui8_new_customers_all_available_states,"https://www.energy-provider.example/getconnected"),

    HOME_SERVICES_BGE_HOME(AlternativeServicesConstants.HOME_SERVICES,AlternativeServicesConstants.ServiceItemType.LINK,R.string.ui8_home_pa_tx,"http://www.energy-provider-home.example"),
    /**
     * For PHONE_NO entries the url field holds a phone number rather than a web address.
     */
    HOME_SERVICES_BGE_CONTACT(AlternativeServicesConstants.HOME_SERVICES,AlternativeServicesConstants.ServiceItemType.PHONE_NO,R.string.ui8_contact_us_click,"1-800-555-0100"),

    BGE_HOME_SERVICES(AlternativeServicesConstants.BGE_HOME,AlternativeServicesConstants.ServiceItemType.LINK,R.string.ui8_bge_home_md,"https://www.utility-home.example/");

    public final int group;
    public final AlternativeServicesConstants.ServiceItemType itemType;
    public final int titleRes;
    public final String url;


    AlternativeServices(int group,
                        AlternativeServicesConstants.ServiceItemType itemType,
                        int titleRes,
                        String url)
    {

        this.group = group;
        this.itemType = itemType;
        this.titleRes = titleRes;
        this.url = url;
    }

    /**
     * Scans values() in declaration order and returns a new list of matches; for HOME_SERVICES
     * (22) that is the link entry then the contact entry, and a group with no entries such as 23
     * gives an empty list.
     */
    public static List<AlternativeServices>findByGroup(int group){
        List<AlternativeServices>alternativeServicesItems=new ArrayList<>();
        for(AlternativeServices alternativeServices:AlternativeServices.values()){
            if(alternativeServices.group==group){
                alternativeServicesItems.add(alternativeServices);
            }
        }
        return alternativeServicesItems;
    }

}
