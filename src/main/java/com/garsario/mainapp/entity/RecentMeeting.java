/*
 * Holds a meeting name, a string tag and a boolean flag, all set by the only constructor and
 * changeable by setters.
 */
package com.garsario.mainapp.entity;

public class RecentMeeting {
    /**
     * A String here, while Topic.THJDataBean stores MettingTag as an int, so copying across needs
     * String.valueOf.
     */
    private String MettingTag;
    private String MeetingName;
    private boolean isTrue;

    public RecentMeeting(String mettingTag, String meetingName, boolean isTrue) {
        MettingTag = mettingTag;
        MeetingName = meetingName;
        this.isTrue = isTrue;
    }

    public boolean isTrue() {
        return isTrue;
    }

    public void setTrue(boolean aTrue) {
        isTrue = aTrue;
    }

    public String getMettingTag() {
        return MettingTag;
    }

    public void setMettingTag(String mettingTag) {
        MettingTag = mettingTag;
    }

    public String getMeetingName() {
        return MeetingName;
    }

    public void setMeetingName(String meetingName) {
        MeetingName = meetingName;
    }


}
