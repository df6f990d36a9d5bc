/*
 * Data holder: an ad counter string and category entries, each with an id and the name the home
 * grid displays.
 */
package com.alrotro.unlimitedwagroups.topwagroups.NilsDev_Model;

import java.util.ArrayList;

public class HomePageModel {
    public String ad_counter;
    public ArrayList<CategoryList> category_list = new ArrayList<>();

    public class CategoryList {
        public String cat_id;
        public String category_name;
    }
}
