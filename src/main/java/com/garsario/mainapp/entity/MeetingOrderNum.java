/*
 * Parses a layout reply into a grid: a list of rows, each with a RowIndex and a list of column
 * cells holding a ColumnIndex and a SeatAttendeeId. Gson keeps both lists in JSON order and
 * nothing sorts them. List position and the index values are therefore separate, so finding cell
 * (2, 5) means searching for RowIndex 2, then ColumnIndex 5, rather than indexing the lists.
 */
package com.garsario.mainapp.entity;

import com.google.gson.Gson;

import java.util.List;

public class MeetingOrderNum {

    private List<LayoutStringBean> LayoutString;

    /**
     * A null argument returns null. Malformed input returns an instance whose LayoutString is
     * null.
     */
    public static MeetingOrderNum fromJson(String json){
        MeetingOrderNum orderNum = new MeetingOrderNum();
        try {
            orderNum = new Gson().fromJson(json, MeetingOrderNum.class);
        }catch (Exception e){
            // malformed JSON leaves the empty instance
        }
        return orderNum;
    }

    public List<LayoutStringBean> getLayoutString() {
        return LayoutString;
    }

    public void setLayoutString(List<LayoutStringBean> LayoutString) {
        this.LayoutString = LayoutString;
    }

    public static class LayoutStringBean {

        private int RowIndex;
        private List<HallColumnListBean> HallColumnList;

        public int getRowIndex() {
            return RowIndex;
        }

        public void setRowIndex(int RowIndex) {
            this.RowIndex = RowIndex;
        }

        public List<HallColumnListBean> getHallColumnList() {
            return HallColumnList;
        }

        public void setHallColumnList(List<HallColumnListBean> HallColumnList) {
            this.HallColumnList = HallColumnList;
        }

        /**
         * A cell without a SeatAttendeeId key reads 0, the same as an explicit 0.
         */
        public static class HallColumnListBean {

            private int ColumnIndex;
            private int SeatAttendeeId;

            public int getColumnIndex() {
                return ColumnIndex;
            }

            public void setColumnIndex(int ColumnIndex) {
                this.ColumnIndex = ColumnIndex;
            }

            public int getSeatAttendeeId() {
                return SeatAttendeeId;
            }

            public void setSeatAttendeeId(int SeatAttendeeId) {
                this.SeatAttendeeId = SeatAttendeeId;
            }
        }
    }
}
