/*
 * Declares the Retrofit endpoints, relative to the base URL that ServiceGenerator sets. One
 * returns the category list as a single HomePageModel; the other returns the group list as an
 * ArrayList of JoinGroupModel, read from a static text file path.
 */
package com.alrotro.unlimitedwagroups.topwagroups.NilsDev_Network;

import com.alrotro.unlimitedwagroups.topwagroups.NilsDev_Model.HomePageModel;
import com.alrotro.unlimitedwagroups.topwagroups.NilsDev_Model.JoinGroupModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;

public interface Webservicecall {

    @GET("GetGroupCategoryList")
    Call<HomePageModel> getHomeCategories();

    @GET("files/group_list.txt")
    Call<ArrayList<JoinGroupModel>> getAllGroups();
}
