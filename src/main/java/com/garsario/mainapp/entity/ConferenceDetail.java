/*
 * Holds a conference detail payload decoded from JSON by Gson. fromJson turns the text into a
 * ConferenceDetail whose nested static classes mirror the payload's nested objects and arrays:
 * meeting info and its extra info with rooms and documents, halls with their own extra info, and
 * linked news items. No field carries a Gson annotation and new Gson() keeps field names
 * unchanged, so a JSON key binds to a field only when spelled exactly like it, case included.
 * Beyond getters, setters and one toString there is no logic, and any value the JSON leaves out
 * stays at Java's default or at its initializer.
 */
package com.garsario.mainapp.entity;

import com.google.gson.Gson;

import java.util.List;

public class ConferenceDetail {

    /**
     * Left at 0 both when the key is absent and when fromJson falls back to its empty instance, so
     * a caller reading only this value cannot tell those cases from a response that really sent 0.
     */
    private int retCode;
    private String errorMsg;
    /**
     * Null whenever the JSON has no "meetingInfo" key, so callers must check it before reaching
     * into the nested bean.
     */
    private MeetingInfoBean meetingInfo;
    /**
     * Each element is built from one object of the "hallInfo" array; the list stays null, not
     * empty, when the key is missing.
     */
    private List<HallInfoBean> hallInfo;
    /**
     * Bound to the lower-camel key "linkNewsList"; renaming the field would silently stop it from
     * being filled.
     */
    private List<LinkNewsListBean> linkNewsList;

    /**
     * Parses the whole payload in one Gson call and swallows every exception it throws. On
     * malformed JSON or any type mismatch deep in the tree, the result is a fresh ConferenceDetail
     * with all fields null or 0. For example, an AttendeeCount of 3000000000 does not fit an int,
     * so Gson throws and the caller gets the blank instance rather than a partial one.
     */
    public static ConferenceDetail fromJson(String json) {
        // Created first so the catch path has a non-null object to return; it is discarded when
        // Gson succeeds.
        ConferenceDetail conferenceDetail = new ConferenceDetail();
        try {
            // Gson returns null for null input without throwing, so in that case the method
            // returns null, not the blank instance built above.
            conferenceDetail = new Gson().fromJson(json, ConferenceDetail.class);
        } catch (Exception e) {
        }
        // Returns either Gson's result or the untouched default. No partial state from a failed
        // parse can leak out.
        return conferenceDetail;
    }


    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public MeetingInfoBean getMeetingInfo() {
        return meetingInfo;
    }

    public void setMeetingInfo(MeetingInfoBean meetingInfo) {
        this.meetingInfo = meetingInfo;
    }

    public List<HallInfoBean> getHallInfo() {
        return hallInfo;
    }

    public void setHallInfo(List<HallInfoBean> hallInfo) {
        this.hallInfo = hallInfo;
    }

    public List<LinkNewsListBean> getLinkNewsList() {
        return linkNewsList;
    }

    public void setLinkNewsList(List<LinkNewsListBean> linkNewsList) {
        this.linkNewsList = linkNewsList;
    }

    /**
     * Mirrors the "meetingInfo" object. Its fields start with a capital letter, so the JSON keys
     * must too, for example "MeetingId", not "meetingId".
     */
    public static class MeetingInfoBean {

        /**
         * Stays 0 if the key is absent; nothing here rejects 0 or negative ids.
         */
        private int MeetingId;
        private String MeetingName;
        private String MeetingAlias;
        /**
         * Kept as the raw JSON text; no date parsing or checking happens in this class, so format
         * rules belong to the code that reads it.
         */
        private String MeetingBeginDate;
        private String MeetingEndDate;
        private String MeetingCountry;
        private String MeetingProvince;
        private String MeetingCity;
        private String MeetingAddress;
        private String MeetingHotel;
        /**
         * The four counts below are plain ints copied from JSON. Nothing here checks that an
         * arrival count stays at or below its total.
         */
        private int AttendeeCount;
        private int ArrivalAttendeeCount;
        private int CompanyCount;
        private int ArrivalCompanyCount;
        private String MeetingSchedule;
        private String Comment;
        /**
         * An int id, so a JSON value outside the int range makes the whole fromJson call fall back
         * to the blank instance.
         */
        private int CreateUser;
        private String CreateDate;
        private int UpdateUser;
        private String UpdateDate;
        /**
         * Typed as ExtraInfoBean, which differs from the ExtraInfoBeanX that the hall objects use
         * under the same key name. The shape expected under "ExtraInfo" therefore depends on which
         * parent object holds it.
         */
        private ExtraInfoBean ExtraInfo;

