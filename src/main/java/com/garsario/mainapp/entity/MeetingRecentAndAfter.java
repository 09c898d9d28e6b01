/*
 * Holds the parsed reply of the recent and upcoming meeting lookup: a message string, a code
 * string and one THJDataBean with the meeting's details. fromJson hands the raw JSON text to Gson,
 * which fills fields by reflection, matching each JSON key to a field of exactly the same name and
 * case. The capitalized field names are therefore the wire format, and renaming one silently stops
 * it being filled. The nested beans form a tree under THJ_Data: contact data, a hotel, item lists
 * whose content entries hold images, and two enterprise lists.
 */
package com.garsario.mainapp.entity;

import com.google.gson.Gson;

import java.util.List;

/**
 * @describe：最近及今后参观的会展Entity
 */

public class MeetingRecentAndAfter {

    /**
     * THJ_Msg and THJ_Code are stored as delivered; nothing in this class reads or compares them,
     * so callers decide what a given code means.
     */
    private String THJ_Msg;
    private String THJ_Code;

    /**
     * A single object, not a list; it is null when the reply has no THJ_Data key or when fromJson
     * fell back to its empty instance.
     */
    private THJDataBean THJ_Data;

    /**
     * Parses a whole reply in one pass and is all-or-nothing: any exception, such as malformed
     * JSON or a wrong-shaped value anywhere in the tree, is swallowed and the fresh empty instance
     * is returned with every field null. Example: if THJ_Data.Id arrives as "abc", it cannot
     * become an int, Gson throws, and the caller gets THJ_Code null and THJ_Data null with no
     * error reported. A null jsonString makes Gson return null, so the caller can receive null
     * rather than an instance.
     */
    public static MeetingRecentAndAfter fromJson(String jsonString) {
        // Fallback result, kept only when the parse below throws.
        MeetingRecentAndAfter bean = new MeetingRecentAndAfter();
        try {
            // A new Gson with default settings is built on every call, so keys map to field names
            // unchanged and no custom adapters or naming policy apply.
            Gson gson = new Gson();
            bean = gson.fromJson(jsonString, MeetingRecentAndAfter.class);
        } catch (Exception e) {
        }
        return bean;
    }

    public String getTHJ_Msg() {
        return THJ_Msg;
    }

    public void setTHJ_Msg(String THJ_Msg) {
        this.THJ_Msg = THJ_Msg;
    }

    public String getTHJ_Code() {
        return THJ_Code;
    }

    public void setTHJ_Code(String THJ_Code) {
        this.THJ_Code = THJ_Code;
    }

    public THJDataBean getTHJ_Data() {
        return THJ_Data;
    }

    public void setTHJ_Data(THJDataBean THJ_Data) {
        this.THJ_Data = THJ_Data;
    }

    /**
     * The meeting record itself, filled from same-named keys. Dates such as BeginDate and EndDate
     * stay as the raw strings from the reply; nothing here parses, validates or orders them.
     */
    public static class THJDataBean {
        private String Address;
        private String BeginDate;
        private String City;
        private String EndDate;
        private String IconImage;
        /**
         * Id, IsFees, LinkCount and Source are ints: a missing key leaves 0, and a non-numeric
         * value makes the whole fromJson call fall back to an empty result.
         */
        private int Id;
        private int IsFees;
        /**
         * Stays false when the key is missing, which isIsHQ cannot tell apart from an explicit
         * false in the reply.
         */
        private boolean IsHQ;
        private int LinkCount;
        private String MeetingUrl;
        private String Province;
        private String ShareUrl;
        private int Source;
        private String Title;

        private String MusicPath;

        private String EventNum;

        private String EventWAPBannerPath;

        /**
         * Filled only from a key spelled exactly ContactMentodModel; a reply spelling it
         * differently leaves this null.
         */
        private ContactMentodModelBean ContactMentodModel;

        private FilesContactMethodModel FilesContactMethodModel;

        public FilesContactMethodModel getFilesContactMethodModel() {
            return FilesContactMethodModel;
        }

        /**
         * The bare FilesContactMethodModel on the left of the assignment resolves to the field,
         * not to the nested class of the same name, because Java gives a variable precedence over
         * a type when a simple name could mean either.
         */
        public void setFilesContactMethodModel(FilesContactMethodModel filesContactMethodModel) {
            FilesContactMethodModel = filesContactMethodModel;
        }

        private EventHotelModelBean EventHotelModel;

