/*
 * Gson model of the menu reply. data holds topMenu, a list of top channels, each with a code,
 * name, type, link and its subChannel list. Gson fills the private fields by name, so the field
 * names must match the JSON keys even though they have no setters. SubChannelBeanX adds a select
 * flag that MineCompanyEditProductAdapter reads to colour and check its rows.
 */
package com.garsario.mainapp.mine.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * The menu reply (cached under "menu") as the company editor reads it: the top channels (product
 * series) with their sub-channels, each sub-channel marked when the company deals in it.
 */
public class ComPanyMenu {
    private DataBean data;

    /**
     * Malformed JSON gives an empty instance; null or empty input gives null.
     */
    public static ComPanyMenu fromJson(String json) {
        // When parsing throws, this instance is returned and its getData is null. Callers must
        // check data and topMenu before walking them.
        ComPanyMenu bean = new ComPanyMenu();
        try {
            bean = new Gson().fromJson(json, ComPanyMenu.class);
        } catch (Exception e) {
        }
        return bean;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<TopMenuBean> topMenu;

        public List<TopMenuBean> getTopMenu() {
            return topMenu;
        }

        public static class TopMenuBean {
            private String channelCode;
            private String channelName;
            private String channelType;
            private String linkUrl;
            /**
             * Null when the reply has no subChannel key. It is returned as is, so select flags set
             * on its items are seen by everyone holding this menu.
             */
            private List<SubChannelBeanX> subChannel;

            public String getChannelCode() {
                return channelCode;
            }

            public String getChannelName() {
                return channelName;
            }

            public String getChannelType() {
                return channelType;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public List<SubChannelBeanX> getSubChannel() {
                return subChannel;
            }

            /**
             * The constructor is for building entries in code; when parsing, Gson sets the fields
             * directly.
             */
            public static class SubChannelBeanX {
                private String channelCode;
                private String channelName;
                private String channelType;
                private String linkUrl;
                /**
                 * False after parsing unless the JSON has a select key. setSelect is the only way
                 * to change it later.
                 */
                private boolean select;

                public SubChannelBeanX(String channelCode, String channelName, String channelType, String linkUrl, boolean select) {
                    this.channelCode = channelCode;
                    this.channelName = channelName;
                    this.channelType = channelType;
                    this.linkUrl = linkUrl;
                    this.select = select;
                }

                public String getChannelCode() {
                    return channelCode;
                }

                public String getChannelName() {
                    return channelName;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }
    }
}