        public int getMeetingId() {
            return MeetingId;
        }

        public void setMeetingId(int MeetingId) {
            this.MeetingId = MeetingId;
        }

        public String getMeetingName() {
            return MeetingName;
        }

        public void setMeetingName(String MeetingName) {
            this.MeetingName = MeetingName;
        }

        public String getMeetingAlias() {
            return MeetingAlias;
        }

        public void setMeetingAlias(String MeetingAlias) {
            this.MeetingAlias = MeetingAlias;
        }

        public String getMeetingBeginDate() {
            return MeetingBeginDate;
        }

        public void setMeetingBeginDate(String MeetingBeginDate) {
            this.MeetingBeginDate = MeetingBeginDate;
        }

        public String getMeetingEndDate() {
            return MeetingEndDate;
        }

        public void setMeetingEndDate(String MeetingEndDate) {
            this.MeetingEndDate = MeetingEndDate;
        }

        public String getMeetingCountry() {
            return MeetingCountry;
        }

        public void setMeetingCountry(String MeetingCountry) {
            this.MeetingCountry = MeetingCountry;
        }

        public String getMeetingProvince() {
            return MeetingProvince;
        }

        public void setMeetingProvince(String MeetingProvince) {
            this.MeetingProvince = MeetingProvince;
        }

        public String getMeetingCity() {
            return MeetingCity;
        }

        public void setMeetingCity(String MeetingCity) {
            this.MeetingCity = MeetingCity;
        }

        public String getMeetingAddress() {
            return MeetingAddress;
        }

        public void setMeetingAddress(String MeetingAddress) {
            this.MeetingAddress = MeetingAddress;
        }

        public String getMeetingHotel() {
            return MeetingHotel;
        }

        public void setMeetingHotel(String MeetingHotel) {
            this.MeetingHotel = MeetingHotel;
        }

        public int getAttendeeCount() {
            return AttendeeCount;
        }

        public void setAttendeeCount(int AttendeeCount) {
            this.AttendeeCount = AttendeeCount;
        }

        public int getArrivalAttendeeCount() {
            return ArrivalAttendeeCount;
        }

        public void setArrivalAttendeeCount(int ArrivalAttendeeCount) {
            this.ArrivalAttendeeCount = ArrivalAttendeeCount;
        }

        public int getCompanyCount() {
            return CompanyCount;
        }

        public void setCompanyCount(int CompanyCount) {
            this.CompanyCount = CompanyCount;
        }

        public int getArrivalCompanyCount() {
            return ArrivalCompanyCount;
        }

        public void setArrivalCompanyCount(int ArrivalCompanyCount) {
            this.ArrivalCompanyCount = ArrivalCompanyCount;
        }

        public String getMeetingSchedule() {
            return MeetingSchedule;
        }

        public void setMeetingSchedule(String MeetingSchedule) {
            this.MeetingSchedule = MeetingSchedule;
        }

        public String getComment() {
            return Comment;
        }

        public void setComment(String Comment) {
            this.Comment = Comment;
        }

        public int getCreateUser() {
            return CreateUser;
        }

