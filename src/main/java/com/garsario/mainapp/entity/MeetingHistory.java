/*
 * Turns one JSON response string into a tree of plain beans describing meetings.
 * MeetingHistory.fromJson hands the text to Gson, which uses reflection to match JSON keys to
 * field names and fills the top-level status fields and three lists of meeting records. Each
 * record type carries the same twenty meeting columns plus an ExtraInfo object. Its nested beans
 * hold paired plain and En texts, room offers, document entries, notification entries and category
 * objects. Gson writes fields directly, so the getters and setters serve only later callers, and
 * they hand out the same list and object references the parser built. Nothing here enforces
 * invariants across fields; fromJson is the only entry point that creates a filled tree.
 */
package com.garsario.mainapp.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the parsed response. Its five fields are lower camel case, so the top level of the JSON
 * must use keys spelled exactly like retCode and errorMsg. The nested records below are bound
 * through capitalized keys instead, and Gson matches keys case-sensitively.
 */
public class MeetingHistory {
    /**
     * Status value copied from the response. It stays 0 when the key is absent, when its JSON
     * value is null (Gson skips null for primitive fields), or when fromJson falls back to the
     * empty instance, so callers see the same 0 through all three paths.
     */
    private int retCode;
    /**
     * Message text from the response. It is null when the key is absent or after a failed parse;
     * no default text is substituted.
     */
    private String errorMsg;
    /**
     * Elements are CurrentAttendeeMeetingList beans. Their ExtraInfo field is typed with
     * HistoryAttendeeMeetingListBean.ExtraInfoBean, so this list and the history list share one
     * extra-info shape and one set of nested bean classes.
     */
    private List<CurrentAttendeeMeetingList> currentAttendeeMeetingList;
    /**
     * Gson builds each element from one JSON object of the matching array. If the JSON value here
     * is not an array or null, or an element does not fit the bean, Gson throws, and fromJson
     * discards the whole result rather than only this list.
     */
    private List<HistoryAttendeeMeetingListBean> historyAttendeeMeetingList;
    /**
     * Elements are RecentMeetingListBean, whose ExtraInfoBeanX declares rooms and hotel documents
     * as Object and every list as List<?>. This list therefore accepts looser extra-info content
     * than the other two before Gson would throw.
     */
    private List<RecentMeetingListBean> recentMeetingList;

