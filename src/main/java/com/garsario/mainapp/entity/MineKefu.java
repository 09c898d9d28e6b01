/*
 * Parses the account manager reply with Gson into groups, each holding a list of contacts with a
 * name and two phone strings. A screen goes through the groups and then through each group's list.
 */
package com.garsario.mainapp.entity;

import com.google.gson.Gson;

import java.util.List;

/**
 * My account managers, in groups.
 */
public class MineKefu {
    private List<UserInfoListBean> userInfoList;

    /**
     * Malformed JSON gives an empty instance; null or empty input gives null.
     */
    public static MineKefu fromJson(String json) {
        // This fallback is returned only when Gson throws, and its userInfoList is then null.
        MineKefu bean = new MineKefu();
        try {
            bean = new Gson().fromJson(json, MineKefu.class);
        } catch (Exception e) {
        }
        return bean;
    }

    public List<UserInfoListBean> getUserInfoList() {
        return userInfoList;
    }

    public static class UserInfoListBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String name;
            /**
             * The field keeps the key's spelling moblie. Gson matches names exactly, so correcting
             * the spelling would leave this value null.
             */
            private String moblie;
            private String phone;

            public String getName() {
                return name;
            }

            public String getMoblie() {
                return moblie;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
