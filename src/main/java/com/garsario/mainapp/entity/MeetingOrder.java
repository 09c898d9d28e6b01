/*
 * Parses an order reply whose envelope is an int retCode and an errorMsg string, not the string
 * code and message used by the other replies. fromJson builds the tree in one Gson pass: a seat
 * object with four string slots, a list of booking records, and an untyped participant list. Each
 * booking record holds an ExtraInfo object with its own list of work log entries. Amounts are
 * doubles and dates are strings, kept exactly as parsed. Absent keys leave ints at 0, booleans
 * false and objects or lists null.
 */
package com.garsario.mainapp.entity;

import com.google.gson.Gson;

import java.util.List;

public class MeetingOrder {

    /**
     * A reply without this key reads 0. A non-numeric value fails the whole parse, and fromJson
     * then returns the default instance, whose retCode is also 0. So 0 alone does not show that a
     * reply arrived.
     */
    private int retCode;
    private String errorMsg;
    private SeatNumberBean seatNumber;
    private List<HotelBookListBean> hotelBookList;
    /**
     * Declared with a wildcard, so Gson fills it with generic values. JSON objects become
     * LinkedTreeMap instances, arrays become lists, strings stay String and numbers become Double,
     * so a 7 reads back as 7.0. Callers must inspect and cast each element.
     */
    private List<?> otherEventParticipantList;

