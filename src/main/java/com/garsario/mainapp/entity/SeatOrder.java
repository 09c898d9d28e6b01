/*
 * Parses a seat-assignment reply through Gson into a result code, an error message, a list of
 * SeatMapBean entries and a CurrentPersonSeatBean. fromJson fills the tree at once. The list
 * elements can then serve in collections, where equals and hashCode compare only the attendee
 * name. Seat number, id, company and selection flag play no part in lookups or set membership.
 */
package com.garsario.mainapp.entity;

import com.google.gson.Gson;

import java.util.List;

public class SeatOrder {
    private int retCode;
    private String errorMsg;
    private List<SeatMapBean> seatMap;
    private CurrentPersonSeatBean currentPersonSeat;

    /**
     * Malformed JSON is caught and ignored, returning a default with retCode 0 and a null list.
     * Gson returns null for null or empty input.
     */
    public static SeatOrder fromJson(String json) {
        SeatOrder seatOrderBean = new SeatOrder();
        try {
            Gson gson = new Gson();
            seatOrderBean = gson.fromJson(json, SeatOrder.class);
        } catch (Exception e) {
        }
        return seatOrderBean;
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

    public CurrentPersonSeatBean getCurrentPersonSeat() {
        return currentPersonSeat;
    }

    public void setCurrentPersonSeat(CurrentPersonSeatBean currentPersonSeat) {
        this.currentPersonSeat = currentPersonSeat;
    }

    public List<SeatMapBean> getSeatMap() {
        return seatMap;
    }

    public void setSeatMap(List<SeatMapBean> seatMap) {
        this.seatMap = seatMap;
    }

    /**
     * Declares no fields, so Gson parses a currentPersonSeat object into it but keeps none of its
     * contents.
     */
    public static class CurrentPersonSeatBean {
    }

    public static class SeatMapBean {
        private String SeatNumber;
        private int AttendeeId;
        private String AttendeeName;
        private String CompanyAlias;
        private boolean isSelelct = false;

        /**
         * No no-arg constructor exists, so Gson creates parsed elements without running this
         * constructor and fills fields from the JSON keys directly.
         */
        public SeatMapBean(String seatNumber, int attendeeId, String attendeeName, String companyAlias) {
            SeatNumber = seatNumber;
            AttendeeId = attendeeId;
            AttendeeName = attendeeName;
            CompanyAlias = companyAlias;
        }

        public boolean isSelelct() {
            return isSelelct;
        }

        public void setSelelct(boolean selelct) {
            isSelelct = selelct;
        }

        public String getSeatNumber() {
            return SeatNumber;
        }

        public void setSeatNumber(String SeatNumber) {
            this.SeatNumber = SeatNumber;
        }

        public int getAttendeeId() {
            return AttendeeId;
        }

        public void setAttendeeId(int AttendeeId) {
            this.AttendeeId = AttendeeId;
        }

        public String getAttendeeName() {
            return AttendeeName;
        }

        public void setAttendeeName(String AttendeeName) {
            this.AttendeeName = AttendeeName;
        }

        public String getCompanyAlias() {
            return CompanyAlias;
        }

        public void setCompanyAlias(String CompanyAlias) {
            this.CompanyAlias = CompanyAlias;
        }

        // Two seats are equal when they belong to the same attendee name
        @Override
        public boolean equals(Object obj) {
            // Example: seats "A1" and "B7" both named "X" are equal and collapse to one entry in a
            // HashSet. Two seats with null names are also equal.
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            // Comparing exact classes means a subclass instance is never equal to a SeatMapBean,
            // which keeps equals symmetric.
            if (getClass() != obj.getClass())
                return false;
            SeatMapBean other = (SeatMapBean) obj;
            if (AttendeeName == null) {
                if (other.AttendeeName != null)
                    return false;
            } else if (!AttendeeName.equals(other.AttendeeName))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Uses the same single field as equals, with 0 for a null name, so equal seats always
            // share a hash.
            return AttendeeName != null ? AttendeeName.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "SeatMapBean{SeatNumber='" + SeatNumber + "', AttendeeId=" + AttendeeId + ", AttendeeName='"
                    + AttendeeName + "', CompanyAlias='" + CompanyAlias + "', isSelelct=" + isSelelct + "}";
        }
    }
}
