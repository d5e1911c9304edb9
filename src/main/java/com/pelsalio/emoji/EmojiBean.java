package com.pelsalio.emoji;

/**
 * One emoji of the chat panel: its id (0 marks the delete key) and its Unicode code point.
 */
public class EmojiBean {

    private int id;

    private int unicodeInt;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The emoji as text, ready to show or to insert into the input; empty for code point 0.
     */
    public String getUnicodeInt() {
        // Code points above U+FFFF need a surrogate pair, so U+1F600 becomes a string of two
        // chars.
        return unicodeInt == 0 ? "" : new String(Character.toChars(unicodeInt));
    }

    public void setUnicodeInt(int unicodeInt) {
        this.unicodeInt = unicodeInt;
    }
}