        public void setCreateUser(int CreateUser) {
            this.CreateUser = CreateUser;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public int getUpdateUser() {
            return UpdateUser;
        }

        public void setUpdateUser(int UpdateUser) {
            this.UpdateUser = UpdateUser;
        }

        public String getUpdateDate() {
            return UpdateDate;
        }

        public void setUpdateDate(String UpdateDate) {
            this.UpdateDate = UpdateDate;
        }

        public ExtraInfoBean getExtraInfo() {
            return ExtraInfo;
        }

        public void setExtraInfo(ExtraInfoBean ExtraInfo) {
            this.ExtraInfo = ExtraInfo;
        }

        /**
         * Mirrors the meeting's "ExtraInfo" object. Most values come in pairs, one plain and one
         * with an En suffix, each bound to its own key and filled independently, so one of a pair
         * can be present while the other is null.
         */
        public static class ExtraInfoBean {

            /**
             * Defaults to false when the key is missing; Gson sets booleans only from JSON true or
             * false.
             */
            private boolean AssistantEnable;
            private String LinkEventWebUrl;
            private String AssistantTitleImg;
            private String AssistantMeetingSchedule;
            /**
             * A double, so a fractional amount such as 1250.5 is kept as is; there is no rounding
             * or currency handling here.
             */
            private double TotalAmount;
            private String AssistantDinnerGuide;
            private String AssistantMeetingSpotGuide;
            private String AssistantOtherEvent;
            private String AssistantContactInfo;
            private String MeetingAddressEn;
            private String MeetingAliasEn;
            private String MeetingCityEn;
            private String MeetingCountryEn;
            private String MeetingHotelEn;
            private String MeetingNameEn;
            private String MeetingProvinceEn;
            private String LinkEventWebUrlEn;
            private String AssistantContactInfoEn;
            private String AssistantDinnerGuideEn;
            /**
             * Separate from AssistantEnable above; the two flags are read from different keys and
             * can disagree.
             */
            private boolean AssistantEnableEn;
            private String AssistantMeetingScheduleEn;
            private String AssistantMeetingSpotGuideEn;
            private String AssistantOtherEventEn;
            private String AssistantTitleImgEn;
            private boolean OpenHotelBookRegister;
            private String AssistantLinkUrl;
            private String AssistantEnLinkUrl;
            /**
             * Unlike its neighbours this field is lower camel case, so it binds to the key
             * "eventName", not "EventName".
             */
            private String eventName;
            private String eventNameEn;
            /**
             * Both ids are ints that default to 0 when absent, the same value used when no id is
             * present.
             */
            private int eventId;
            private int eventIdEn;
            /**
             * Its class declares no fields, so Gson builds an empty instance and drops whatever
             * the JSON object contains. A non-object value under this key, such as a string, makes
             * Gson throw and the whole parse fall back.
             */
            private TradeCategoryBean TradeCategory;
            /**
             * Same behaviour as TradeCategory: only the presence of an object is kept, never its
             * contents.
             */
            private TradeCategoryEnNameBean TradeCategoryEnName;


            private List<InitRoomBean> InitRoom;//房间信息

            /**
             * Getter and setter for TotalAmount sit apart from the field; the setter's lower-case
             * parameter differs from the field name, which is why it can assign without this.
             */
            public double getTotalAmount() {
                return TotalAmount;
            }

            public String getEventName() {
                return eventName;
            }

            public void setEventName(String eventName) {
                this.eventName = eventName;
            }

            public String getEventNameEn() {
                return eventNameEn;
            }

            public void setEventNameEn(String eventNameEn) {
                this.eventNameEn = eventNameEn;
            }

            public int getEventId() {
                return eventId;
            }

            public void setEventId(int eventId) {
                this.eventId = eventId;
            }

            public int getEventIdEn() {
                return eventIdEn;
            }

            public void setEventIdEn(int eventIdEn) {
                this.eventIdEn = eventIdEn;
            }

            /**
             * Assigns straight to the field; the parameter totalAmount does not shadow TotalAmount
             * because Java names are case-sensitive.
             */
            public void setTotalAmount(double totalAmount) {
                TotalAmount = totalAmount;
            }

            public boolean isOpenHotelBookRegister() {
                return OpenHotelBookRegister;
            }

            public void setOpenHotelBookRegister(boolean openHotelBookRegister) {
                OpenHotelBookRegister = openHotelBookRegister;
            }

            public TradeCategoryBean getTradeCategory() {
                return TradeCategory;
            }

            public void setTradeCategory(TradeCategoryBean tradeCategory) {
                TradeCategory = tradeCategory;
            }

            public TradeCategoryEnNameBean getTradeCategoryEnName() {
                return TradeCategoryEnName;
            }

            public void setTradeCategoryEnName(TradeCategoryEnNameBean tradeCategoryEnName) {
                TradeCategoryEnName = tradeCategoryEnName;
            }

            /**
             * These list fields are declared after some methods, but declaration order has no
             * effect on how Gson matches keys to fields.
             */
            private List<HotelDocBean> HotelDoc;
            private List<AssistantNotificationListBean> AssistantNotificationList;
            private List<AssistantDocumentListBean> AssistantDocumentList;
            /**
             * Elements must be JSON strings. An object inside this array makes Gson throw, which
             * turns the whole fromJson result into the blank default.
             */
            private List<String> AssistantNewsLinkSeries;
            /**
             * With a wildcard element type Gson has no element class to target, so elements arrive
             * as Gson's generic values: maps for objects, Double for numbers, String for text.
             * Callers must cast each element.
             */
            private List<?> AssistantDocumentListEn;
            private List<?> AssistantNotificationListEn;
            private List<?> AssistantNewsListEn;

            public String getLinkEventWebUrl() {
                return LinkEventWebUrl;
            }

            public void setLinkEventWebUrl(String linkEventWebUrl) {
                LinkEventWebUrl = linkEventWebUrl;
            }

            /**
             * Boolean getters here use the is prefix while the rest use get, which matters to any
             * code locating them by name.
             */
            public boolean isAssistantEnable() {
                return AssistantEnable;
            }

            public void setAssistantEnable(boolean AssistantEnable) {
                this.AssistantEnable = AssistantEnable;
            }

            public String getAssistantTitleImg() {
                return AssistantTitleImg;
            }

            public void setAssistantTitleImg(String AssistantTitleImg) {
                this.AssistantTitleImg = AssistantTitleImg;
            }

            public String getAssistantMeetingSchedule() {
                return AssistantMeetingSchedule;
            }

            public void setAssistantMeetingSchedule(String AssistantMeetingSchedule) {
                this.AssistantMeetingSchedule = AssistantMeetingSchedule;
            }

            public String getAssistantDinnerGuide() {
                return AssistantDinnerGuide;
            }

            public void setAssistantDinnerGuide(String AssistantDinnerGuide) {
                this.AssistantDinnerGuide = AssistantDinnerGuide;
            }

            public String getAssistantMeetingSpotGuide() {
                return AssistantMeetingSpotGuide;
            }

            public void setAssistantMeetingSpotGuide(String AssistantMeetingSpotGuide) {
                this.AssistantMeetingSpotGuide = AssistantMeetingSpotGuide;
            }

            public String getAssistantOtherEvent() {
                return AssistantOtherEvent;
            }

            public void setAssistantOtherEvent(String AssistantOtherEvent) {
                this.AssistantOtherEvent = AssistantOtherEvent;
            }

            public String getAssistantContactInfo() {
                return AssistantContactInfo;
            }

            public void setAssistantContactInfo(String AssistantContactInfo) {
                this.AssistantContactInfo = AssistantContactInfo;
            }

            public String getMeetingAddressEn() {
                return MeetingAddressEn;
            }

            public void setMeetingAddressEn(String MeetingAddressEn) {
                this.MeetingAddressEn = MeetingAddressEn;
            }

            public String getMeetingAliasEn() {
                return MeetingAliasEn;
            }

            public void setMeetingAliasEn(String MeetingAliasEn) {
                this.MeetingAliasEn = MeetingAliasEn;
            }

            public String getMeetingCityEn() {
                return MeetingCityEn;
            }

            public void setMeetingCityEn(String MeetingCityEn) {
                this.MeetingCityEn = MeetingCityEn;
            }

            public String getMeetingCountryEn() {
                return MeetingCountryEn;
            }

            public void setMeetingCountryEn(String MeetingCountryEn) {
                this.MeetingCountryEn = MeetingCountryEn;
            }

            public String getMeetingHotelEn() {
                return MeetingHotelEn;
            }

            public void setMeetingHotelEn(String MeetingHotelEn) {
                this.MeetingHotelEn = MeetingHotelEn;
            }

            public String getMeetingNameEn() {
                return MeetingNameEn;
            }

            public void setMeetingNameEn(String MeetingNameEn) {
                this.MeetingNameEn = MeetingNameEn;
            }

            public String getMeetingProvinceEn() {
                return MeetingProvinceEn;
            }

            public void setMeetingProvinceEn(String MeetingProvinceEn) {
                this.MeetingProvinceEn = MeetingProvinceEn;
            }

            public String getLinkEventWebUrlEn() {
                return LinkEventWebUrlEn;
            }

            public void setLinkEventWebUrlEn(String LinkEventWebUrlEn) {
                this.LinkEventWebUrlEn = LinkEventWebUrlEn;
            }

            public String getAssistantContactInfoEn() {
                return AssistantContactInfoEn;
            }

            public void setAssistantContactInfoEn(String AssistantContactInfoEn) {
                this.AssistantContactInfoEn = AssistantContactInfoEn;
            }

            public String getAssistantDinnerGuideEn() {
                return AssistantDinnerGuideEn;
            }

            public void setAssistantDinnerGuideEn(String AssistantDinnerGuideEn) {
                this.AssistantDinnerGuideEn = AssistantDinnerGuideEn;
            }

            /**
             * Reads AssistantEnableEn only; it does not fall back to AssistantEnable when the
             * English flag is false.
             */
            public boolean isAssistantEnableEn() {
                return AssistantEnableEn;
            }

            public void setAssistantEnableEn(boolean AssistantEnableEn) {
                this.AssistantEnableEn = AssistantEnableEn;
            }

            public String getAssistantMeetingScheduleEn() {
                return AssistantMeetingScheduleEn;
            }

            public void setAssistantMeetingScheduleEn(String AssistantMeetingScheduleEn) {
                this.AssistantMeetingScheduleEn = AssistantMeetingScheduleEn;
            }

            public String getAssistantMeetingSpotGuideEn() {
                return AssistantMeetingSpotGuideEn;
            }

            public void setAssistantMeetingSpotGuideEn(String AssistantMeetingSpotGuideEn) {
                this.AssistantMeetingSpotGuideEn = AssistantMeetingSpotGuideEn;
            }

            public String getAssistantOtherEventEn() {
                return AssistantOtherEventEn;
            }

            public void setAssistantOtherEventEn(String AssistantOtherEventEn) {
                this.AssistantOtherEventEn = AssistantOtherEventEn;
            }

            public String getAssistantTitleImgEn() {
                return AssistantTitleImgEn;
            }

            public void setAssistantTitleImgEn(String AssistantTitleImgEn) {
                this.AssistantTitleImgEn = AssistantTitleImgEn;
            }

            public String getAssistantLinkUrl() {
                return AssistantLinkUrl;
            }

            public void setAssistantLinkUrl(String AssistantLinkUrl) {
                this.AssistantLinkUrl = AssistantLinkUrl;
            }

            public String getAssistantEnLinkUrl() {
                return AssistantEnLinkUrl;
            }

            public void setAssistantEnLinkUrl(String AssistantEnLinkUrl) {
                this.AssistantEnLinkUrl = AssistantEnLinkUrl;
            }

            /**
             * Returns the stored list itself, so changes a caller makes to it show up in this
             * bean.
             */
            public List<InitRoomBean> getInitRoom() {
                return InitRoom;
            }

            public void setInitRoom(List<InitRoomBean> InitRoom) {
                this.InitRoom = InitRoom;
            }

            public List<HotelDocBean> getHotelDoc() {
                return HotelDoc;
            }

            public void setHotelDoc(List<HotelDocBean> HotelDoc) {
                this.HotelDoc = HotelDoc;
            }

            public List<AssistantNotificationListBean> getAssistantNotificationList() {
                return AssistantNotificationList;
            }

            public void setAssistantNotificationList(List<AssistantNotificationListBean> AssistantNotificationList) {
                this.AssistantNotificationList = AssistantNotificationList;
            }

            public List<AssistantDocumentListBean> getAssistantDocumentList() {
                return AssistantDocumentList;
            }

            public void setAssistantDocumentList(List<AssistantDocumentListBean> AssistantDocumentList) {
                this.AssistantDocumentList = AssistantDocumentList;
            }

            /**
             * May be null when the key is missing and otherwise holds the strings in JSON array
             * order.
             */
            public List<String> getAssistantNewsLinkSeries() {
                return AssistantNewsLinkSeries;
            }

            public void setAssistantNewsLinkSeries(List<String> AssistantNewsLinkSeries) {
                this.AssistantNewsLinkSeries = AssistantNewsLinkSeries;
            }

            /**
             * See the field: each element is an untyped Gson value, not an
             * AssistantDocumentListBean.
             */
            public List<?> getAssistantDocumentListEn() {
                return AssistantDocumentListEn;
            }

            public void setAssistantDocumentListEn(List<?> AssistantDocumentListEn) {
                this.AssistantDocumentListEn = AssistantDocumentListEn;
            }

            public List<?> getAssistantNotificationListEn() {
                return AssistantNotificationListEn;
            }

            public void setAssistantNotificationListEn(List<?> AssistantNotificationListEn) {
                this.AssistantNotificationListEn = AssistantNotificationListEn;
            }

            public List<?> getAssistantNewsListEn() {
                return AssistantNewsListEn;
            }

            public void setAssistantNewsListEn(List<?> AssistantNewsListEn) {
                this.AssistantNewsListEn = AssistantNewsListEn;
            }

            /**
             * One element of the "InitRoom" array. Keys are capitalised like its fields, for
             * example "RoomTypeName".
             */
            public static class InitRoomBean {

                private String Comment;
                private String RoomTypeName;
                private String RoomTypeNameEn;
                /**
                 * Stored as a double and 0.0 when absent, so a missing price and a free room look
                 * the same.
                 */
                private double Price;
                /**
                 * 0 when absent; no lower or upper bound is enforced.
                 */
                private int Quantity;

                public String getComment() {
                    return Comment;
                }

                public void setComment(String Comment) {
                    this.Comment = Comment;
                }

                public String getRoomTypeName() {
                    return RoomTypeName;
                }

                public void setRoomTypeName(String RoomTypeName) {
                    this.RoomTypeName = RoomTypeName;
                }

                public String getRoomTypeNameEn() {
                    return RoomTypeNameEn;
                }

                public void setRoomTypeNameEn(String RoomTypeNameEn) {
                    this.RoomTypeNameEn = RoomTypeNameEn;
                }

                public double getPrice() {
                    return Price;
                }

                public void setPrice(double Price) {
                    this.Price = Price;
                }

                public int getQuantity() {
                    return Quantity;
                }

                public void setQuantity(int Quantity) {
                    this.Quantity = Quantity;
                }
            }

            /**
             * No fields, so it only records that an object was present; see the TradeCategory
             * field.
             */
            public static class TradeCategoryBean {

            }

            /**
             * Field-less like TradeCategoryBean; any keys inside the matching JSON object are
             * dropped.
             */
            public static class TradeCategoryEnNameBean {

            }

            /**
             * Also field-less, so each notification in the list becomes an empty object and only
             * the list length survives parsing.
             */
            public static class AssistantNotificationListBean {


            }

            /**
             * Fields and accessors match AssistantDocumentListBean one for one, but the two are
             * separate types with no shared code, so a change to one must be repeated in the
             * other.
             */
            public static class HotelDocBean {

                private String DocName;
                private String FileUrl;
                /**
                 * Bound to the key "IsImage"; false when the key is missing.
                 */
                private boolean IsImage;
                private String ArchiveDate;
                private int ArchiveUserId;
                private String Comment;

                public String getDocName() {
                    return DocName;
                }

                public void setDocName(String DocName) {
                    this.DocName = DocName;
                }

                /**
                 * The getter name repeats the is prefix because the field itself is named IsImage.
                 */
                public boolean isIsImage() {
                    return IsImage;
                }

                public void setIsImage(boolean IsImage) {
                    this.IsImage = IsImage;
                }

                public String getFileUrl() {
                    return FileUrl;
                }

                public void setFileUrl(String FileUrl) {
                    this.FileUrl = FileUrl;
                }

                public String getArchiveDate() {
                    return ArchiveDate;
                }

                public void setArchiveDate(String ArchiveDate) {
                    this.ArchiveDate = ArchiveDate;
                }

                public int getArchiveUserId() {
                    return ArchiveUserId;
                }

                public void setArchiveUserId(int ArchiveUserId) {
                    this.ArchiveUserId = ArchiveUserId;
                }

                public String getComment() {
                    return Comment;
                }

                public void setComment(String Comment) {
                    this.Comment = Comment;
                }
            }

            /**
             * Same shape as HotelDocBean but filled from the "AssistantDocumentList" array.
             */
            public static class AssistantDocumentListBean {

                private String DocName;
                private String FileUrl;
                private boolean IsImage;
                private String ArchiveDate;
                private int ArchiveUserId;
                private String Comment;

                public String getDocName() {
                    return DocName;
                }

                public void setDocName(String DocName) {
                    this.DocName = DocName;
                }

                /**
                 * Returns false when the JSON element had no "IsImage" key.
                 */
                public boolean isIsImage() {
                    return IsImage;
                }

                public void setIsImage(boolean IsImage) {
                    this.IsImage = IsImage;
                }

                public String getFileUrl() {
                    return FileUrl;
                }

                public void setFileUrl(String FileUrl) {
                    this.FileUrl = FileUrl;
                }

                public String getArchiveDate() {
                    return ArchiveDate;
                }

                public void setArchiveDate(String ArchiveDate) {
                    this.ArchiveDate = ArchiveDate;
                }

                public int getArchiveUserId() {
                    return ArchiveUserId;
                }

                public void setArchiveUserId(int ArchiveUserId) {
                    this.ArchiveUserId = ArchiveUserId;
                }

                public String getComment() {
                    return Comment;
                }

                public void setComment(String Comment) {
                    this.Comment = Comment;
                }
            }
        }
    }

