/*
 * Gson model of the menu reply, parsed by fromJson. Top channels carry code, name, type and link
 * plus a list of SubChannelBeanX with the same four fields. Bottom channels carry only code, name
 * and a list of SubChannelBean, again with the same four fields. Any level can be null when its
 * key is absent, so callers check data, both lists and every subChannel before use.
 */
package com.garsario.mainapp.entity;

import com.google.gson.Gson;

import java.util.List;

/**
 * The menu reply (cached under "menu"): the top channels (product series) and the bottom channels
 * (article sections), each with its sub-channels.
 */
public class UpMenu {
    private DataBean data;

    /**
     * Malformed JSON gives an empty instance; null or empty input gives null.
     */
    public static UpMenu fromJson(String json) {
        // Returned only when Gson throws; a successful parse replaces it.
        UpMenu bean = new UpMenu();
        try {
            bean = new Gson().fromJson(json, UpMenu.class);
        } catch (Exception e) {
        }
        return bean;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<TopMenuBean> topMenu;
        private List<BottomMenuBean> bottomMenu;

        public List<TopMenuBean> getTopMenu() {
            return topMenu;
        }

        public List<BottomMenuBean> getBottomMenu() {
            return bottomMenu;
        }

        public static class TopMenuBean {
            private String channelCode;
            private String channelName;
            private String channelType;
            private String linkUrl;
            private List<SubChannelBeanX> subChannel;

            /**
             * A no-argument constructor beside the full one keeps the class creatable with no
             * values set.
             */
            public TopMenuBean() {
            }

            /**
             * Builds a top channel from code; the sub-channel list is kept as the caller passed
             * it, not copied.
             */
            public TopMenuBean(String channelCode, String channelName, String channelType, String linkUrl, List<SubChannelBeanX> subChannel) {
                this.channelCode = channelCode;
                this.channelName = channelName;
                this.channelType = channelType;
                this.linkUrl = linkUrl;
                this.subChannel = subChannel;
            }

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
             * The only setter in the model. Sub-channels of a top channel can be replaced after
             * parsing, while every other field stays as read.
             */
            public void setSubChannel(List<SubChannelBeanX> subChannel) {
                this.subChannel = subChannel;
            }

            /**
             * Has the same four fields as SubChannelBean, but it is a separate type used only
             * under top channels.
             */
            public static class SubChannelBeanX {
                private String channelCode;
                private String channelName;
                private String channelType;
                private String linkUrl;

                /**
                 * The class has no no-argument constructor, so Gson does not run this one when
                 * parsing. Gson allocates the object and sets the fields directly.
                 */
                public SubChannelBeanX(String channelCode, String channelName, String channelType, String linkUrl) {
                    this.channelCode = channelCode;
                    this.channelName = channelName;
                    this.channelType = channelType;
                    this.linkUrl = linkUrl;
                }

                /**
                 * channelType and linkUrl are filled by Gson but have no getter in this class.
                 */
                public String getChannelCode() {
                    return channelCode;
                }

                public String getChannelName() {
                    return channelName;
                }
            }
        }

        /**
         * Has no type or link of its own and no explicit constructor, so Gson creates it through
         * the default one and fills the three fields.
         */
        public static class BottomMenuBean {
            private String channelCode;
            private String channelName;
            private List<SubChannelBean> subChannel;

            public String getChannelCode() {
                return channelCode;
            }

            public String getChannelName() {
                return channelName;
            }

            public List<SubChannelBean> getSubChannel() {
                return subChannel;
            }

            /**
             * Its four fields match SubChannelBeanX. Only code and name have getters, so type and
             * link are parsed but cannot be read here.
             */
            public static class SubChannelBean {
                private String channelCode;
                private String channelName;
                private String channelType;
                private String linkUrl;

                /**
                 * As with SubChannelBeanX, parsing bypasses this constructor.
                 */
                public SubChannelBean(String channelCode, String channelName, String channelType, String linkUrl) {
                    this.channelCode = channelCode;
                    this.channelName = channelName;
                    this.channelType = channelType;
                    this.linkUrl = linkUrl;
                }

                public String getChannelCode() {
                    return channelCode;
                }

                public String getChannelName() {
                    return channelName;
                }
            }
        }
    }
}
