/*
 * Holds one note written by a club: the club id, the club level and the note text, each a String
 * set and read directly.
 */
package com.tordemex.cld.bean;

/**
 * 俱乐部写的留言
 */
public class NoteObj {
    private String ClubId;
    private String ClubLevel;
    private String NoteContent;


    public String getClubLevel() {
        return ClubLevel;
    }

    public void setClubLevel(String clubLevel) {
        ClubLevel = clubLevel;
    }

    public String getClubId() {
        return ClubId;
    }

    public void setClubId(String clubId) {
        ClubId = clubId;
    }

    public String getNoteContent() {
        return NoteContent;
    }

    public void setNoteContent(String noteContent) {
        NoteContent = noteContent;
    }

    @Override
    public String toString() {
        // ClubLevel is not printed here, so two notes that differ only in level look the same in
        // log output.
        return "NoteObj{" +
                "ClubId='" + ClubId + '\'' +
                ", NoteContent='" + NoteContent + '\'' +
                '}';
    }
}