    /**
     * One entry of "linkNewsList", keyed by "Title", "DocId" and "PublishDate".
     */
    public static class LinkNewsListBean {

        private String Title;
        /**
         * 0 when the key is missing, which is also what a real id of 0 would give.
         */
        private int DocId;
        private String PublishDate;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title){
            this.Title = Title;
        }

        public int getDocId() {
            return DocId;
        }

        public void setDocId(int DocId) {
            this.DocId = DocId;
        }

        public String getPublishDate() {
            return PublishDate;
        }

        public void setPublishDate(String PublishDate) {
            this.PublishDate = PublishDate;
        }

        /**
         * Used only for text output; equals and hashCode are not overridden, so two beans with the
         * same values still compare unequal.
         */
        @Override
        public String toString() {
            // Concatenation turns null into the text null. Title "A", DocId 5 and a missing date
            // give LinkNewsListBean{Title='A', DocId=5, PublishDate='null'}.
            return "LinkNewsListBean{" +
                    "Title='" + Title + '\'' +
                    ", DocId=" + DocId +
                    ", PublishDate='" + PublishDate + '\'' +
                    '}';
        }
    }

    /**
     * One element of the "hallInfo" array, plus an isSelect flag for selection state held
     * alongside the parsed values.
     */
    public static class HallInfoBean {
        /**
         * Gson builds this class through its implicit no-arg constructor, so this initializer runs
         * and the flag stays false unless setSelect is called or the JSON has an "isSelect" key.
         */
        private boolean isSelect = false;
        private int HallId;
        private int MeetingId;
        private int EventId;
        private String HallName;
        private String ScheduleDate;
        private String HallType;
        private int RowNumber;
        private int ColumnNumber;
        private String Comment;
        private int CreateUser;
        private String CreateDate;
        private int UpdateUser;
        private String UpdateDate;
        /**
         * Kept as one opaque string; this class does not split it into rows or columns, nor relate
         * it to RowNumber and ColumnNumber.
         */
        private String LayoutString;
        private ExtraInfoBeanX ExtraInfo;