    /**
     * Parses the whole response in one call and returns a new root object each time. A fresh Gson
     * instance is created on every call, so no parser state is shared between calls. The returned
     * value is exactly what Gson produced, unless Gson throws.
     */
    public static MeetingHistory fromJson(String meetingHistoryStr) {
        // Fallback object created before parsing. Its int field is 0 and its string and list
        // fields are null, which is all a caller sees after malformed input.
        MeetingHistory bean = new MeetingHistory();
        try {
            // Gson creates each nested static bean through its implicit no-arg constructor and
            // sets private fields by reflection. A successful result replaces the fallback
            // outright; nothing from the fallback is merged into it.
            bean = new Gson().fromJson(meetingHistoryStr, MeetingHistory.class);
        }catch (Exception ex){
            // parse errors leave the empty instance in place
        }
        // A list key missing from the JSON leaves its getter returning null, not an empty list.
        // This holds both for a successful parse and for the fallback, so callers iterating a list
        // meet null in either case.
        return bean;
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

    /**
     * Returns the list instance Gson built, not a copy. Adding or removing elements through it
     * changes this root object's contents for every other holder of the same reference.
     */
    public List<CurrentAttendeeMeetingList> getCurrentAttendeeMeetingList() {
        return currentAttendeeMeetingList;
    }

    /**
     * Stores the caller's list reference as given. Later changes the caller makes to that list
     * show through this bean, and passing null makes the getter return null.
     */
    public void setCurrentAttendeeMeetingList(List<CurrentAttendeeMeetingList> currentAttendeeMeetingList) {
        this.currentAttendeeMeetingList = currentAttendeeMeetingList;
    }

    /**
     * Same sharing rule as the current-attendee getter: the returned list is the field itself.
     */
    public List<HistoryAttendeeMeetingListBean> getHistoryAttendeeMeetingList() {
        return historyAttendeeMeetingList;
    }

    public void setHistoryAttendeeMeetingList(List<HistoryAttendeeMeetingListBean> historyAttendeeMeetingList) {
        this.historyAttendeeMeetingList = historyAttendeeMeetingList;
    }

    /**
     * Returns the recent list as parsed, or null when the response lacked the key.
     */
    public List<RecentMeetingListBean> getRecentMeetingList() {
        return recentMeetingList;
    }

    public void setRecentMeetingList(List<RecentMeetingListBean> recentMeetingList) {
        this.recentMeetingList = recentMeetingList;
    }

    /**
     * One meeting record from the history array. Its capitalized field names are the literal JSON
     * keys, because Gson uses field names unless an annotation says otherwise. Renaming any field
     * in Java therefore silently stops it from being filled, with no error at parse time.
     */
    public static class HistoryAttendeeMeetingListBean {
        /**
         * Numeric meeting key. A JSON value with a fractional part, for example 12.5, makes Gson
         * throw for this int field, and fromJson's catch then returns the empty root instead of
         * any records.
         */
        private int MeetingId;
        private String MeetingName;
        private String MeetingAlias;
        /**
         * Begin and end dates stay as the raw strings the server sent. Nothing here parses them,
         * checks their format, or checks that the begin date precedes the end date.
         */
        private String MeetingBeginDate;
        private String MeetingEndDate;
        /**
         * Location texts are kept exactly as received. The En variants of country, province, city,
         * address and hotel live separately in ExtraInfo under their own keys, and nothing copies
         * one into the other.
         */
        private String MeetingCountry;
        private String MeetingProvince;
        private String MeetingCity;
        private String MeetingAddress;
        private String MeetingHotel;
        /**
         * Counts are plain ints with no check that arrivals stay within totals. A missing key or
         * JSON null leaves 0, so 0 may mean "not sent" as well as zero people.
         */
        private int AttendeeCount;
        private int ArrivalAttendeeCount;
        /**
         * Company counts follow the same rules as the attendee counts above, including the
         * fractional-value failure that aborts the whole parse.
         */
        private int CompanyCount;
        private int ArrivalCompanyCount;
        /**
         * Schedule text as sent. The AssistantMeetingSchedule and AssistantMeetingScheduleEn
         * strings in ExtraInfo are separate keys and are not derived from this one.
         */
        private String MeetingSchedule;
        private String Comment;
        /**
         * Creator and updater are ints and their dates are strings. Nothing ties a user to its
         * date or orders creation before update.
         */
        private int CreateUser;
        private String CreateDate;
        private int UpdateUser;
        private String UpdateDate;
        /**
         * Nested object parsed into ExtraInfoBean. A JSON null or a missing key leaves this null,
         * so callers must test getExtraInfo before reaching any member inside it.
         */
        private ExtraInfoBean ExtraInfo;

        public int getMeetingId() {
            return MeetingId;
        }

        /**
         * Setters only assign. Nothing keeps MeetingId unique within or across the three lists of
         * the root.
         */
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

        /**
         * Returns the same ExtraInfoBean object held by this record, so edits made through it
         * change this record.
         */
        public ExtraInfoBean getExtraInfo() {
            return ExtraInfo;
        }

        /**
         * Replaces the reference outright. The previous ExtraInfoBean is not modified, and any
         * other holder of it keeps the old values.
         */
        public void setExtraInfo(ExtraInfoBean ExtraInfo) {
            this.ExtraInfo = ExtraInfo;
        }

        /**
         * Extra meeting details. Names without En and names ending in En are bound to different
         * keys, each read independently, with no fallback from one language field to the other
         * anywhere in these beans. The nested classes are static so Gson can construct them
         * without an enclosing instance.
         */
        public static class ExtraInfoBean {
            /**
             * Flag read from a JSON boolean. An absent or null value leaves false.
             * AssistantEnableEn further down is a separate key with no tie to this one.
             */
            private boolean AssistantEnable;
            private String MeetingAddressEn;
            private String AssistantMeetingScheduleEn;
            private String MeetingCityEn;
            private String AssistantDinnerGuide;
            private String AssistantDinnerGuideEn;
            private String MeetingHotelEn;
            private String AssistantMeetingSpotGuide;
            private String AssistantMeetingSpotGuideEn;
            private String MeetingCountryEn;
            private String AssistantOtherEvent;
            private String AssistantOtherEventEn;
            /**
             * Held as whatever string the JSON carries. Nothing here checks it as an image
             * location or loads it.
             */
            private String AssistantTitleImg;
            private String AssistantContactInfo;
            private String MeetingProvinceEn;
            private String MeetingAliasEn;
            /**
             * Each element must be a JSON object. Its keys are matched against the four fixed
             * literal names annotated in AssistantNotificationListBean, and any other keys in an
             * element are dropped without error.
             */
            private List<AssistantNotificationListBean> AssistantNotificationList;
            /**
             * Typed list of room offers. If the JSON sends anything here other than an array or
             * null, for example a single object, Gson throws and fromJson falls back to the empty
             * root.
             */
            private List<InitRoomBean> InitRoom;
            /**
             * Hotel document entries. They share the six-key shape of AssistantDocumentListEnBean
             * and AssistantNewsListEnBean, but each list uses its own class, so instances cannot
             * be moved between lists without copying fields.
             */
            private List<HotelDocBean> HotelDoc;
            /**
             * Boolean read like the other flags. Its accessors sit among the category accessors
             * below, and declaration order has no effect on Gson.
             */
            private boolean OpenHotelBookRegister;

            private String MeetingNameEn;
            private String AssistantTitleImgEn;
            /**
             * Category object in which each key maps to a list of strings; see TradeCategoryBean
             * for how keys are bound.
             */
            private TradeCategoryBean TradeCategory;
            /**
             * Category object with one string per key and a wider key set than TradeCategory. The
             * two objects are parsed independently, and nothing checks that their keys or contents
             * correspond.
             */
            private TradeCategoryEnNameBean TradeCategoryEnName;
            private String AssistantContactInfoEn;
            private String AssistantMeetingSchedule;
            /**
             * Link kept as plain text with no validation. LinkEventWebUrlEn is a separate key and
             * is not derived from it.
             */
            private String LinkEventWebUrl;
            /**
             * Wildcard element type, so Gson fills the list with generic values: maps for JSON
             * objects, strings, numbers and booleans for primitives. Callers must inspect each
             * element's runtime type before using it.
             */
            private List<?> AssistantDocumentList;
            /**
             * Unlike AssistantDocumentList, this English list is typed, so every element must be
             * an object that fits AssistantDocumentListEnBean or the whole parse fails.
             */
            private List<AssistantDocumentListEnBean> AssistantDocumentListEn;
            /**
             * Wildcard-typed like AssistantDocumentList, so elements arrive as Gson's generic
             * values.
             */
            private List<?> AssistantNewsLinkSeries;
            /**
             * Typed English news entries, bound to AssistantNewsListEnBean.
             */
            private List<AssistantNewsListEnBean> AssistantNewsListEn;
            private boolean AssistantEnableEn;
            /**
             * English notifications are wildcard-typed, while AssistantNotificationList above is
             * typed. The two lists are therefore read under different rules: this one accepts any
             * element shape.
             */
            private List<?> AssistantNotificationListEn;
            private String LinkEventWebUrlEn;
            /**
             * Read as a double. A JSON integer such as 1200 arrives as 1200.0, a decimal keeps
             * Java double precision, and an absent key leaves 0.0.
             */
            private double TotalAmount;

            public double getTotalAmount() {
                return TotalAmount;
            }

            public void setTotalAmount(double totalAmount) {
                TotalAmount = totalAmount;
            }

            /**
             * Returns false both when the server sent false and when the key was absent.
             */
            public boolean isOpenHotelBookRegister() {
                return OpenHotelBookRegister;
            }

            public void setOpenHotelBookRegister(boolean openHotelBookRegister) {
                OpenHotelBookRegister = openHotelBookRegister;
            }

            /**
             * Returns the parsed category object, or null when the JSON lacked the key or sent
             * null.
             */
            public TradeCategoryBean getTradeCategory() {
                return TradeCategory;
            }

            public void setTradeCategory(TradeCategoryBean tradeCategory) {
                TradeCategory = tradeCategory;
            }

            /**
             * Returns the per-key string object, or null under the same conditions as
             * getTradeCategory.
             */
            public TradeCategoryEnNameBean getTradeCategoryEnName() {
                return TradeCategoryEnName;
            }

            public void setTradeCategoryEnName(TradeCategoryEnNameBean tradeCategoryEnName) {
                TradeCategoryEnName = tradeCategoryEnName;
            }

            /**
             * Returns the link string exactly as received, without trimming or checking.
             */
            public String getLinkEventWebUrl() {
                return LinkEventWebUrl;
            }

            public void setLinkEventWebUrl(String linkEventWebUrl) {
                LinkEventWebUrl = linkEventWebUrl;
            }

            /**
             * One English document entry. IsImage is read as a boolean, FileUrl as plain text, and
             * ArchiveDate stays an unparsed string.
             */
            public static class AssistantDocumentListEnBean {
                private String DocName;
                /**
                 * A JSON null or a missing IsImage leaves false, so false alone does not show that
                 * the key was present.
                 */
                private boolean IsImage;
                private String FileUrl;
                private String ArchiveDate;
                /**
                 * Archiving user as an int id. A missing key leaves 0.
                 */
                private int ArchiveUserId;
                private String Comment;

                public String getDocName() {
                    return DocName;
                }

                public void setDocName(String DocName) {
                    this.DocName = DocName;
                }

                /**
                 * Named isIsImage because the is-prefix convention for boolean getters is applied
                 * to a field already called IsImage. Gson reads the field directly and never calls
                 * this method.
                 */
                public boolean isIsImage() {
                    return IsImage;
                }

                /**
                 * Setters here are the only way code outside Gson changes an entry; they assign
                 * with no checks.
                 */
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

                /**
                 * Returns 0 when the key was missing, the same as for an explicit 0.
                 */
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
             * Same six keys and types as AssistantDocumentListEnBean, but a separate class, so a
             * field added to one entry type does not appear in the other.
             */
            public static class AssistantNewsListEnBean {
                private String DocName;
                private boolean IsImage;
                private String FileUrl;
                private String ArchiveDate;
                private int ArchiveUserId;
                private String Comment;

                /**
                 * Accessors mirror the document entry's accessors one for one.
                 */
                public String getDocName() {
                    return DocName;
                }

                public void setDocName(String DocName) {
                    this.DocName = DocName;
                }

                public boolean isIsImage() {
                    return IsImage;
                }

                public void setIsImage(boolean IsImage) {
                    this.IsImage = IsImage;
                }

                /**
                 * Returns the file location text as received; nothing resolves or checks it.
                 */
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

                /**
                 * Same 0-on-absence rule as the other ArchiveUserId fields.
                 */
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
             * Category object with fixed keys. Gson binds each JSON key to the field of the same
             * name, so the Chinese identifiers below are themselves the literal keys. A key the
             * server sends that has no matching field is ignored, and a field whose key is absent
             * stays null.
             */
            public static class TradeCategoryBean {
                /**
                 * The annotation binds a key containing a punctuation character that a Java
                 * identifier cannot hold. Because the key comes from the annotation, the Java name
                 * of this field can change without affecting parsing.
                 */
                @SerializedName("物流、海运")
                private List<String> logisticsShipping;
                /**
                 * From here on each field name is the JSON key. Renaming one of these fields
                 * breaks its binding silently. Each value is a list of strings, or null when the
                 * key is absent.
                 */
                private List<String> 硅锰;
                private List<String> 电解锰;
                private List<String> 期货经济服务;
                private List<String> 富锰渣;
                private List<String> 硫酸锰;
                private List<String> 锰矿;
                private List<String> 研究机构;
                private List<String> 焦炭;
                private List<String> 钢材;
                private List<String> 检验分析;
                private List<String> 设备;
                private List<String> 锰铁;
                private List<String> 锰系产品;

                /**
                 * Getter names append the field name after get unchanged. Gson never calls them,
                 * so renaming a getter does not affect parsing, but renaming the field does.
                 */
                public List<String> get锰矿() {
                    return 锰矿;
                }

                /**
                 * Stores the caller's list by reference; later edits to that list show here.
                 */
                public void set锰矿(List<String> 锰矿) {
                    this.锰矿 = 锰矿;
                }

                public List<String> get硅锰() {
                    return 硅锰;
                }

                public void set硅锰(List<String> 硅锰) {
                    this.硅锰 = 硅锰;
                }

                public List<String> get锰铁() {
                    return 锰铁;
                }

                public void set锰铁(List<String> 锰铁) {
                    this.锰铁 = 锰铁;
                }

                public List<String> get电解锰() {
                    return 电解锰;
                }

                public void set电解锰(List<String> 电解锰) {
                    this.电解锰 = 电解锰;
                }

                public List<String> get硫酸锰() {
                    return 硫酸锰;
                }

                public void set硫酸锰(List<String> 硫酸锰) {
                    this.硫酸锰 = 硫酸锰;
                }

                public List<String> get钢材() {
                    return 钢材;
                }

                public void set钢材(List<String> 钢材) {
                    this.钢材 = 钢材;
                }

                /**
                 * Accessor for the annotated field. The JSON key is fixed by the annotation, so
                 * this Java-style name is free to differ from it.
                 */
                public List<String> getLogisticsShipping() {
                    return logisticsShipping;
                }

                /**
                 * Assigns the list reference; the annotation plays no part when setting from Java.
                 */
                public void setLogisticsShipping(List<String> logisticsShipping) {
                    this.logisticsShipping = logisticsShipping;
                }

                /**
                 * Accessor order below differs from field order above; neither order matters to
                 * Gson.
                 */
                public List<String> get焦炭() {
                    return 焦炭;
                }

                public void set焦炭(List<String> 焦炭) {
                    this.焦炭 = 焦炭;
                }

                public List<String> get设备() {
                    return 设备;
                }

                public void set设备(List<String> 设备) {
                    this.设备 = 设备;
                }

                public List<String> get研究机构() {
                    return 研究机构;
                }

                public void set研究机构(List<String> 研究机构) {
                    this.研究机构 = 研究机构;
                }

                public List<String> get期货经济服务() {
                    return 期货经济服务;
                }

                public void set期货经济服务(List<String> 期货经济服务) {
                    this.期货经济服务 = 期货经济服务;
                }

                public List<String> get检验分析() {
                    return 检验分析;
                }

                public void set检验分析(List<String> 检验分析) {
                    this.检验分析 = 检验分析;
                }

                public List<String> get富锰渣() {
                    return 富锰渣;
                }

                public void set富锰渣(List<String> 富锰渣) {
                    this.富锰渣 = 富锰渣;
                }

                /**
                 * Last accessor pair; all 14 keys of this class have a getter and a setter.
                 */
                public List<String> get锰系产品() {
                    return 锰系产品;
                }

                public void set锰系产品(List<String> 锰系产品) {
                    this.锰系产品 = 锰系产品;
                }
            }

            /**
             * One string per key. All 14 keys of TradeCategoryBean appear here, plus thirteen more
             * that exist only in this class. Unlisted keys in the JSON are ignored, and absent
             * ones read as null.
             */
            public static class TradeCategoryEnNameBean {
                /**
                 * Same annotated key as TradeCategoryBean's logistics field, here bound to a
                 * single string instead of a list.
                 */
                @SerializedName("物流、海运")
                private String logisticsShippingEn;
                /**
                 * Field names from here are literal JSON keys, exactly as in TradeCategoryBean,
                 * with String values.
                 */
                private String 硅锰;
                private String 电解锰;
                private String 期货经济服务;
                private String 富锰渣;
                private String 硫酸锰;
                private String 锰矿;
                private String 研究机构;
                private String 焦炭;
                private String 钢材;
                private String 检验分析;
                private String 设备;
                private String 锰铁;
                private String 锰系产品;
                /**
                 * These six keys, and the five after the two annotated codes, occur only in this
                 * class and in its copy under CurrentAttendeeMeetingList, not in
                 * TradeCategoryBean.
                 */
                private String 高硅硅锰;
                private String 非标硅锰;
                private String 高碳锰铁;
                private String 低碳锰铁;
                private String 微碳锰铁;
                private String 中碳锰铁;
                /**
                 * The key ends in a character that cannot appear in a Java identifier, so the
                 * annotation binds it to a field with an ordinary name. The same holds for the
                 * next annotated field.
                 */
                @SerializedName("6014#")
                private String code6014;
                @SerializedName("6517#")
                private String code6517;
                /**
                 * Five more plain keys read as strings. Their declaration order differs from their
                 * accessor order below, which Gson ignores.
                 */
                private String 巴西锰矿;
                private String 南非锰矿;
                private String 其他锰矿;
                private String 澳洲锰矿;
                private String 加蓬锰矿;

                /**
                 * Accessors list keys in a different order from the fields, which has no effect on
                 * parsing or on the values returned.
                 */
                public String get锰矿() {
                    return 锰矿;
                }

                public void set锰矿(String 锰矿) {
                    this.锰矿 = 锰矿;
                }

                /**
                 * Returns null when the response carried no such key.
                 */
                public String get澳洲锰矿() {
                    return 澳洲锰矿;
                }

                public void set澳洲锰矿(String 澳洲锰矿) {
                    this.澳洲锰矿 = 澳洲锰矿;
                }

                public String get南非锰矿() {
                    return 南非锰矿;
                }

                public void set南非锰矿(String 南非锰矿) {
                    this.南非锰矿 = 南非锰矿;
                }

                public String get巴西锰矿() {
                    return 巴西锰矿;
                }

                public void set巴西锰矿(String 巴西锰矿) {
                    this.巴西锰矿 = 巴西锰矿;
                }

                public String get加蓬锰矿() {
                    return 加蓬锰矿;
                }

                public void set加蓬锰矿(String 加蓬锰矿) {
                    this.加蓬锰矿 = 加蓬锰矿;
                }

                public String get其他锰矿() {
                    return 其他锰矿;
                }

                public void set其他锰矿(String 其他锰矿) {
                    this.其他锰矿 = 其他锰矿;
                }

                /**
                 * Getter for one of the keys shared with TradeCategoryBean, here holding a single
                 * string.
                 */
                public String get硅锰() {
                    return 硅锰;
                }

                public void set硅锰(String 硅锰) {
                    this.硅锰 = 硅锰;
                }

                /**
                 * Getter for the second annotated key. The code prefix in its name exists only on
                 * the Java side and plays no part in matching.
                 */
                public String getCode6517() {
                    return code6517;
                }

                public void setCode6517(String code6517) {
                    this.code6517 = code6517;
                }

                /**
                 * Same as the getter above, for the first annotated key.
                 */
                public String getCode6014() {
                    return code6014;
                }

                public void setCode6014(String code6014) {
                    this.code6014 = code6014;
                }

                /**
                 * Accessors for the keys that exist only in this class start here and run through
                 * the ones for the next five keys.
                 */
                public String get高硅硅锰() {
                    return 高硅硅锰;
                }

                public void set高硅硅锰(String 高硅硅锰) {
                    this.高硅硅锰 = 高硅硅锰;
                }

                public String get非标硅锰() {
                    return 非标硅锰;
                }

                public void set非标硅锰(String 非标硅锰) {
                    this.非标硅锰 = 非标硅锰;
                }

                public String get锰铁() {
                    return 锰铁;
                }

                public void set锰铁(String 锰铁) {
                    this.锰铁 = 锰铁;
                }

                public String get高碳锰铁() {
                    return 高碳锰铁;
                }

                public void set高碳锰铁(String 高碳锰铁) {
                    this.高碳锰铁 = 高碳锰铁;
                }

                public String get低碳锰铁() {
                    return 低碳锰铁;
                }

                public void set低碳锰铁(String 低碳锰铁) {
                    this.低碳锰铁 = 低碳锰铁;
                }

                public String get微碳锰铁() {
                    return 微碳锰铁;
                }

                public void set微碳锰铁(String 微碳锰铁) {
                    this.微碳锰铁 = 微碳锰铁;
                }

                public String get中碳锰铁() {
                    return 中碳锰铁;
                }

                public void set中碳锰铁(String 中碳锰铁) {
                    this.中碳锰铁 = 中碳锰铁;
                }

                public String get电解锰() {
                    return 电解锰;
                }

                public void set电解锰(String 电解锰) {
                    this.电解锰 = 电解锰;
                }

                public String get硫酸锰() {
                    return 硫酸锰;
                }

                public void set硫酸锰(String 硫酸锰) {
                    this.硫酸锰 = 硫酸锰;
                }

                public String get钢材() {
                    return 钢材;
                }

                public void set钢材(String 钢材) {
                    this.钢材 = 钢材;
                }

                /**
                 * Returns the string bound through the annotated logistics key.
                 */
                public String getLogisticsShippingEn() {
                    return logisticsShippingEn;
                }

                public void setLogisticsShippingEn(String logisticsShippingEn) {
                    this.logisticsShippingEn = logisticsShippingEn;
                }

                public String get焦炭() {
                    return 焦炭;
                }

                public void set焦炭(String 焦炭) {
                    this.焦炭 = 焦炭;
                }

                public String get设备() {
                    return 设备;
                }

                public void set设备(String 设备) {
                    this.设备 = 设备;
                }

                public String get研究机构() {
                    return 研究机构;
                }

                public void set研究机构(String 研究机构) {
                    this.研究机构 = 研究机构;
                }

                public String get期货经济服务() {
                    return 期货经济服务;
                }

                public void set期货经济服务(String 期货经济服务) {
                    this.期货经济服务 = 期货经济服务;
                }

                public String get检验分析() {
                    return 检验分析;
                }

                public void set检验分析(String 检验分析) {
                    this.检验分析 = 检验分析;
                }

                public String get富锰渣() {
                    return 富锰渣;
                }

                public void set富锰渣(String 富锰渣) {
                    this.富锰渣 = 富锰渣;
                }

                /**
                 * Final accessor pair of this class; every one of the 27 fields has a getter and a
                 * setter.
                 */
                public String get锰系产品() {
                    return 锰系产品;
                }

                public void set锰系产品(String 锰系产品) {
                    this.锰系产品 = 锰系产品;
                }
            }

            /**
             * AssistantEnable and AssistantEnableEn are read from separate keys, so one can be
             * true while the other is false; nothing reconciles them.
             */
            public boolean isAssistantEnable() {
                return AssistantEnable;
            }

            public void setAssistantEnable(boolean AssistantEnable) {
                this.AssistantEnable = AssistantEnable;
            }

            /**
             * English address text; null when only the plain-text key was sent.
             */
            public String getMeetingAddressEn() {
                return MeetingAddressEn;
            }

            public void setMeetingAddressEn(String MeetingAddressEn) {
                this.MeetingAddressEn = MeetingAddressEn;
            }

            public String getAssistantMeetingScheduleEn() {
                return AssistantMeetingScheduleEn;
            }

            public void setAssistantMeetingScheduleEn(String AssistantMeetingScheduleEn) {
                this.AssistantMeetingScheduleEn = AssistantMeetingScheduleEn;
            }

            public String getMeetingCityEn() {
                return MeetingCityEn;
            }

            public void setMeetingCityEn(String MeetingCityEn) {
                this.MeetingCityEn = MeetingCityEn;
            }

            public String getAssistantDinnerGuide() {
                return AssistantDinnerGuide;
            }

            public void setAssistantDinnerGuide(String AssistantDinnerGuide) {
                this.AssistantDinnerGuide = AssistantDinnerGuide;
            }

            public String getAssistantDinnerGuideEn() {
                return AssistantDinnerGuideEn;
            }

            public void setAssistantDinnerGuideEn(String AssistantDinnerGuideEn) {
                this.AssistantDinnerGuideEn = AssistantDinnerGuideEn;
            }

            public String getMeetingHotelEn() {
                return MeetingHotelEn;
            }

            public void setMeetingHotelEn(String MeetingHotelEn) {
                this.MeetingHotelEn = MeetingHotelEn;
            }

            public String getAssistantMeetingSpotGuide() {
                return AssistantMeetingSpotGuide;
            }

            public void setAssistantMeetingSpotGuide(String AssistantMeetingSpotGuide) {
                this.AssistantMeetingSpotGuide = AssistantMeetingSpotGuide;
            }

            public String getAssistantMeetingSpotGuideEn() {
                return AssistantMeetingSpotGuideEn;
            }

            public void setAssistantMeetingSpotGuideEn(String AssistantMeetingSpotGuideEn) {
                this.AssistantMeetingSpotGuideEn = AssistantMeetingSpotGuideEn;
            }

            public String getMeetingCountryEn() {
                return MeetingCountryEn;
            }

            public void setMeetingCountryEn(String MeetingCountryEn) {
                this.MeetingCountryEn = MeetingCountryEn;
            }

            public String getAssistantOtherEvent() {
                return AssistantOtherEvent;
            }

            public void setAssistantOtherEvent(String AssistantOtherEvent) {
                this.AssistantOtherEvent = AssistantOtherEvent;
            }

            public String getAssistantOtherEventEn() {
                return AssistantOtherEventEn;
            }

            public void setAssistantOtherEventEn(String AssistantOtherEventEn) {
                this.AssistantOtherEventEn = AssistantOtherEventEn;
            }

            /**
             * Returns the image text as received; nothing is fetched.
             */
            public String getAssistantTitleImg() {
                return AssistantTitleImg;
            }

            public void setAssistantTitleImg(String AssistantTitleImg) {
                this.AssistantTitleImg = AssistantTitleImg;
            }

            public String getAssistantContactInfo() {
                return AssistantContactInfo;
            }

            public void setAssistantContactInfo(String AssistantContactInfo) {
                this.AssistantContactInfo = AssistantContactInfo;
            }

            public String getMeetingProvinceEn() {
                return MeetingProvinceEn;
            }

            public void setMeetingProvinceEn(String MeetingProvinceEn) {
                this.MeetingProvinceEn = MeetingProvinceEn;
            }

            public String getMeetingAliasEn() {
                return MeetingAliasEn;
            }

            public void setMeetingAliasEn(String MeetingAliasEn) {
                this.MeetingAliasEn = MeetingAliasEn;
            }

            /**
             * Returns the parsed room list or null. The list is not copied, so edits affect this
             * bean.
             */
            public List<InitRoomBean> getInitRoom() {
                return InitRoom;
            }

            /**
             * Accepts any list of InitRoomBean, including null or an empty list, without checks.
             */
            public void setInitRoom(List<InitRoomBean> InitRoom) {
                this.InitRoom = InitRoom;
            }

            /**
             * Returns the hotel document list Gson built, or null.
             */
            public List<HotelDocBean> getHotelDoc() {
                return HotelDoc;
            }

            public void setHotelDoc(List<HotelDocBean> HotelDoc) {
                this.HotelDoc = HotelDoc;
            }

            /**
             * Elements are typed notification beans; any element whose keys do not match reads as
             * four nulls.
             */
            public List<AssistantNotificationListBean> getAssistantNotificationList() {
                return AssistantNotificationList;
            }

            /**
             * Stores the reference given, with no copy.
             */
            public void setAssistantNotificationList(List<AssistantNotificationListBean> assistantNotificationList) {
                AssistantNotificationList = assistantNotificationList;
            }

            /**
             * Elements are Gson's generic values, so casting one to a bean type throws
             * ClassCastException at run time.
             */
            public List<?> getAssistantDocumentList() {
                return AssistantDocumentList;
            }

            /**
             * Accepts any list; the wildcard element type means nothing checks what a caller puts
             * in.
             */
            public void setAssistantDocumentList(List<?> assistantDocumentList) {
                AssistantDocumentList = assistantDocumentList;
            }

            public List<?> getAssistantNewsLinkSeries() {
                return AssistantNewsLinkSeries;
            }

            public void setAssistantNewsLinkSeries(List<?> assistantNewsLinkSeries) {
                AssistantNewsLinkSeries = assistantNewsLinkSeries;
            }

            /**
             * Returns typed English document entries, or null.
             */
            public List<AssistantDocumentListEnBean> getAssistantDocumentListEn() {
                return AssistantDocumentListEn;
            }

            public void setAssistantDocumentListEn(List<AssistantDocumentListEnBean> assistantDocumentListEn) {
                AssistantDocumentListEn = assistantDocumentListEn;
            }

            /**
             * Returns generic values, for the same reason as getAssistantDocumentList.
             */
            public List<?> getAssistantNotificationListEn() {
                return AssistantNotificationListEn;
            }

            public void setAssistantNotificationListEn(List<?> assistantNotificationListEn) {
                AssistantNotificationListEn = assistantNotificationListEn;
            }

            /**
             * Returns typed English news entries, or null.
             */
            public List<AssistantNewsListEnBean> getAssistantNewsListEn() {
                return AssistantNewsListEn;
            }

            public void setAssistantNewsListEn(List<AssistantNewsListEnBean> assistantNewsListEn) {
                AssistantNewsListEn = assistantNewsListEn;
            }

            /**
             * Plain schedule text from its own key, separate from the record's MeetingSchedule.
             */
            public String getAssistantMeetingSchedule() {
                return AssistantMeetingSchedule;
            }

            public void setAssistantMeetingSchedule(String assistantMeetingSchedule) {
                AssistantMeetingSchedule = assistantMeetingSchedule;
            }

            public String getMeetingNameEn() {
                return MeetingNameEn;
            }

            public void setMeetingNameEn(String meetingNameEn) {
                MeetingNameEn = meetingNameEn;
            }

            public String getLinkEventWebUrlEn() {
                return LinkEventWebUrlEn;
            }

            public void setLinkEventWebUrlEn(String linkEventWebUrlEn) {
                LinkEventWebUrlEn = linkEventWebUrlEn;
            }

            public String getAssistantContactInfoEn() {
                return AssistantContactInfoEn;
            }

            public void setAssistantContactInfoEn(String assistantContactInfoEn) {
                AssistantContactInfoEn = assistantContactInfoEn;
            }

            /**
             * Returns the English flag, independent of isAssistantEnable.
             */
            public boolean isAssistantEnableEn() {
                return AssistantEnableEn;
            }

            public void setAssistantEnableEn(boolean assistantEnableEn) {
                AssistantEnableEn = assistantEnableEn;
            }

            public String getAssistantTitleImgEn() {
                return AssistantTitleImgEn;
            }

            public void setAssistantTitleImgEn(String assistantTitleImgEn) {
                AssistantTitleImgEn = assistantTitleImgEn;
            }

            /**
             * One room offer. Price is a double, Quantity an int, and RoomTypeName and
             * RoomTypeNameEn are read from separate keys with no fallback between them.
             */
            public static class InitRoomBean {
                /**
                 * Read as a double. Quantity beside it is an int, and no code here combines the
                 * two, for instance into a total.
                 */
                private double Price;
                private String RoomTypeName;
                /**
                 * A fractional JSON value here makes Gson throw, and fromJson then returns the
                 * empty root, losing every record.
                 */
                private int Quantity;
                private String Comment;
                private String RoomTypeNameEn;

                /**
                 * Comment text as received, or null.
                 */
                public String getComment() {
                    return Comment;
                }

                public void setComment(String comment) {
                    Comment = comment;
                }

                public String getRoomTypeName() {
                    return RoomTypeName;
                }

                public void setRoomTypeName(String roomTypeName) {
                    RoomTypeName = roomTypeName;
                }

                public String getRoomTypeNameEn() {
                    return RoomTypeNameEn;
                }

                public void setRoomTypeNameEn(String roomTypeNameEn) {
                    RoomTypeNameEn = roomTypeNameEn;
                }

                /**
                 * Returns 0.0 when the key was absent, the same as for an explicit zero price.
                 */
                public double getPrice() {
                    return Price;
                }

                public void setPrice(double Price) {
                    this.Price = Price;
                }

                /**
                 * Returns 0 when absent; nothing here rejects negative values.
                 */
                public int getQuantity() {
                    return Quantity;
                }

                public void setQuantity(int Quantity) {
                    this.Quantity = Quantity;
                }
            }

            /**
             * Notification entry whose four keys are fixed literal strings in the annotations.
             * Gson fills a field only when an element carries exactly that key, so an entry keyed
             * any other way reads as four nulls with no error.
             */
            public static class AssistantNotificationListBean {
                /**
                 * The key text contains characters a Java identifier cannot hold, so the field
                 * needs an annotation and a separate Java name. The same applies to the next three
                 * fields.
                 */
                @SerializedName("08/27/2019 14:41:26")
                private String notificationAt1;
                @SerializedName("08/28/2019 07:48:11")
                private String notificationAt2;
                @SerializedName("08/28/2019 07:48:15")
                private String notificationAt3;
                @SerializedName("08/28/2019 07:48:47")
                private String notificationAt4;

                /**
                 * Getters are numbered after the order of the annotated keys, not after any value
                 * inside the entries.
                 */
                public String getNotificationAt1() {
                    return notificationAt1;
                }

                /**
                 * Setting from Java does not change which JSON key the field is bound to.
                 */
                public void setNotificationAt1(String notificationAt1) {
                    this.notificationAt1 = notificationAt1;
                }

                public String getNotificationAt2() {
                    return notificationAt2;
                }

                public void setNotificationAt2(String notificationAt2) {
                    this.notificationAt2 = notificationAt2;
                }

                public String getNotificationAt3() {
                    return notificationAt3;
                }

                public void setNotificationAt3(String notificationAt3) {
                    this.notificationAt3 = notificationAt3;
                }

                /**
                 * Returns null unless an element carried the fourth annotated key.
                 */
                public String getNotificationAt4() {
                    return notificationAt4;
                }

                public void setNotificationAt4(String notificationAt4) {
                    this.notificationAt4 = notificationAt4;
                }
            }

            /**
             * Hotel document entry with the same six keys as the assistant document beans,
             * declared in a different order that Gson does not depend on.
             */
            public static class HotelDocBean {
                private String DocName;
                private int ArchiveUserId;
                private String Comment;
                private boolean IsImage;
                private String FileUrl;
                private String ArchiveDate;

                /**
                 * Document name as received, or null.
                 */
                public String getDocName() {
                    return DocName;
                }

                public void setDocName(String DocName) {
                    this.DocName = DocName;
                }

                /**
                 * Same naming pattern as the other isIsImage getters; false when the key was
                 * absent.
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

                /**
                 * Returns 0 when the key was missing.
                 */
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
     * Recent-meeting record with the same twenty meeting columns as the history record. Its
     * ExtraInfo is ExtraInfoBeanX, which keeps room, document and notification members untyped.
     */
    public static class RecentMeetingListBean {
        /**
         * As in the history record, field names are the JSON keys, and a fractional value in any
         * int field here aborts the whole parse.
         */
        private int MeetingId;
        private String MeetingName;
        private String MeetingAlias;
        /**
         * Dates stay raw strings; nothing compares begin and end.
         */
        private String MeetingBeginDate;
        private String MeetingEndDate;
        private String MeetingCountry;
        private String MeetingProvince;
        private String MeetingCity;
        private String MeetingAddress;
        private String MeetingHotel;
        /**
         * Counts default to 0 when absent or null, with no check between totals and arrivals.
         */
        private int AttendeeCount;
        private int ArrivalAttendeeCount;
        private int CompanyCount;
        private int ArrivalCompanyCount;
        private String MeetingSchedule;
        private String Comment;
        private int CreateUser;
        private String CreateDate;
        private int UpdateUser;
        private String UpdateDate;
        /**
         * Parsed into ExtraInfoBeanX; null when the key is missing or null.
         */
        private ExtraInfoBeanX ExtraInfo;

        /**
         * Accessors match the history record's one for one; only the ExtraInfo type differs.
         */
        public int getMeetingId() {
            return MeetingId;
        }

        /**
         * Assigns without validation; uniqueness of ids is not checked.
         */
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

        /**
         * Returns the begin date text unparsed.
         */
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

        /**
         * Returns the attendee count as parsed, 0 when absent.
         */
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

        /**
         * Returns the looser extra-info object, or null.
         */
        public ExtraInfoBeanX getExtraInfo() {
            return ExtraInfo;
        }

        /**
         * Replaces the reference; the old object is left unchanged.
         */
        public void setExtraInfo(ExtraInfoBeanX ExtraInfo) {
            this.ExtraInfo = ExtraInfo;
        }

        /**
         * Looser variant of the extra-info shape. Text fields, flags and TotalAmount use the same
         * keys as ExtraInfoBean. Rooms and hotel documents are plain Object and every list is
         * List<?>, so Gson accepts any JSON shape there, and callers must inspect values at run
         * time.
         */
        public static class ExtraInfoBeanX {
            private String AssistantTitleImg;
            /**
             * Bound to an empty class, so Gson accepts a JSON object here and drops every key
             * inside it. A JSON array or string in this place makes Gson throw and empties the
             * whole result.
             */
            private TradeCategoryEnNameBeanX TradeCategoryEnName;
            private String MeetingAddressEn;
            private String LinkEventWebUrl;
            private String MeetingHotelEn;
            private String MeetingProvinceEn;
            private String LinkEventWebUrlEn;
            /**
             * Also bound to an empty class, so category keys are read past and discarded in the
             * same way.
             */
            private TradeCategoryBeanX TradeCategory;
            private String AssistantContactInfoEn;
            /**
             * Flag with the same key as in ExtraInfoBean; false when absent.
             */
            private boolean AssistantEnable;
            private String MeetingNameEn;
            private String AssistantOtherEvent;
            private String AssistantMeetingSpotGuideEn;
            private String MeetingCountryEn;
            private boolean AssistantEnableEn;
            private String AssistantOtherEventEn;
            private String AssistantDinnerGuideEn;
            private String MeetingCityEn;
            private String AssistantMeetingScheduleEn;
            private String AssistantDinnerGuide;
            private String AssistantContactInfo;
            /**
             * Double as in ExtraInfoBean; 0.0 when absent.
             */
            private double TotalAmount;
            private String AssistantTitleImgEn;
            private String AssistantMeetingSpotGuide;
            private boolean OpenHotelBookRegister;
            private String MeetingAliasEn;
            /**
             * Declared as Object, so any JSON value is accepted: an array becomes a List, an
             * object a Map, a number a Double, and null stays null. Callers must test the runtime
             * type before use.
             */
            private Object InitRoom;
            /**
             * Same generic handling as InitRoom.
             */
            private Object HotelDoc;
            /**
             * Every list in this class is wildcard-typed, so elements arrive as Gson's generic
             * maps, strings, numbers or booleans rather than as beans.
             */
            private List<?> AssistantNotificationListEn;
            private List<?> AssistantDocumentList;
            private List<?> AssistantNotificationList;
            private List<?> AssistantDocumentListEn;
            private List<?> AssistantNewsLinkSeries;
            private String AssistantMeetingSchedule;
            private List<?> AssistantNewsListEn;

            /**
             * Returns the amount parsed as a double.
             */
            public double getTotalAmount() {
                return TotalAmount;
            }

            public void setTotalAmount(double totalAmount) {
                TotalAmount = totalAmount;
            }

            public String getAssistantTitleImg() {
                return AssistantTitleImg;
            }

            public void setAssistantTitleImg(String AssistantTitleImg) {
                this.AssistantTitleImg = AssistantTitleImg;
            }

            /**
             * Returns an instance of the empty class, which carries no data, or null.
             */
            public TradeCategoryEnNameBeanX getTradeCategoryEnName() {
                return TradeCategoryEnName;
            }

            /**
             * Any instance set here also carries no fields.
             */
            public void setTradeCategoryEnName(TradeCategoryEnNameBeanX TradeCategoryEnName) {
                this.TradeCategoryEnName = TradeCategoryEnName;
            }

            public String getMeetingAddressEn() {
                return MeetingAddressEn;
            }

            public void setMeetingAddressEn(String MeetingAddressEn) {
                this.MeetingAddressEn = MeetingAddressEn;
            }

            public String getLinkEventWebUrl() {
                return LinkEventWebUrl;
            }

            public void setLinkEventWebUrl(String LinkEventWebUrl) {
                this.LinkEventWebUrl = LinkEventWebUrl;
            }

            public String getMeetingHotelEn() {
                return MeetingHotelEn;
            }

            public void setMeetingHotelEn(String MeetingHotelEn) {
                this.MeetingHotelEn = MeetingHotelEn;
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

            /**
             * Returns the empty-class instance or null; no category values can be read through it.
             */
            public TradeCategoryBeanX getTradeCategory() {
                return TradeCategory;
            }

            public void setTradeCategory(TradeCategoryBeanX TradeCategory) {
                this.TradeCategory = TradeCategory;
            }

            public String getAssistantContactInfoEn() {
                return AssistantContactInfoEn;
            }

            public void setAssistantContactInfoEn(String AssistantContactInfoEn) {
                this.AssistantContactInfoEn = AssistantContactInfoEn;
            }

            /**
             * Same flag semantics as in ExtraInfoBean.
             */
            public boolean isAssistantEnable() {
                return AssistantEnable;
            }

            public void setAssistantEnable(boolean AssistantEnable) {
                this.AssistantEnable = AssistantEnable;
            }

            public String getMeetingNameEn() {
                return MeetingNameEn;
            }

            public void setMeetingNameEn(String MeetingNameEn) {
                this.MeetingNameEn = MeetingNameEn;
            }

            public String getAssistantOtherEvent() {
                return AssistantOtherEvent;
            }

            public void setAssistantOtherEvent(String AssistantOtherEvent) {
                this.AssistantOtherEvent = AssistantOtherEvent;
            }

            public String getAssistantMeetingSpotGuideEn() {
                return AssistantMeetingSpotGuideEn;
            }

            public void setAssistantMeetingSpotGuideEn(String AssistantMeetingSpotGuideEn) {
                this.AssistantMeetingSpotGuideEn = AssistantMeetingSpotGuideEn;
            }

            public String getMeetingCountryEn() {
                return MeetingCountryEn;
            }

            public void setMeetingCountryEn(String MeetingCountryEn) {
                this.MeetingCountryEn = MeetingCountryEn;
            }

            public boolean isAssistantEnableEn() {
                return AssistantEnableEn;
            }

            public void setAssistantEnableEn(boolean AssistantEnableEn) {
                this.AssistantEnableEn = AssistantEnableEn;
            }

            public String getAssistantOtherEventEn() {
                return AssistantOtherEventEn;
            }

            public void setAssistantOtherEventEn(String AssistantOtherEventEn) {
                this.AssistantOtherEventEn = AssistantOtherEventEn;
            }

            public String getAssistantDinnerGuideEn() {
                return AssistantDinnerGuideEn;
            }

            public void setAssistantDinnerGuideEn(String AssistantDinnerGuideEn) {
                this.AssistantDinnerGuideEn = AssistantDinnerGuideEn;
            }

            public String getMeetingCityEn() {
                return MeetingCityEn;
            }

            public void setMeetingCityEn(String MeetingCityEn) {
                this.MeetingCityEn = MeetingCityEn;
            }

            public String getAssistantMeetingScheduleEn() {
                return AssistantMeetingScheduleEn;
            }

            public void setAssistantMeetingScheduleEn(String AssistantMeetingScheduleEn) {
                this.AssistantMeetingScheduleEn = AssistantMeetingScheduleEn;
            }

            public String getAssistantDinnerGuide() {
                return AssistantDinnerGuide;
            }

            public void setAssistantDinnerGuide(String AssistantDinnerGuide) {
                this.AssistantDinnerGuide = AssistantDinnerGuide;
            }

            public String getAssistantContactInfo() {
                return AssistantContactInfo;
            }

            public void setAssistantContactInfo(String AssistantContactInfo) {
                this.AssistantContactInfo = AssistantContactInfo;
            }

            public String getAssistantTitleImgEn() {
                return AssistantTitleImgEn;
            }

            public void setAssistantTitleImgEn(String AssistantTitleImgEn) {
                this.AssistantTitleImgEn = AssistantTitleImgEn;
            }

            public String getAssistantMeetingSpotGuide() {
                return AssistantMeetingSpotGuide;
            }

            public void setAssistantMeetingSpotGuide(String AssistantMeetingSpotGuide) {
                this.AssistantMeetingSpotGuide = AssistantMeetingSpotGuide;
            }

            /**
             * False when absent, as in the other bean.
             */
            public boolean isOpenHotelBookRegister() {
                return OpenHotelBookRegister;
            }

            public void setOpenHotelBookRegister(boolean OpenHotelBookRegister) {
                this.OpenHotelBookRegister = OpenHotelBookRegister;
            }

            public String getMeetingAliasEn() {
                return MeetingAliasEn;
            }

            public void setMeetingAliasEn(String MeetingAliasEn) {
                this.MeetingAliasEn = MeetingAliasEn;
            }

            /**
             * Returns the generic value as parsed. Its elements remain Gson's generic maps, so
             * reading one as an InitRoomBean fails with ClassCastException.
             */
            public Object getInitRoom() {
                return InitRoom;
            }

            /**
             * Accepts any object; nothing checks its shape.
             */
            public void setInitRoom(Object InitRoom) {
                this.InitRoom = InitRoom;
            }

            /**
             * Returns the generic hotel document value, under the same rules as getInitRoom.
             */
            public Object getHotelDoc() {
                return HotelDoc;
            }

            public void setHotelDoc(Object HotelDoc) {
                this.HotelDoc = HotelDoc;
            }

            /**
             * Returns generic elements; callers must inspect each one.
             */
            public List<?> getAssistantNotificationListEn() {
                return AssistantNotificationListEn;
            }

            public void setAssistantNotificationListEn(List<?> AssistantNotificationListEn) {
                this.AssistantNotificationListEn = AssistantNotificationListEn;
            }

            /**
             * Same generic element rule as every other list here.
             */
            public List<?> getAssistantDocumentList() {
                return AssistantDocumentList;
            }

            public void setAssistantDocumentList(List<?> AssistantDocumentList) {
                this.AssistantDocumentList = AssistantDocumentList;
            }

            /**
             * Unlike the typed notification list elsewhere, elements here are generic maps keyed
             * by whatever the JSON contained.
             */
            public List<?> getAssistantNotificationList() {
                return AssistantNotificationList;
            }

            public void setAssistantNotificationList(List<?> AssistantNotificationList) {
                this.AssistantNotificationList = AssistantNotificationList;
            }

            public List<?> getAssistantDocumentListEn() {
                return AssistantDocumentListEn;
            }

            public void setAssistantDocumentListEn(List<?> AssistantDocumentListEn) {
                this.AssistantDocumentListEn = AssistantDocumentListEn;
            }

            public List<?> getAssistantNewsLinkSeries() {
                return AssistantNewsLinkSeries;
            }

            public void setAssistantNewsLinkSeries(List<?> AssistantNewsLinkSeries) {
                this.AssistantNewsLinkSeries = AssistantNewsLinkSeries;
            }

            public String getAssistantMeetingSchedule() {
                return AssistantMeetingSchedule;
            }

            public void setAssistantMeetingSchedule(String AssistantMeetingSchedule) {
                this.AssistantMeetingSchedule = AssistantMeetingSchedule;
            }

            /**
             * Returns the generic English news list, or null.
             */
            public List<?> getAssistantNewsListEn() {
                return AssistantNewsListEn;
            }

            public void setAssistantNewsListEn(List<?> AssistantNewsListEn) {
                this.AssistantNewsListEn = AssistantNewsListEn;
            }

            /**
             * Empty class: Gson builds an instance for a JSON object and ignores every key in it,
             * so getTradeCategoryEnName returns either a data-free object or null.
             */
            public static class TradeCategoryEnNameBeanX {
            }

            /**
             * Empty as well, with the same parsing behaviour as TradeCategoryEnNameBeanX.
             */
            public static class TradeCategoryBeanX {
            }
        }
    }


    /**
     * Record for the current-attendee array, with the same twenty columns as the history record.
     * Its setters take lower camel parameters and assign without this, which changes nothing at
     * run time.
     */
    public static class CurrentAttendeeMeetingList{
        /**
         * Field names are the JSON keys, as in the other records, so they must stay capitalized to
         * keep binding.
         */
        private int MeetingId;
        private String MeetingName;
        private String MeetingAlias;
        private String MeetingBeginDate;
        private String MeetingEndDate;
        private String MeetingCountry;
        private String MeetingProvince;
        private String MeetingCity;
        private String MeetingAddress;
        private String MeetingHotel;
        /**
         * Counts follow the same 0-on-absence and fractional-failure rules as the other records.
         */
        private int AttendeeCount;
        private int ArrivalAttendeeCount;
        private int CompanyCount;
        private int ArrivalCompanyCount;
        private String MeetingSchedule;
        private String Comment;
        private int CreateUser;
        private String CreateDate;
        private int UpdateUser;
        private String UpdateDate;
        /**
         * Typed with the history record's ExtraInfoBean rather than the ExtraInfoBean nested
         * below, so parsed values here are HistoryAttendeeMeetingListBean.ExtraInfoBean instances.
         */
        private HistoryAttendeeMeetingListBean.ExtraInfoBean ExtraInfo;

        /**
         * Accessors return fields directly; nothing is computed.
         */
        public int getMeetingId() {
            return MeetingId;
        }

        /**
         * Assigns the parameter to the capitalized field; the different parameter casing avoids
         * needing this.
         */
        public void setMeetingId(int meetingId) {
            MeetingId = meetingId;
        }

        public String getMeetingName() {
            return MeetingName;
        }

        public void setMeetingName(String meetingName) {
            MeetingName = meetingName;
        }

        public String getMeetingAlias() {
            return MeetingAlias;
        }

        public void setMeetingAlias(String meetingAlias) {
            MeetingAlias = meetingAlias;
        }

        /**
         * Begin date as raw text.
         */
        public String getMeetingBeginDate() {
            return MeetingBeginDate;
        }

        public void setMeetingBeginDate(String meetingBeginDate) {
            MeetingBeginDate = meetingBeginDate;
        }

        public String getMeetingEndDate() {
            return MeetingEndDate;
        }

        public void setMeetingEndDate(String meetingEndDate) {
            MeetingEndDate = meetingEndDate;
        }

        public String getMeetingCountry() {
            return MeetingCountry;
        }

        public void setMeetingCountry(String meetingCountry) {
            MeetingCountry = meetingCountry;
        }

        public String getMeetingProvince() {
            return MeetingProvince;
        }

        public void setMeetingProvince(String meetingProvince) {
            MeetingProvince = meetingProvince;
        }

        public String getMeetingCity() {
            return MeetingCity;
        }

        public void setMeetingCity(String meetingCity) {
            MeetingCity = meetingCity;
        }

        public String getMeetingAddress() {
            return MeetingAddress;
        }

        public void setMeetingAddress(String meetingAddress) {
            MeetingAddress = meetingAddress;
        }

        public String getMeetingHotel() {
            return MeetingHotel;
        }

        public void setMeetingHotel(String meetingHotel) {
            MeetingHotel = meetingHotel;
        }

        /**
         * Returns 0 when absent.
         */
        public int getAttendeeCount() {
            return AttendeeCount;
        }

        public void setAttendeeCount(int attendeeCount) {
            AttendeeCount = attendeeCount;
        }

        public int getArrivalAttendeeCount() {
            return ArrivalAttendeeCount;
        }

        public void setArrivalAttendeeCount(int arrivalAttendeeCount) {
            ArrivalAttendeeCount = arrivalAttendeeCount;
        }

        public int getCompanyCount() {
            return CompanyCount;
        }

        public void setCompanyCount(int companyCount) {
            CompanyCount = companyCount;
        }

        public int getArrivalCompanyCount() {
            return ArrivalCompanyCount;
        }

        public void setArrivalCompanyCount(int arrivalCompanyCount) {
            ArrivalCompanyCount = arrivalCompanyCount;
        }

        public String getMeetingSchedule() {
            return MeetingSchedule;
        }

        public void setMeetingSchedule(String meetingSchedule) {
            MeetingSchedule = meetingSchedule;
        }

        public String getComment() {
            return Comment;
        }

        public void setComment(String comment) {
            Comment = comment;
        }

        public int getCreateUser() {
            return CreateUser;
        }

        public void setCreateUser(int createUser) {
            CreateUser = createUser;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String createDate) {
            CreateDate = createDate;
        }

        public int getUpdateUser() {
            return UpdateUser;
        }

        public void setUpdateUser(int updateUser) {
            UpdateUser = updateUser;
        }

        public String getUpdateDate() {
            return UpdateDate;
        }

        public void setUpdateDate(String updateDate) {
            UpdateDate = updateDate;
        }

        /**
         * Returns the shared extra-info object, typed with the history record's class.
         */
        public HistoryAttendeeMeetingListBean.ExtraInfoBean getExtraInfo() {
            return ExtraInfo;
        }

        /**
         * Stores the reference given; only history-typed extra-info objects fit here.
         */
        public void setExtraInfo(HistoryAttendeeMeetingListBean.ExtraInfoBean extraInfo) {
            ExtraInfo = extraInfo;
        }

        /**
         * Its field set mirrors HistoryAttendeeMeetingListBean.ExtraInfoBean key for key. Its
         * room, document, notification and category members are typed with that class's nested
         * beans, not with the classes declared beside it below.
         */
        public static class ExtraInfoBean {
            private boolean AssistantEnable;
            private String MeetingAddressEn;
            private String AssistantMeetingScheduleEn;
            private String MeetingCityEn;
            private String AssistantDinnerGuide;
            private String AssistantDinnerGuideEn;
            private String MeetingHotelEn;
            private String AssistantMeetingSpotGuide;
            private String AssistantMeetingSpotGuideEn;
            private String MeetingCountryEn;
            private String AssistantOtherEvent;
            private String AssistantOtherEventEn;
            private String AssistantTitleImg;
            private String AssistantContactInfo;
            private String MeetingProvinceEn;
            private String MeetingAliasEn;
            /**
             * Element type comes from the history record's nested class, so entries are bound
             * through those four annotated keys.
             */
            private List<HistoryAttendeeMeetingListBean.ExtraInfoBean.AssistantNotificationListBean> AssistantNotificationList;
            /**
             * Room entries use the history record's InitRoomBean, with its double price and int
             * quantity.
             */
            private List<HistoryAttendeeMeetingListBean.ExtraInfoBean.InitRoomBean> InitRoom;
            private List<HistoryAttendeeMeetingListBean.ExtraInfoBean.HotelDocBean> HotelDoc;
            private String MeetingNameEn;
            private String AssistantTitleImgEn;
            /**
             * Category objects are the history record's beans, so key binding follows those
             * classes.
             */
            private HistoryAttendeeMeetingListBean.ExtraInfoBean.TradeCategoryBean TradeCategory;
            private HistoryAttendeeMeetingListBean.ExtraInfoBean.TradeCategoryEnNameBean TradeCategoryEnName;
            private String AssistantContactInfoEn;
            private String AssistantMeetingSchedule;
            private String LinkEventWebUrl;
            /**
             * Wildcard-typed, holding generic values as in the history bean.
             */
            private List<?> AssistantDocumentList;
            private List<HistoryAttendeeMeetingListBean.ExtraInfoBean.AssistantDocumentListEnBean> AssistantDocumentListEn;
            private List<?> AssistantNewsLinkSeries;
            private List<HistoryAttendeeMeetingListBean.ExtraInfoBean.AssistantNewsListEnBean> AssistantNewsListEn;
            private boolean AssistantEnableEn;
            private List<?> AssistantNotificationListEn;
            private String LinkEventWebUrlEn;
            /**
             * Double amount; 0.0 when absent.
             */
            private double TotalAmount;

            /**
             * Returns the amount as parsed.
             */
            public double getTotalAmount() {
                return TotalAmount;
            }

            public void setTotalAmount(double totalAmount) {
                TotalAmount = totalAmount;
            }

            /**
             * Reads the field declared further down; declaration order in Java does not matter
             * here.
             */
            public boolean isOpenHotelBookRegister() {
                return OpenHotelBookRegister;
            }

            public void setOpenHotelBookRegister(boolean openHotelBookRegister) {
                OpenHotelBookRegister = openHotelBookRegister;
            }

            /**
             * Returns the history-typed category object, or null.
             */
            public HistoryAttendeeMeetingListBean.ExtraInfoBean.TradeCategoryBean getTradeCategory() {
                return TradeCategory;
            }

            public void setTradeCategory(HistoryAttendeeMeetingListBean.ExtraInfoBean.TradeCategoryBean tradeCategory) {
                TradeCategory = tradeCategory;
            }

            /**
             * Returns the history-typed per-key string object, or null.
             */
            public HistoryAttendeeMeetingListBean.ExtraInfoBean.TradeCategoryEnNameBean getTradeCategoryEnName() {
                return TradeCategoryEnName;
            }

            public void setTradeCategoryEnName(HistoryAttendeeMeetingListBean.ExtraInfoBean.TradeCategoryEnNameBean tradeCategoryEnName) {
                TradeCategoryEnName = tradeCategoryEnName;
            }

            /**
             * Declared after several accessors; Java and Gson treat it like the fields above.
             */
            private boolean OpenHotelBookRegister;

            public String getLinkEventWebUrl() {
                return LinkEventWebUrl;
            }

            public void setLinkEventWebUrl(String LinkEventWebUrl) {
                this.LinkEventWebUrl = LinkEventWebUrl;
            }

            public String getLinkEventWebUrlEn() {
                return LinkEventWebUrlEn;
            }

            public void setLinkEventWebUrlEn(String LinkEventWebUrlEn) {
                this.LinkEventWebUrlEn = LinkEventWebUrlEn;
            }

            public boolean isAssistantEnable() {
                return AssistantEnable;
            }

            public void setAssistantEnable(boolean AssistantEnable) {
                this.AssistantEnable = AssistantEnable;
            }

            public String getMeetingAddressEn() {
                return MeetingAddressEn;
            }

            public void setMeetingAddressEn(String MeetingAddressEn) {
                this.MeetingAddressEn = MeetingAddressEn;
            }

            public String getAssistantMeetingScheduleEn() {
                return AssistantMeetingScheduleEn;
            }

            public void setAssistantMeetingScheduleEn(String AssistantMeetingScheduleEn) {
                this.AssistantMeetingScheduleEn = AssistantMeetingScheduleEn;
            }

            public String getMeetingCityEn() {
                return MeetingCityEn;
            }

            public void setMeetingCityEn(String MeetingCityEn) {
                this.MeetingCityEn = MeetingCityEn;
            }

            public String getAssistantDinnerGuide() {
                return AssistantDinnerGuide;
            }

            public void setAssistantDinnerGuide(String AssistantDinnerGuide) {
                this.AssistantDinnerGuide = AssistantDinnerGuide;
            }

            public String getAssistantDinnerGuideEn() {
                return AssistantDinnerGuideEn;
            }

            public void setAssistantDinnerGuideEn(String AssistantDinnerGuideEn) {
                this.AssistantDinnerGuideEn = AssistantDinnerGuideEn;
            }

            public String getMeetingHotelEn() {
                return MeetingHotelEn;
            }

            public void setMeetingHotelEn(String MeetingHotelEn) {
                this.MeetingHotelEn = MeetingHotelEn;
            }

            public String getAssistantMeetingSpotGuide() {
                return AssistantMeetingSpotGuide;
            }

            public void setAssistantMeetingSpotGuide(String AssistantMeetingSpotGuide) {
                this.AssistantMeetingSpotGuide = AssistantMeetingSpotGuide;
            }

            public String getAssistantMeetingSpotGuideEn() {
                return AssistantMeetingSpotGuideEn;
            }

            public void setAssistantMeetingSpotGuideEn(String AssistantMeetingSpotGuideEn) {
                this.AssistantMeetingSpotGuideEn = AssistantMeetingSpotGuideEn;
            }

            public String getMeetingCountryEn() {
                return MeetingCountryEn;
            }

            public void setMeetingCountryEn(String MeetingCountryEn) {
                this.MeetingCountryEn = MeetingCountryEn;
            }

            public String getAssistantOtherEvent() {
                return AssistantOtherEvent;
            }

            public void setAssistantOtherEvent(String AssistantOtherEvent) {
                this.AssistantOtherEvent = AssistantOtherEvent;
            }

            public String getAssistantOtherEventEn() {
                return AssistantOtherEventEn;
            }

            public void setAssistantOtherEventEn(String AssistantOtherEventEn) {
                this.AssistantOtherEventEn = AssistantOtherEventEn;
            }

            public String getAssistantTitleImg() {
                return AssistantTitleImg;
            }

            public void setAssistantTitleImg(String AssistantTitleImg) {
                this.AssistantTitleImg = AssistantTitleImg;
            }

            public String getAssistantContactInfo() {
                return AssistantContactInfo;
            }

            public void setAssistantContactInfo(String AssistantContactInfo) {
                this.AssistantContactInfo = AssistantContactInfo;
            }

            public String getMeetingProvinceEn() {
                return MeetingProvinceEn;
            }

            public void setMeetingProvinceEn(String MeetingProvinceEn) {
                this.MeetingProvinceEn = MeetingProvinceEn;
            }

            public String getMeetingAliasEn() {
                return MeetingAliasEn;
            }

            public void setMeetingAliasEn(String MeetingAliasEn) {
                this.MeetingAliasEn = MeetingAliasEn;
            }

            public String getMeetingNameEn() {
                return MeetingNameEn;
            }

            public void setMeetingNameEn(String MeetingNameEn) {
                this.MeetingNameEn = MeetingNameEn;
            }

            public String getAssistantTitleImgEn() {
                return AssistantTitleImgEn;
            }

            public void setAssistantTitleImgEn(String AssistantTitleImgEn) {
                this.AssistantTitleImgEn = AssistantTitleImgEn;
            }

            public String getAssistantContactInfoEn() {
                return AssistantContactInfoEn;
            }

            public void setAssistantContactInfoEn(String AssistantContactInfoEn) {
                this.AssistantContactInfoEn = AssistantContactInfoEn;
            }

            public String getAssistantMeetingSchedule() {
                return AssistantMeetingSchedule;
            }

            public void setAssistantMeetingSchedule(String AssistantMeetingSchedule) {
                this.AssistantMeetingSchedule = AssistantMeetingSchedule;
            }

            public boolean isAssistantEnableEn() {
                return AssistantEnableEn;
            }

            public void setAssistantEnableEn(boolean AssistantEnableEn) {
                this.AssistantEnableEn = AssistantEnableEn;
            }

            /**
             * Returns the history-typed room list as parsed, not copied.
             */
            public List<HistoryAttendeeMeetingListBean.ExtraInfoBean.InitRoomBean> getInitRoom() {
                return InitRoom;
            }

            public void setInitRoom(List<HistoryAttendeeMeetingListBean.ExtraInfoBean.InitRoomBean> InitRoom) {
                this.InitRoom = InitRoom;
            }

            /**
             * Returns the history-typed hotel documents, or null.
             */
            public List<HistoryAttendeeMeetingListBean.ExtraInfoBean.HotelDocBean> getHotelDoc() {
                return HotelDoc;
            }

            public void setHotelDoc(List<HistoryAttendeeMeetingListBean.ExtraInfoBean.HotelDocBean> HotelDoc) {
                this.HotelDoc = HotelDoc;
            }

            /**
             * Returns typed notification entries; unmatched keys read as nulls.
             */
            public List<HistoryAttendeeMeetingListBean.ExtraInfoBean.AssistantNotificationListBean> getAssistantNotificationList() {
                return AssistantNotificationList;
            }

            public void setAssistantNotificationList(List<HistoryAttendeeMeetingListBean.ExtraInfoBean.AssistantNotificationListBean> AssistantNotificationList) {
                this.AssistantNotificationList = AssistantNotificationList;
            }

            /**
             * Returns generic elements; casting them to beans fails.
             */
            public List<?> getAssistantDocumentList() {
                return AssistantDocumentList;
            }

            public void setAssistantDocumentList(List<?> assistantDocumentList) {
                AssistantDocumentList = assistantDocumentList;
            }

            public List<?> getAssistantNewsLinkSeries() {
                return AssistantNewsLinkSeries;
            }

            public void setAssistantNewsLinkSeries(List<?> assistantNewsLinkSeries) {
                AssistantNewsLinkSeries = assistantNewsLinkSeries;
            }

            /**
             * Returns typed English document entries.
             */
            public List<HistoryAttendeeMeetingListBean.ExtraInfoBean.AssistantDocumentListEnBean> getAssistantDocumentListEn() {
                return AssistantDocumentListEn;
            }

            public void setAssistantDocumentListEn(List<HistoryAttendeeMeetingListBean.ExtraInfoBean.AssistantDocumentListEnBean> AssistantDocumentListEn) {
                this.AssistantDocumentListEn = AssistantDocumentListEn;
            }

            /**
             * Returns generic English notifications.
             */
            public List<?> getAssistantNotificationListEn() {
                return AssistantNotificationListEn;
            }

            public void setAssistantNotificationListEn(List<?> AssistantNotificationListEn) {
                this.AssistantNotificationListEn = AssistantNotificationListEn;
            }

            public List<HistoryAttendeeMeetingListBean.ExtraInfoBean.AssistantNewsListEnBean> getAssistantNewsListEn() {
                return AssistantNewsListEn;
            }

            public void setAssistantNewsListEn(List<HistoryAttendeeMeetingListBean.ExtraInfoBean.AssistantNewsListEnBean> AssistantNewsListEn) {
                this.AssistantNewsListEn = AssistantNewsListEn;
            }

            /**
             * Same five keys and types as the history record's InitRoomBean. The two are distinct
             * types, so an instance of one cannot be assigned where the other is expected.
             */
            public static class InitRoomBean {
                private double Price;
                private String RoomTypeName;
                private int Quantity;
                private String Comment;

                /**
                 * Comment text or null.
                 */
                public String getComment() {
                    return Comment;
                }

                public void setComment(String comment) {
                    Comment = comment;
                }

                public String getRoomTypeName() {
                    return RoomTypeName;
                }

                public void setRoomTypeName(String roomTypeName) {
                    RoomTypeName = roomTypeName;
                }

                /**
                 * Reads the field declared below its accessors.
                 */
                public String getRoomTypeNameEn() {
                    return RoomTypeNameEn;
                }

                public void setRoomTypeNameEn(String roomTypeNameEn) {
                    RoomTypeNameEn = roomTypeNameEn;
                }

                /**
                 * Declared below its accessors; placement does not change parsing.
                 */
                private String RoomTypeNameEn;

                /**
                 * Returns 0.0 when absent.
                 */
                public double getPrice() {
                    return Price;
                }

                public void setPrice(double Price) {
                    this.Price = Price;
                }

                /**
                 * Returns 0 when absent.
                 */
                public int getQuantity() {
                    return Quantity;
                }

                public void setQuantity(int Quantity) {
                    this.Quantity = Quantity;
                }
            }

            /**
             * Same four literal annotated keys as the history notification bean; any entry with
             * other keys reads as four nulls.
             */
            public static class AssistantNotificationListBean {
                @SerializedName("08/27/2019 14:41:26")
                private String notificationAt1;
                @SerializedName("08/28/2019 07:48:11")
                private String notificationAt2;
                @SerializedName("08/28/2019 07:48:15")
                private String notificationAt3;
                @SerializedName("08/28/2019 07:48:47")
                private String notificationAt4;

                /**
                 * Getter numbering follows the annotated key order.
                 */
                public String getNotificationAt1() {
                    return notificationAt1;
                }

                public void setNotificationAt1(String notificationAt1) {
                    this.notificationAt1 = notificationAt1;
                }

                public String getNotificationAt2() {
                    return notificationAt2;
                }

                public void setNotificationAt2(String notificationAt2) {
                    this.notificationAt2 = notificationAt2;
                }

                public String getNotificationAt3() {
                    return notificationAt3;
                }

                public void setNotificationAt3(String notificationAt3) {
                    this.notificationAt3 = notificationAt3;
                }

                public String getNotificationAt4() {
                    return notificationAt4;
                }

                public void setNotificationAt4(String notificationAt4) {
                    this.notificationAt4 = notificationAt4;
                }
            }

            /**
             * Same six keys as the history hotel document bean, in the same declaration order.
             */
            public static class HotelDocBean {
                private String DocName;
                private int ArchiveUserId;
                private String Comment;
                private boolean IsImage;
                private String FileUrl;
                private String ArchiveDate;

                /**
                 * Document name as received.
                 */
                public String getDocName() {
                    return DocName;
                }

                public void setDocName(String DocName) {
                    this.DocName = DocName;
                }

                /**
                 * False when the key was absent or null.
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
             * Same 27 keys as the history per-key string bean, in a different declaration order
             * that has no effect on Gson.
             */
            public static class TradeCategoryEnNameBean {
                /**
                 * Annotated key with a punctuation character, bound to a single string.
                 */
                @SerializedName("物流、海运")
                private String logisticsShippingEn;
                private String 硅锰;
                private String 电解锰;
                private String 期货经济服务;
                private String 富锰渣;
                private String 硫酸锰;
                private String 研究机构;
                private String 焦炭;
                private String 钢材;
                private String 检验分析;
                private String 设备;
                private String 锰铁;
                private String 锰系产品;
                private String 高硅硅锰;
                private String 非标硅锰;
                private String 高碳锰铁;
                private String 低碳锰铁;
                private String 微碳锰铁;
                private String 中碳锰铁;
                /**
                 * Annotation needed because the key ends in a character a Java identifier cannot
                 * hold; the next annotated field is the same.
                 */
                @SerializedName("6014#")
                private String code6014;
                @SerializedName("6517#")
                private String code6517;
                private String 锰矿;
                private String 加蓬锰矿;
                private String 其他锰矿;
                private String 南非锰矿;
                private String 巴西锰矿;
                private String 澳洲锰矿;

                /**
                 * Accessors mirror the history bean's, in the same order.
                 */
                public String get锰矿() {
                    return 锰矿;
                }

                public void set锰矿(String 锰矿) {
                    this.锰矿 = 锰矿;
                }

                public String get澳洲锰矿() {
                    return 澳洲锰矿;
                }

                public void set澳洲锰矿(String 澳洲锰矿) {
                    this.澳洲锰矿 = 澳洲锰矿;
                }

                public String get南非锰矿() {
                    return 南非锰矿;
                }

                public void set南非锰矿(String 南非锰矿) {
                    this.南非锰矿 = 南非锰矿;
                }

                public String get巴西锰矿() {
                    return 巴西锰矿;
                }

                public void set巴西锰矿(String 巴西锰矿) {
                    this.巴西锰矿 = 巴西锰矿;
                }

                public String get加蓬锰矿() {
                    return 加蓬锰矿;
                }

                public void set加蓬锰矿(String 加蓬锰矿) {
                    this.加蓬锰矿 = 加蓬锰矿;
                }

                public String get其他锰矿() {
                    return 其他锰矿;
                }

                public void set其他锰矿(String 其他锰矿) {
                    this.其他锰矿 = 其他锰矿;
                }

                public String get硅锰() {
                    return 硅锰;
                }

                public void set硅锰(String 硅锰) {
                    this.硅锰 = 硅锰;
                }

                /**
                 * The code prefix exists only on the Java side.
                 */
                public String getCode6517() {
                    return code6517;
                }

                public void setCode6517(String code6517) {
                    this.code6517 = code6517;
                }

                /**
                 * Getter for the first annotated key.
                 */
                public String getCode6014() {
                    return code6014;
                }

                public void setCode6014(String code6014) {
                    this.code6014 = code6014;
                }

                public String get高硅硅锰() {
                    return 高硅硅锰;
                }

                public void set高硅硅锰(String 高硅硅锰) {
                    this.高硅硅锰 = 高硅硅锰;
                }

                public String get非标硅锰() {
                    return 非标硅锰;
                }

                public void set非标硅锰(String 非标硅锰) {
                    this.非标硅锰 = 非标硅锰;
                }

                public String get锰铁() {
                    return 锰铁;
                }

                public void set锰铁(String 锰铁) {
                    this.锰铁 = 锰铁;
                }

                public String get高碳锰铁() {
                    return 高碳锰铁;
                }

                public void set高碳锰铁(String 高碳锰铁) {
                    this.高碳锰铁 = 高碳锰铁;
                }

                public String get低碳锰铁() {
                    return 低碳锰铁;
                }

                public void set低碳锰铁(String 低碳锰铁) {
                    this.低碳锰铁 = 低碳锰铁;
                }

                public String get微碳锰铁() {
                    return 微碳锰铁;
                }

                public void set微碳锰铁(String 微碳锰铁) {
                    this.微碳锰铁 = 微碳锰铁;
                }

                public String get中碳锰铁() {
                    return 中碳锰铁;
                }

                public void set中碳锰铁(String 中碳锰铁) {
                    this.中碳锰铁 = 中碳锰铁;
                }

                public String get电解锰() {
                    return 电解锰;
                }

                public void set电解锰(String 电解锰) {
                    this.电解锰 = 电解锰;
                }

                public String get硫酸锰() {
                    return 硫酸锰;
                }

                public void set硫酸锰(String 硫酸锰) {
                    this.硫酸锰 = 硫酸锰;
                }

                public String get钢材() {
                    return 钢材;
                }

                public void set钢材(String 钢材) {
                    this.钢材 = 钢材;
                }

                /**
                 * Returns the string bound through the annotated logistics key.
                 */
                public String getLogisticsShippingEn() {
                    return logisticsShippingEn;
                }

                public void setLogisticsShippingEn(String logisticsShippingEn) {
                    this.logisticsShippingEn = logisticsShippingEn;
                }

                public String get焦炭() {
                    return 焦炭;
                }

                public void set焦炭(String 焦炭) {
                    this.焦炭 = 焦炭;
                }

                public String get设备() {
                    return 设备;
                }

                public void set设备(String 设备) {
                    this.设备 = 设备;
                }

                public String get研究机构() {
                    return 研究机构;
                }

                public void set研究机构(String 研究机构) {
                    this.研究机构 = 研究机构;
                }

                public String get期货经济服务() {
                    return 期货经济服务;
                }

                public void set期货经济服务(String 期货经济服务) {
                    this.期货经济服务 = 期货经济服务;
                }

                public String get检验分析() {
                    return 检验分析;
                }

                public void set检验分析(String 检验分析) {
                    this.检验分析 = 检验分析;
                }

                public String get富锰渣() {
                    return 富锰渣;
                }

                public void set富锰渣(String 富锰渣) {
                    this.富锰渣 = 富锰渣;
                }

                public String get锰系产品() {
                    return 锰系产品;
                }

                public void set锰系产品(String 锰系产品) {
                    this.锰系产品 = 锰系产品;
                }
            }

            /**
             * Same 14 list-valued keys as the history TradeCategoryBean, each the literal JSON key
             * apart from the annotated one.
             */
            public static class TradeCategoryBean {
                /**
                 * Annotation binds the punctuated key to a list of strings.
                 */
                @SerializedName("物流、海运")
                private List<String> logisticsShipping;
                private List<String> 硅锰;
                private List<String> 电解锰;
                private List<String> 期货经济服务;
                private List<String> 富锰渣;
                private List<String> 硫酸锰;
                private List<String> 锰矿;
                private List<String> 研究机构;
                private List<String> 焦炭;
                private List<String> 钢材;
                private List<String> 检验分析;
                private List<String> 设备;
                private List<String> 锰铁;
                private List<String> 锰系产品;

                /**
                 * Returns the list as parsed, or null when the key was absent.
                 */
                public List<String> get锰矿() {
                    return 锰矿;
                }

                public void set锰矿(List<String> 锰矿) {
                    this.锰矿 = 锰矿;
                }

                public List<String> get硅锰() {
                    return 硅锰;
                }

                public void set硅锰(List<String> 硅锰) {
                    this.硅锰 = 硅锰;
                }

                public List<String> get锰铁() {
                    return 锰铁;
                }

                public void set锰铁(List<String> 锰铁) {
                    this.锰铁 = 锰铁;
                }

                public List<String> get电解锰() {
                    return 电解锰;
                }

                public void set电解锰(List<String> 电解锰) {
                    this.电解锰 = 电解锰;
                }

                public List<String> get硫酸锰() {
                    return 硫酸锰;
                }

                public void set硫酸锰(List<String> 硫酸锰) {
                    this.硫酸锰 = 硫酸锰;
                }

                public List<String> get钢材() {
                    return 钢材;
                }

                public void set钢材(List<String> 钢材) {
                    this.钢材 = 钢材;
                }

                /**
                 * Accessor for the annotated field; its name is free to differ from the key.
                 */
                public List<String> getLogisticsShipping() {
                    return logisticsShipping;
                }

                public void setLogisticsShipping(List<String> logisticsShipping) {
                    this.logisticsShipping = logisticsShipping;
                }

                public List<String> get焦炭() {
                    return 焦炭;
                }

                public void set焦炭(List<String> 焦炭) {
                    this.焦炭 = 焦炭;
                }

                public List<String> get设备() {
                    return 设备;
                }

                public void set设备(List<String> 设备) {
                    this.设备 = 设备;
                }

                public List<String> get研究机构() {
                    return 研究机构;
                }

                public void set研究机构(List<String> 研究机构) {
                    this.研究机构 = 研究机构;
                }

                public List<String> get期货经济服务() {
                    return 期货经济服务;
                }

                public void set期货经济服务(List<String> 期货经济服务) {
                    this.期货经济服务 = 期货经济服务;
                }

                public List<String> get检验分析() {
                    return 检验分析;
                }

                public void set检验分析(List<String> 检验分析) {
                    this.检验分析 = 检验分析;
                }

                public List<String> get富锰渣() {
                    return 富锰渣;
                }

                public void set富锰渣(List<String> 富锰渣) {
                    this.富锰渣 = 富锰渣;
                }

                /**
                 * Final accessor pair; all 14 keys have a getter and a setter.
                 */
                public List<String> get锰系产品() {
                    return 锰系产品;
                }

                public void set锰系产品(List<String> 锰系产品) {
                    this.锰系产品 = 锰系产品;
                }
            }

            /**
             * Same six keys and types as the history AssistantNewsListEnBean.
             */
            public static class AssistantNewsListEnBean {
                private String DocName;
                private boolean IsImage;
                private String FileUrl;
                private String ArchiveDate;
                private int ArchiveUserId;
                private String Comment;

                /**
                 * Name text or null.
                 */
                public String getDocName() {
                    return DocName;
                }

                public void setDocName(String DocName) {
                    this.DocName = DocName;
                }

                /**
                 * False when absent.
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
             * Same six keys and types as the history AssistantDocumentListEnBean.
             */
            public static class AssistantDocumentListEnBean {
                private String DocName;
                private boolean IsImage;
                private String FileUrl;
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
                 * Same is-prefix naming as the other entry beans; Gson never calls it.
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

                /**
                 * Returns 0 when the key was missing.
                 */
                public int getArchiveUserId() {
                    return ArchiveUserId;
                }

                public void setArchiveUserId(int ArchiveUserId) {
                    this.ArchiveUserId = ArchiveUserId;
                }

                /**
                 * Comment text as received, or null; the last accessor in these beans.
                 */
                public String getComment() {
                    return Comment;
                }

                public void setComment(String Comment) {
                    this.Comment = Comment;
                }
            }
        }
    }
}
