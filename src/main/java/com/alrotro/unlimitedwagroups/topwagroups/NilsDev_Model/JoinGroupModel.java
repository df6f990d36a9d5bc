/*
 * One group entry: a name, and the url that row taps and shares pass on.
 */
package com.alrotro.unlimitedwagroups.topwagroups.NilsDev_Model;

public class JoinGroupModel {
    public String name;
    public String url;
}