        /**
         * Each list is null, not empty, when its key is absent, so callers must check for null
         * before iterating. Order is kept as in the JSON array; nothing here sorts by
         * EventItemSort.
         */
        private List<EventItemListBean> EventItemList;
        /**
         * ApiEnterpriseDetailList holds enterprise people directly, while EventEnterpriseItemList
         * groups its own EnterpriseDetailListBean entries under item headings.
         */
        private List<ApiEnterpriseDetailListBean> ApiEnterpriseDetailList;

        private List<EventEnterpriseItemListBean> EventEnterpriseItemList;

        public int getLinkCount() {
            return LinkCount;
        }

        public void setLinkCount(int LinkCount) {
            this.LinkCount = LinkCount;
        }

        /**
         * Returns the raw int from the IsFees key, 0 when absent; no conversion to a boolean
         * happens here, so callers compare the number themselves.
         */
        public int isFees() {
            return IsFees;
        }

        /**
         * Writes IsFees. Gson reads and writes the fields directly and never calls these
         * accessors, so accessor names have no effect on parsing.
         */
        public void setFees(int fees) {
            IsFees = fees;
        }

        public int getId() {
            return Id;
        }

        public String getShareUrl() {
            return ShareUrl;
        }

        public void setShareUrl(String ShareUrl) {
            this.ShareUrl = ShareUrl;
        }

