package com.pelsalio.emoji;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji set of the chat panel: the Unicode smileys and hand gestures (U+1F600 to U+1F64F),
 * numbered from 1.
 */
public class EmojiDao {

    private static final int FIRST = 0x1F600;
    private static final int LAST = 0x1F64F;

    private static final EmojiDao INSTANCE = new EmojiDao();

    public static EmojiDao getInstance() {
        return INSTANCE;
    }

    /**
     * A new list each time, since the panel inserts its delete keys into it.
     */
    public List<EmojiBean> getEmojiBean() {
        List<EmojiBean> list = new ArrayList<>();
        for (int code = FIRST; code <= LAST; code++) {
            EmojiBean bean = new EmojiBean();
            // Ids start at 1 because 0 marks the delete key. U+1F600 gets 1 and U+1F64F gets 80.
            bean.setId(code - FIRST + 1);
            bean.setUnicodeInt(code);
            list.add(bean);
        }
        return list;
    }
}