    /**
     * A parse or type error anywhere in the nested tree, down to a work log entry, is caught here
     * and yields the default instance. A null argument returns null.
     */
    public static MeetingOrder fromJson(String json){
        MeetingOrder order = new MeetingOrder();
        try {
            order = new Gson().fromJson(json, MeetingOrder.class);
        }catch (Exception e){
            // malformed JSON leaves the empty instance
        }
        return order;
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

    public SeatNumberBean getSeatNumber() {
        return seatNumber;
    }

    public void setSeatNumber(SeatNumberBean seatNumber) {
        this.seatNumber = seatNumber;
    }

    public List<HotelBookListBean> getHotelBookList() {
        return hotelBookList;
    }

    public void setHotelBookList(List<HotelBookListBean> hotelBookList) {
        this.hotelBookList = hotelBookList;
    }

    public List<?> getOtherEventParticipantList() {
        return otherEventParticipantList;
    }

    public void setOtherEventParticipantList(List<?> otherEventParticipantList) {
        this.otherEventParticipantList = otherEventParticipantList;
    }

    /**
     * Four independent string slots matched by key name. The declaration order Four, Two, Three,
     * One has no effect on parsing, and any slot missing from the JSON is null.
     */
    public static class SeatNumberBean {

        private String seatHolderFour;
        private String seatHolderTwo;
        private String seatHolderThree;
        private String seatHolderOne;

        public String getSeatHolderFour() {
            return seatHolderFour;
        }

        public void setSeatHolderFour(String seatHolderFour) {
            this.seatHolderFour = seatHolderFour;
        }

        public String getSeatHolderTwo() {
            return seatHolderTwo;
        }

        public void setSeatHolderTwo(String seatHolderTwo) {
            this.seatHolderTwo = seatHolderTwo;
        }

        public String getSeatHolderThree() {
            return seatHolderThree;
        }

        public void setSeatHolderThree(String seatHolderThree) {
            this.seatHolderThree = seatHolderThree;
        }

        public String getSeatHolderOne() {
            return seatHolderOne;
        }

        public void setSeatHolderOne(String seatHolderOne) {
            this.seatHolderOne = seatHolderOne;
        }
    }

    /**
     * One instance per object in hotelBookList. Its keys start uppercase while the parent's keys
     * are camelCase, so each level must keep the exact case the JSON uses.
     */
    public static class HotelBookListBean {

        private int HotelBookId;
        private int MeetingId;
        private String HotelName;
        private int AttendeeId;
        /**
         * Both dates are plain strings. Comparing or ordering them needs a parse this class does
         * not do.
         */
        private String FromDate;
        private String EndDate;
        private String BookType;
        /**
         * BookNumber and ActualUseNumber each default to 0 when absent. Neither is checked against
         * the other here.
         */
        private int BookNumber;
        private int ActualUseNumber;
        /**
         * Stored as a double, so a value such as 0.1 is held as the nearest binary fraction.
         * Adding several amounts can show small rounding differences.
         */
        private double BookAmount;
        /**
         * Reads false both when the booking is unpaid and when the key is missing.
         */
        private boolean IsPayed;
        private String PayType;
        private String HotelOrderNo;
        private String Comment;
        private int CreateUser;
        private String CreateDate;
        private int UpdateUser;
        private String UpdateDate;
        private ExtraInfoBean ExtraInfo;

        public int getHotelBookId() {
            return HotelBookId;
        }

        public void setHotelBookId(int HotelBookId) {
            this.HotelBookId = HotelBookId;
        }

        public int getMeetingId() {
            return MeetingId;
        }

        public void setMeetingId(int MeetingId) {
            this.MeetingId = MeetingId;
        }

        public String getHotelName() {
            return HotelName;
        }

        public void setHotelName(String HotelName) {
            this.HotelName = HotelName;
        }

        public int getAttendeeId() {
            return AttendeeId;
        }

        public void setAttendeeId(int AttendeeId) {
            this.AttendeeId = AttendeeId;
        }

        public String getFromDate() {
            return FromDate;
        }

        public void setFromDate(String FromDate) {
            this.FromDate = FromDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public String getBookType() {
            return BookType;
        }

        public void setBookType(String BookType) {
            this.BookType = BookType;
        }

        public int getBookNumber() {
            return BookNumber;
        }

        public void setBookNumber(int BookNumber) {
            this.BookNumber = BookNumber;
        }

        public int getActualUseNumber() {
            return ActualUseNumber;
        }

        public void setActualUseNumber(int ActualUseNumber) {
            this.ActualUseNumber = ActualUseNumber;
        }

        public double getBookAmount() {
            return BookAmount;
        }

        public void setBookAmount(double BookAmount) {
            this.BookAmount = BookAmount;
        }

        public boolean isIsPayed() {
            return IsPayed;
        }

        public void setIsPayed(boolean IsPayed) {
            this.IsPayed = IsPayed;
        }

        public String getPayType() {
            return PayType;
        }

        public void setPayType(String PayType) {
            this.PayType = PayType;
        }

        public String getHotelOrderNo() {
            return HotelOrderNo;
        }

        public void setHotelOrderNo(String HotelOrderNo) {
            this.HotelOrderNo = HotelOrderNo;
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
         * One nested object per booking. The field is null when the booking object has no
         * ExtraInfo key, so read these values only after a null check.
         */
        public static class ExtraInfoBean {

            private String AttendeeName;
            private String GuestName;
            private String NoneAttendeeCompanyName;
            private String NoneAttendeePersonName;
            private boolean IsCheckin;
            private double PrePayAmount;
            /**
             * Reads 0 when absent. This class attaches no meaning to particular status numbers.
             */
            private int PrePayStatus;
            /**
             * A list of log entries kept in the order the JSON array lists them. It is null when
             * the key is absent.
             */
            private List<WorkLogBean> WorkLog;

            public String getAttendeeName() {
                return AttendeeName;
            }

            public void setAttendeeName(String AttendeeName) {
                this.AttendeeName = AttendeeName;
            }

            public String getGuestName() {
                return GuestName;
            }

            public void setGuestName(String GuestName) {
                this.GuestName = GuestName;
            }

            public String getNoneAttendeeCompanyName() {
                return NoneAttendeeCompanyName;
            }

            public void setNoneAttendeeCompanyName(String NoneAttendeeCompanyName) {
                this.NoneAttendeeCompanyName = NoneAttendeeCompanyName;
            }

            public String getNoneAttendeePersonName() {
                return NoneAttendeePersonName;
            }

            public void setNoneAttendeePersonName(String NoneAttendeePersonName) {
                this.NoneAttendeePersonName = NoneAttendeePersonName;
            }

            public boolean isIsCheckin() {
                return IsCheckin;
            }

            public void setIsCheckin(boolean IsCheckin) {
                this.IsCheckin = IsCheckin;
            }

            public double getPrePayAmount() {
                return PrePayAmount;
            }

            public void setPrePayAmount(double PrePayAmount) {
                this.PrePayAmount = PrePayAmount;
            }

            public int getPrePayStatus() {
                return PrePayStatus;
            }

            public void setPrePayStatus(int PrePayStatus) {
                this.PrePayStatus = PrePayStatus;
            }

            public List<WorkLogBean> getWorkLog() {
                return WorkLog;
            }

            public void setWorkLog(List<WorkLogBean> WorkLog) {
                this.WorkLog = WorkLog;
            }

            /**
             * One log entry. LogTime is kept as raw text and this class does not parse it.
             */
            public static class WorkLogBean {

                /**
                 * The JSON key must match this field name character for character for the id to be
                 * filled; otherwise it stays 0.
                 */
                private int OpeartorUserId;
                private String LogTime;
                private String LogEvent;

                public int getOpeartorUserId() {
                    return OpeartorUserId;
                }

                public void setOpeartorUserId(int OpeartorUserId) {
                    this.OpeartorUserId = OpeartorUserId;
                }

                public String getLogTime() {
                    return LogTime;
                }

                public void setLogTime(String LogTime) {
                    this.LogTime = LogTime;
                }

                public String getLogEvent() {
                    return LogEvent;
                }

                public void setLogEvent(String LogEvent) {
                    this.LogEvent = LogEvent;
                }
            }
        }
    }
}