        public void setId(int id) {
            this.Id = id;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getBeginDate() {
            return BeginDate;
        }

        public void setBeginDate(String BeginDate) {
            this.BeginDate = BeginDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public String getMusicPath() {
            return MusicPath;
        }

        public void setMusicPath(String musicPath) {
            MusicPath = musicPath;
        }

        public String getEventNum() {
            return EventNum;
        }

        public void setEventNum(String eventNum) {
            EventNum = eventNum;
        }

        public String getMeetingUrl() {
            return MeetingUrl;
        }

        public void setMeetingUrl(String MeetingUrl) {
            this.MeetingUrl = MeetingUrl;
        }

        public String getProvince() {
            return Province;
        }

        public void setProvince(String Province) {
            this.Province = Province;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public String getEventWAPBannerPath() {
            return EventWAPBannerPath;
        }

        public void setEventWAPBannerPath(String eventWAPBannerPath) {
            EventWAPBannerPath = eventWAPBannerPath;
        }

        public boolean isIsHQ() {
            return IsHQ;
        }

        public void setIsHQ(boolean IsHQ) {
            this.IsHQ = IsHQ;
        }

        public String getIconImage() {
            return IconImage;
        }

        public void setIconImage(String IconImage) {
            this.IconImage = IconImage;
        }

        public int getSource() {
            return Source;
        }

        public void setSource(int Source) {
            this.Source = Source;
        }

        public ContactMentodModelBean getContactMentodModel() {
            return ContactMentodModel;
        }

        public void setContactMentodModel(ContactMentodModelBean ContactMentodModel) {
            this.ContactMentodModel = ContactMentodModel;
        }

        public EventHotelModelBean getEventHotelModel() {
            return EventHotelModel;
        }

        public void setEventHotelModel(EventHotelModelBean EventHotelModel) {
            this.EventHotelModel = EventHotelModel;
        }

        /**
         * Returns the stored list itself rather than a copy, so changes made through the result
         * are seen by anyone else holding this bean.
         */
        public List<EventItemListBean> getEventItemList() {
            return EventItemList;
        }

        /**
         * Replaces the list reference outright; passing null makes later getters return null.
         */
        public void setEventItemList(List<EventItemListBean> EventItemList) {
            this.EventItemList = EventItemList;
        }

        public List<ApiEnterpriseDetailListBean> getApiEnterpriseDetailList() {
            return ApiEnterpriseDetailList;
        }

        public void setApiEnterpriseDetailList(List<ApiEnterpriseDetailListBean> apiEnterpriseDetailList) {
            ApiEnterpriseDetailList = apiEnterpriseDetailList;
        }

        public List<EventEnterpriseItemListBean> getEventEnterpriseItemList() {
            return EventEnterpriseItemList;
        }

        public void setEventEnterpriseItemList(List<EventEnterpriseItemListBean> eventEnterpriseItemList) {
            EventEnterpriseItemList = eventEnterpriseItemList;
        }

        /**
         * Contact channels for the meeting: single Tel, Fax and Email strings plus a list of named
         * contact entries.
         */
        public static class ContactMentodModelBean {

            private String Tel;
            private String Fax;
            private String Email;
            private List<ContactMethodListBean> ContactMethodList;

            public String getTel() {
                return Tel;
            }

            public void setTel(String Tel) {
                this.Tel = Tel;
            }

            public String getFax() {
                return Fax;
            }

            public void setFax(String Fax) {
                this.Fax = Fax;
            }

            public String getEmail() {
                return Email;
            }

            public void setEmail(String Email) {
                this.Email = Email;
            }

            public List<ContactMethodListBean> getContactMethodList() {
                return ContactMethodList;
            }

            public void setContactMethodList(List<ContactMethodListBean> ContactMethodList) {
                this.ContactMethodList = ContactMethodList;
            }

            /**
             * One contact entry with a Contact name, a CellPhone and a CodePath, all kept as the
             * raw strings from the reply.
             */
            public static class ContactMethodListBean {

                private String Contact;
                private String CellPhone;
                private String CodePath;

                public String getContact() {
                    return Contact;
                }

                public void setContact(String Contact) {
                    this.Contact = Contact;
                }

                public String getCellPhone() {
                    return CellPhone;
                }

                public void setCellPhone(String CellPhone) {
                    this.CellPhone = CellPhone;
                }

                public String getCodePath() {
                    return CodePath;
                }

                public void setCodePath(String CodePath) {
                    this.CodePath = CodePath;
                }
            }
        }

        /**
         * A single contact with a FilesName, held directly under THJ_Data rather than in a list.
         */
        public static class FilesContactMethodModel {

            private String Contact;
            private String CellPhone;
            private String FilesName;

            public String getContact() {
                return Contact;
            }

            public void setContact(String Contact) {
                this.Contact = Contact;
            }

            public String getCellPhone() {
                return CellPhone;
            }

            public void setCellPhone(String CellPhone) {
                this.CellPhone = CellPhone;
            }

            public String getFilesName() {
                return FilesName;
            }

            public void setFilesName(String FilesName) {
                this.FilesName = FilesName;
            }
        }

        /**
         * One hotel with its own Id, separate from the meeting Id. A missing EventHotelModel key
         * makes the getter return null, so hotel fields must be reached behind a null check.
         */
        public static class EventHotelModelBean {

            private String Address;
            private String City;
            private String Country;
            private String HotelContent;
            private String HotelName;
            private int Id;
            private String Province;
            private String Remark;
            private String Tel;

            public int getId() {
                return Id;
            }

            public void setId(int id) {
                this.Id = id;
            }

            public String getHotelName() {
                return HotelName;
            }

            public void setHotelName(String HotelName) {
                this.HotelName = HotelName;
            }

            public String getCountry() {
                return Country;
            }

            public void setCountry(String Country) {
                this.Country = Country;
            }

            public String getProvince() {
                return Province;
            }

            public void setProvince(String Province) {
                this.Province = Province;
            }

            public String getCity() {
                return City;
            }

            public void setCity(String City) {
                this.City = City;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public String getTel() {
                return Tel;
            }

            public void setTel(String Tel) {
                this.Tel = Tel;
            }

            public String getHotelContent() {
                return HotelContent;
            }

            public void setHotelContent(String HotelContent) {
                this.HotelContent = HotelContent;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }
        }

        /**
         * One item heading of the meeting. Its content entries sit in EventItemContentDetailList
         * and each of those holds image entries, giving three list levels below THJ_Data.
         */
        public static class EventItemListBean {
            /**
             * Unlike the capitalized reply fields, isMore is lowercase, so it is filled only if
             * the reply carries a key spelled exactly isMore. Otherwise it keeps this false until
             * setMore changes it; because the class has a no-argument constructor, Gson runs this
             * initializer before filling the other fields.
             */
            private boolean isMore = false;
            private int Id;
            private String EventBaseNum;
            private String EventItemName;
            /**
             * EventItemType and EventItemSort are plain ints, 0 when absent; this class attaches
             * no meaning to them and does not order items by them.
             */
            private int EventItemType;
            private int EventItemSort;
            private String ItemNum;
            private List<EventItemContentDetailListBean> EventItemContentDetailList;

            public boolean isMore() {
                return isMore;
            }

            public void setMore(boolean more) {
                isMore = more;
            }

            public int getId() {
                return Id;
            }

            public void setId(int id) {
                this.Id = id;
            }

            public String getEventBaseNum() {
                return EventBaseNum;
            }

            public void setEventBaseNum(String EventBaseNum) {
                this.EventBaseNum = EventBaseNum;
            }

            public String getEventItemName() {
                return EventItemName;
            }

            public void setEventItemName(String EventItemName) {
                this.EventItemName = EventItemName;
            }

            public int getEventItemType() {
                return EventItemType;
            }

            public void setEventItemType(int EventItemType) {
                this.EventItemType = EventItemType;
            }

            public int getEventItemSort() {
                return EventItemSort;
            }

            public void setEventItemSort(int EventItemSort) {
                this.EventItemSort = EventItemSort;
            }

            public String getItemNum() {
                return ItemNum;
            }

            public void setItemNum(String ItemNum) {
                this.ItemNum = ItemNum;
            }

            public List<EventItemContentDetailListBean> getEventItemContentDetailList() {
                return EventItemContentDetailList;
            }

            public void setEventItemContentDetailList(List<EventItemContentDetailListBean> EventItemContentDetailList) {
                this.EventItemContentDetailList = EventItemContentDetailList;
            }

            /**
             * One content entry. Its ItemNum and EventNum repeat key names found on the enclosing
             * item and on THJ_Data; nothing here checks that the values agree.
             */
            public static class EventItemContentDetailListBean {

                private String ItemContentNum;
                private String ItemNum;
                private String Title;
                private String EventNum;
                private String Content;
                /**
                 * Like isMore, isselect is lowercase, starts false and is reached through
                 * isIsselect and setIsselect.
                 */
                private boolean isselect = false;

                public boolean isIsselect() {
                    return isselect;
                }

                public void setIsselect(boolean isselect) {
                    this.isselect = isselect;
                }

                /**
                 * Declared below the accessors; field position has no effect on how Gson maps
                 * keys.
                 */
                private String CUrl;
                private List<EventImageDetailListBean> EventImageDetailList;

                public String getItemNum() {
                    return ItemNum;
                }

                public void setItemNum(String ItemNum) {
                    this.ItemNum = ItemNum;
                }

                public String getTitle() {
                    return Title;
                }

                public void setTitle(String Title) {
                    this.Title = Title;
                }

                public String getEventNum() {
                    return EventNum;
                }

                public void setEventNum(String EventNum) {
                    this.EventNum = EventNum;
                }

                public String getContent() {
                    return Content;
                }

                public void setContent(String Content) {
                    this.Content = Content;
                }

                public String getItemContentNum() {
                    return ItemContentNum;
                }

                public void setItemContentNum(String ItemContentNum) {
                    this.ItemContentNum = ItemContentNum;
                }

                public String getCUrl() {
                    return CUrl;
                }

                public void setCUrl(String CUrl) {
                    this.CUrl = CUrl;
                }

                public List<EventImageDetailListBean> getEventImageDetailList() {
                    return EventImageDetailList;
                }

                public void setEventImageDetailList(List<EventImageDetailListBean> EventImageDetailList) {
                    this.EventImageDetailList = EventImageDetailList;
                }

                /**
                 * One image entry. It carries the same EventNum, ItemContentNum and ItemNum key
                 * names as its enclosing content entry, plus ThumFileName and FileName as raw
                 * strings; no path or URL is built from them here.
                 */
                public static class EventImageDetailListBean {

                    private String EventNum;
                    private String ItemContentNum;
                    private String ItemNum;
                    private String ThumFileName;
                    private String FileName;

                    public String getThumFileName() {
                        return ThumFileName;
                    }

                    public void setThumFileName(String thumFileName) {
                        ThumFileName = thumFileName;
                    }

                    public String getEventNum() {
                        return EventNum;
                    }

                    public void setEventNum(String EventNum) {
                        this.EventNum = EventNum;
                    }

                    public String getItemContentNum() {
                        return ItemContentNum;
                    }

                    public void setItemContentNum(String ItemContentNum) {
                        this.ItemContentNum = ItemContentNum;
                    }

                    public String getItemNum() {
                        return ItemNum;
                    }

                    public void setItemNum(String ItemNum) {
                        this.ItemNum = ItemNum;
                    }

                    public String getFileName() {
                        return FileName;
                    }

                    public void setFileName(String FileName) {
                        this.FileName = FileName;
                    }
                }
            }
        }

        /**
         * An enterprise person listed directly under THJ_Data. Type must arrive as a JSON array of
         * strings: a single string there makes Gson throw, and fromJson then drops the whole
         * reply.
         */
        public static class ApiEnterpriseDetailListBean {
            private int CID;
            private List<String> Type;
            private String Name;
            private String EnterpriseName;
            private String CellPhone;
            private String HeadshotUrl;
            private String BuyItem;
            private String SaleItem;
            /**
             * Read through isFocus and written through setFocus; a missing key gives false.
             */
            private boolean IsFocus;

            public String getBuyItem() {
                return BuyItem;
            }

            public void setBuyItem(String buyItem) {
                BuyItem = buyItem;
            }

            public String getSaleItem() {
                return SaleItem;
            }

            public void setSaleItem(String saleItem) {
                SaleItem = saleItem;
            }

            public boolean isFocus() {
                return IsFocus;
            }

            public void setFocus(boolean focus) {
                IsFocus = focus;
            }

            public int getCID() {
                return CID;
            }

            public void setCID(int CID) {
                this.CID = CID;
            }

            public List<String> getType() {
                return Type;
            }

            public void setType(List<String> type) {
                Type = type;
            }

            public String getName() {
                return Name;
            }

            public void setName(String name) {
                Name = name;
            }

            public String getEnterpriseName() {
                return EnterpriseName;
            }

            public void setEnterpriseName(String enterpriseName) {
                EnterpriseName = enterpriseName;
            }

            public String getCellPhone() {
                return CellPhone;
            }

            public void setCellPhone(String cellPhone) {
                CellPhone = cellPhone;
            }

            public String getHeadshotUrl() {
                return HeadshotUrl;
            }

            public void setHeadshotUrl(String headshotUrl) {
                HeadshotUrl = headshotUrl;
            }
        }

        /**
         * Has the same heading fields as EventItemListBean, but the entries below it are
         * enterprise contacts rather than content entries, and it has no isMore flag.
         */
        public static class EventEnterpriseItemListBean {

            private int Id;
            private String EventBaseNum;
            private String EventItemName;
            private int EventItemType;
            private int EventItemSort;
            private String ItemNum;
            private List<EnterpriseDetailListBean> EnterpriseDetailList;

            public int getId() {
                return Id;
            }

            public void setId(int id) {
                Id = id;
            }

            public String getEventBaseNum() {
                return EventBaseNum;
            }

            public void setEventBaseNum(String eventBaseNum) {
                EventBaseNum = eventBaseNum;
            }

            public String getEventItemName() {
                return EventItemName;
            }

            public void setEventItemName(String eventItemName) {
                EventItemName = eventItemName;
            }

            public int getEventItemType() {
                return EventItemType;
            }

            public void setEventItemType(int eventItemType) {
                EventItemType = eventItemType;
            }

            public int getEventItemSort() {
                return EventItemSort;
            }

            public void setEventItemSort(int eventItemSort) {
                EventItemSort = eventItemSort;
            }

            public String getItemNum() {
                return ItemNum;
            }

            public void setItemNum(String itemNum) {
                ItemNum = itemNum;
            }

            public List<EnterpriseDetailListBean> getEnterpriseDetailList() {
                return EnterpriseDetailList;
            }

            public void setEnterpriseDetailList(List<EnterpriseDetailListBean> enterpriseDetailList) {
                EnterpriseDetailList = enterpriseDetailList;
            }

            /**
             * Compared with ApiEnterpriseDetailListBean, it lacks CID, Type, BuyItem, SaleItem and
             * IsFocus but adds an EnterpriseUrl.
             */
            public static class EnterpriseDetailListBean {

                private String Name;
                private String EnterpriseName;
                private String CellPhone;
                private String HeadshotUrl;

                public String getName() {
                    return Name;
                }

                public void setName(String name) {
                    Name = name;
                }

                public String getEnterpriseName() {
                    return EnterpriseName;
                }

                public void setEnterpriseName(String enterpriseName) {
                    EnterpriseName = enterpriseName;
                }

                public String getCellPhone() {
                    return CellPhone;
                }

                public void setCellPhone(String cellPhone) {
                    CellPhone = cellPhone;
                }

                public String getEnterpriseUrl() {
                    return EnterpriseUrl;
                }

                public void setEnterpriseUrl(String enterpriseUrl) {
                    EnterpriseUrl = enterpriseUrl;
                }

                /**
                 * Declared after its accessors; Gson still maps it by field name regardless of
                 * position.
                 */
                private String EnterpriseUrl;

                public String getHeadshotUrl() {
                    return HeadshotUrl;
                }

                public void setHeadshotUrl(String headshotUrl) {
                    HeadshotUrl = headshotUrl;
                }

            }
        }
    }
}