        public void setLayoutString(String LayoutString) {
            this.LayoutString = LayoutString;
        }

        public String getLayoutString() {
            return LayoutString;
        }

        /**
         * Named isSelect so the getter for the isSelect field reads naturally; the setter is
         * setSelect, not setIsSelect.
         */
        public boolean isSelect() {
            return isSelect;
        }

        /**
         * Writes the field without this because the parameter select has a different name.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getHallId() {
            return HallId;
        }

        public void setHallId(int HallId) {
            this.HallId = HallId;
        }

        public int getMeetingId() {
            return MeetingId;
        }

        public void setMeetingId(int MeetingId) {
            this.MeetingId = MeetingId;
        }

        public int getEventId() {
            return EventId;
        }

        public void setEventId(int EventId) {
            this.EventId = EventId;
        }

        public String getHallName() {
            return HallName;
        }

        public void setHallName(String HallName) {
            this.HallName = HallName;
        }

        public String getScheduleDate() {
            return ScheduleDate;
        }

        public void setScheduleDate(String ScheduleDate) {
            this.ScheduleDate = ScheduleDate;
        }

        public String getHallType() {
            return HallType;
        }

        public void setHallType(String HallType) {
            this.HallType = HallType;
        }

        public int getRowNumber() {
            return RowNumber;
        }

        public void setRowNumber(int RowNumber) {
            this.RowNumber = RowNumber;
        }

        public int getColumnNumber() {
            return ColumnNumber;
        }

        public void setColumnNumber(int ColumnNumber) {
            this.ColumnNumber = ColumnNumber;
        }

        public String getComment() {
            return Comment;
        }

        public void setComment(String Comment) {
            this.Comment = Comment;
        }

        public int getCreateUser() {
            return CreateUser;
        }

        public void setCreateUser(int CreateUser) {
            this.CreateUser = CreateUser;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public int getUpdateUser() {
            return UpdateUser;
        }

        public void setUpdateUser(int UpdateUser) {
            this.UpdateUser = UpdateUser;
        }

        public String getUpdateDate() {
            return UpdateDate;
        }

        public void setUpdateDate(String UpdateDate) {
            this.UpdateDate = UpdateDate;
        }

        public ExtraInfoBeanX getExtraInfo() {
            return ExtraInfo;
        }

        public void setExtraInfo(ExtraInfoBeanX ExtraInfo) {
            this.ExtraInfo = ExtraInfo;
        }

        /**
         * Mirrors a hall's "ExtraInfo" object, holding only the layout data version.
         */
        public static class ExtraInfoBeanX {

            /**
             * A long and 0 when absent; a value outside the long range makes Gson throw, which
             * sends the whole parse to the fallback.
             */
            private long LayoutDataVersion;

            /**
             * Simply returns the stored number; no comparison against LayoutString happens here.
             */
            public long getLayoutDataVersion() {
                return LayoutDataVersion;
            }

            public void setLayoutDataVersion(long LayoutDataVersion) {
                this.LayoutDataVersion = LayoutDataVersion;
            }
        }
    }
}
