/*
 * Parses a JSON reply into a nested tree through Gson; its THJ_Data is a single object, not a
 * list. That object carries identifiers, flags, banner and icon paths, a share URL and a list of
 * menu items, each with a name, an item number and a selection flag. fromJson builds everything in
 * one pass. Callers then walk getTHJ_Data and then getEventItemMenuList to reach the items. Keys
 * must match field names exactly, such as "EventWAPBannerPath".
 */
package com.garsario.mainapp.entity;

import com.google.gson.Gson;

import java.util.List;

public class PhotoWall {
    private String THJ_Code;
    private String THJ_Msg;
    private THJDataBean THJ_Data;

    /**
     * Any parse failure is swallowed and the empty default returned, so getTHJ_Data yields null
     * rather than throwing. Null or empty input gives null from Gson itself.
     */
    public static PhotoWall fromJson(String json) {
        PhotoWall photoWallBean = new PhotoWall();
        try {
            Gson gson = new Gson();
            photoWallBean = gson.fromJson(json, PhotoWall.class);
        } catch (Exception e) {
        }
        return photoWallBean;
    }

    public String getTHJ_Code() {
        return THJ_Code;
    }

    public void setTHJ_Code(String THJ_Code) {
        this.THJ_Code = THJ_Code;
    }

    public String getTHJ_Msg() {
        return THJ_Msg;
    }

    public void setTHJ_Msg(String THJ_Msg) {
        this.THJ_Msg = THJ_Msg;
    }

    public THJDataBean getTHJ_Data() {
        return THJ_Data;
    }

    public void setTHJ_Data(THJDataBean THJ_Data) {
        this.THJ_Data = THJ_Data;
    }


    /**
     * Boolean flags default to false and the int Id to 0 when their keys are absent, so a missing
     * flag cannot be told apart from an explicit false.
     */
    public static class THJDataBean {
        private int Id;
        private String EventNum;
        private boolean IsHq;
        private String EventWAPBannerPath;
        private boolean IsShowTel;
        private String Title;
        private String ShareWallUrl;
        private String WallIconImage;

        /**
         * Null when the key is missing; an empty JSON array gives an empty list instead.
         */
        private List<EventItemMenuListBean> EventItemMenuList;

        public String getWallIconImage() {
            return WallIconImage;
        }

        public void setWallIconImage(String wallIconImage) {
            WallIconImage = wallIconImage;
        }



        public String getShareWallUrl() {
            return ShareWallUrl;
        }

        public void setShareWallUrl(String shareWallUrl) {
            ShareWallUrl = shareWallUrl;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public boolean isIsShowTel() {
            return IsShowTel;
        }

        public void setIsShowTel(boolean IsShowTel) {
            this.IsShowTel = IsShowTel;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getEventWAPBannerPath() {
            return EventWAPBannerPath;
        }

        public void setEventWAPBannerPath(String EventWAPBannerPath) {
            this.EventWAPBannerPath = EventWAPBannerPath;
        }

        public String getEventNum() {
            return EventNum;
        }

        public void setEventNum(String EventNum) {
            this.EventNum = EventNum;
        }

        public boolean isIsHq() {
            return IsHq;
        }

        public void setIsHq(boolean IsHq) {
            this.IsHq = IsHq;
        }

        public List<EventItemMenuListBean> getEventItemMenuList() {
            return EventItemMenuList;
        }

        public void setEventItemMenuList(List<EventItemMenuListBean> EventItemMenuList) {
            this.EventItemMenuList = EventItemMenuList;
        }

        /**
         * Gson constructs each item through the implicit no-arg constructor, so isSelect starts
         * false and is set from JSON only if an isSelect key is present.
         */
        public static class EventItemMenuListBean {
            private String EventItemName;
            private String ItemNum;
            private boolean isSelect = false;

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public String getEventItemName() {
                return EventItemName;
            }

            public void setEventItemName(String EventItemName) {
                this.EventItemName = EventItemName;
            }

            public String getItemNum() {
                return ItemNum;
            }

            public void setItemNum(String ItemNum) {
                this.ItemNum = ItemNum;
            }
        }
    }
}
