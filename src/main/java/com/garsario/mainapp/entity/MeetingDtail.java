/*
 * Parses a single-event detail reply. It uses the same code and message envelope as the list
 * reply, but THJ_Data is one object, not an array. That object holds event text, hotel fields, a
 * registration count, an expiry flag and five nested lists, each list built from its own static
 * nested bean. Gson builds the whole tree in one fromJson call and fills fields by exact key name.
 * Absent nested lists stay null rather than empty, so code that iterates them must check for null
 * first. No value is validated or converted: dates, fees, phone numbers and descriptions stay as
 * the text the server sent.
 */
package com.garsario.mainapp.entity;

import com.google.gson.Gson;

import java.util.List;

public class MeetingDtail {

    private String THJ_Code;
    private String THJ_Msg;
    /**
     * An object is expected here. If the reply carries an array instead, parsing throws and
     * fromJson returns the default instance with all three envelope fields null.
     */
    private THJDataBean THJ_Data;

    /**
     * Same contract as the list reply's parser: a syntax or type error is swallowed in favour of
     * the default instance, and a null argument yields null.
     */
    public static MeetingDtail fromJson(String json){
        MeetingDtail meeting = new MeetingDtail();
        try {
            meeting = new Gson().fromJson(json, MeetingDtail.class);
        }catch (Exception e){
            // malformed JSON leaves the empty instance
        }
        return meeting;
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

    public static class THJDataBean {

        /**
         * EventId is a String here, while the list entry declares it as an int. Gson accepts a
         * JSON number for a String field and stores its text, so an id sent as 42 arrives as "42".
         */
        private String EventId;
        private String Title;
        private String Province;
        private String City;
        /**
         * Both dates are kept as raw strings. Nothing here parses them, so their format and time
         * zone are whatever the server wrote.
         */
        private String BeginDate;
        private String DateStr;
        /**
         * Reads 0 when the key is missing, which cannot be told apart from an explicit 0.
         */
        private int HotelID;
        private String Description;
        private String Flow;
        private String Fees;
        private String HotelName;
        private String HotelAddress;
        private String HotelPhone;
        /**
         * Set independently of RegisterList. This class never compares the count with the size of
         * that list.
         */
        private int RegisterCount;
        private String EventDetailImage;
        /**
         * Defaults to false when the key is absent, so a reply without the flag reads as not
         * expired.
         */
        private boolean IsExpire;
        private String ShareUrl;
        private List<ContactMethodListBean> ContactMethodList;
        private List<UnitListBean> UnitList;
        private List<RegisterListBean> RegisterList;
        /**
         * These two fields start lowercase, unlike the rest, so the JSON keys must also start
         * lowercase. Gson does no case folding, and a key like ImageFocusList would leave this
         * field null.
         */
        private List<ImageFocusListBean> imageFocusList;
        private List<ImageSponsorListBean> imageSponsorList;

        public String getEventId() {
            return EventId;
        }

        public void setEventId(String EventId) {
            this.EventId = EventId;
        }

        public int getHotelID() {
            return HotelID;
        }

        public void setHotelID(int HotelID) {
            this.HotelID = HotelID;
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

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getBeginDate() {
            return BeginDate;
        }

        public void setBeginDate(String BeginDate) {
            this.BeginDate = BeginDate;
        }

        public String getDateStr() {
            return DateStr;
        }

        public void setDateStr(String DateStr) {
            this.DateStr = DateStr;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getFlow() {
            return Flow;
        }

        public void setFlow(String Flow) {
            this.Flow = Flow;
        }

        public String getFees() {
            return Fees;
        }

        public void setFees(String Fees) {
            this.Fees = Fees;
        }

        public String getHotelName() {
            return HotelName;
        }

        public void setHotelName(String HotelName) {
            this.HotelName = HotelName;
        }

        public String getHotelAddress() {
            return HotelAddress;
        }

        public void setHotelAddress(String HotelAddress) {
            this.HotelAddress = HotelAddress;
        }

        public String getHotelPhone() {
            return HotelPhone;
        }

        public void setHotelPhone(String HotelPhone) {
            this.HotelPhone = HotelPhone;
        }

        public int getRegisterCount() {
            return RegisterCount;
        }

        public void setRegisterCount(int RegisterCount) {
            this.RegisterCount = RegisterCount;
        }

        public String getEventDetailImage() {
            return EventDetailImage;
        }

        public void setEventDetailImage(String EventDetailImage) {
            this.EventDetailImage = EventDetailImage;
        }

        /**
         * Gson reads the field directly, so this accessor's name has no effect on parsing.
         */
        public boolean isIsExpire() {
            return IsExpire;
        }

        public void setIsExpire(boolean IsExpire) {
            this.IsExpire = IsExpire;
        }

        public String getShareUrl() {
            return ShareUrl;
        }

        public void setShareUrl(String ShareUrl) {
            this.ShareUrl = ShareUrl;
        }

        /**
         * Returns the field itself with no copy, so changes made through the returned list are
         * seen by this bean. The result is null when the key was missing.
         */
        public List<ContactMethodListBean> getContactMethodList() {
            return ContactMethodList;
        }

        public void setContactMethodList(List<ContactMethodListBean> ContactMethodList) {
            this.ContactMethodList = ContactMethodList;
        }

        public List<UnitListBean> getUnitList() {
            return UnitList;
        }

        public void setUnitList(List<UnitListBean> UnitList) {
            this.UnitList = UnitList;
        }

        public List<RegisterListBean> getRegisterList() {
            return RegisterList;
        }

        public void setRegisterList(List<RegisterListBean> RegisterList) {
            this.RegisterList = RegisterList;
        }

        public List<ImageFocusListBean> getImageFocusList() {
            return imageFocusList;
        }

        public void setImageFocusList(List<ImageFocusListBean> imageFocusList) {
            this.imageFocusList = imageFocusList;
        }

        public List<ImageSponsorListBean> getImageSponsorList() {
            return imageSponsorList;
        }

        public void setImageSponsorList(List<ImageSponsorListBean> imageSponsorList) {
            this.imageSponsorList = imageSponsorList;
        }

        /**
         * One instance per object in ContactMethodList. Both values are strings, so a phone number
         * keeps any leading zero or separator exactly as sent.
         */
        public static class ContactMethodListBean {

            private String Contact;
            private String CellPhone;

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
        }

        /**
         * Pairs one UnitType string with a list of names. UnitName must be a JSON array of
         * strings; a bare string there makes Gson throw and discards the whole reply.
         */
        public static class UnitListBean {

            private String UnitType;
            private List<String> UnitName;

            public String getUnitType() {
                return UnitType;
            }

            public void setUnitType(String UnitType) {
                this.UnitType = UnitType;
            }

            public List<String> getUnitName() {
                return UnitName;
            }

            public void setUnitName(List<String> UnitName) {
                this.UnitName = UnitName;
            }
        }

        /**
         * One instance per object in RegisterList. The number of entries comes only from the JSON
         * array length.
         */
        public static class RegisterListBean {

            private String Name;
            private String EnterpriseName;
            private String HeadshotUrl;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getEnterpriseName() {
                return EnterpriseName;
            }

            public void setEnterpriseName(String EnterpriseName) {
                this.EnterpriseName = EnterpriseName;
            }

            public String getHeadshotUrl() {
                return HeadshotUrl;
            }

            public void setHeadshotUrl(String HeadshotUrl) {
                this.HeadshotUrl = HeadshotUrl;
            }
        }

        /**
         * Holds three strings plus an int CID, which reads 0 when the key is absent.
         */
        public static class ImageFocusListBean {

            private String FocusImg;
            private String ImgTitle;
            private String ImgContent;
            private int CID;

            public String getFocusImg() {
                return FocusImg;
            }

            public void setFocusImg(String FocusImg) {
                this.FocusImg = FocusImg;
            }

            public String getImgTitle() {
                return ImgTitle;
            }

            public void setImgTitle(String ImgTitle) {
                this.ImgTitle = ImgTitle;
            }

            public String getImgContent() {
                return ImgContent;
            }

            public void setImgContent(String ImgContent) {
                this.ImgContent = ImgContent;
            }

            public int getCID() {
                return CID;
            }

            public void setCID(int CID) {
                this.CID = CID;
            }
        }

        /**
         * Uses the same ImgTitle key name as the focus image bean but is a separate type. Gson
         * binds only the keys this class declares, so extra keys in a sponsor object, such as CID,
         * are silently ignored.
         */
        public static class ImageSponsorListBean {

            private String SponsorImg;
            private String ImgTitle;

            public String getSponsorImg() {
                return SponsorImg;
            }

            public void setSponsorImg(String SponsorImg) {
                this.SponsorImg = SponsorImg;
            }

            public String getImgTitle() {
                return ImgTitle;
            }

            public void setImgTitle(String ImgTitle) {
                this.ImgTitle = ImgTitle;
            }
        }
    }
}
